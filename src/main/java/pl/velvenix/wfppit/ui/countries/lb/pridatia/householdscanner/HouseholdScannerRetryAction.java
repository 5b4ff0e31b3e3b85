/*
 * Retry callback that replaces the LB household scanner's view state with a new one built from
 * false, true and null. Unlike kind 0 of HouseholdScannerAction, it drops the current isLoading
 * value.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner;

import kotlin.Unit;

public final class HouseholdScannerRetryAction implements kotlin.jvm.functions.Function0<Unit> {
    public final LBHouseholdScannerScreen screen;

    public HouseholdScannerRetryAction(LBHouseholdScannerScreen screen) {
        this.screen = screen;
    }

    @Override
    public final Unit invoke() {
        this.screen.getViewModel().setValue(new LBHouseholdScannerViewState(false, true, null));
        return Unit.INSTANCE;
    }
}
