package pl.velvenix.wfppit.ui.countries.template.verification.householdscanner;

import functional.Action;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The top bar's torch-off button (mode 1, where the lowered content places it): the screen's
 * ScannerToggleAction; any other mode leaves the scanner.
 */
public final class VerificationHouseholdScannerAction implements Action<Unit>, Function0<Unit> {
    public final TEVerificationHouseholdScannerScreen screen;
    public final int mode;

    public VerificationHouseholdScannerAction(TEVerificationHouseholdScannerScreen screen, int mode) {
        this.screen = screen;
        this.mode = mode;
    }

    @Override
    public final Unit invoke() {
        if (mode == 1) {
            screen.new ScannerToggleAction().invoke();
        } else {
            screen.getViewModel().getNavigator().navigateUp();
        }
        return Unit.INSTANCE;
    }
}
