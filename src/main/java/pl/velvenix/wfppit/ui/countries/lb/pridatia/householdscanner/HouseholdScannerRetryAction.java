package pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner;

import kotlin.Unit;

public final class HouseholdScannerRetryAction implements zb.a_2 {
    public final LBHouseholdScannerScreen screen;

    public HouseholdScannerRetryAction(LBHouseholdScannerScreen screen) {
        this.screen = screen;
    }

    /**
     * Asks the view model's scanner to retry; the torch state is left unchanged.
     */
    @Override
    public final Object a() {
        this.screen.getViewModel().scanner.retry();
        return Unit.INSTANCE;
    }
}
