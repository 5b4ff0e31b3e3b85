package pl.velvenix.wfppit.ui.countries.template.verification.householdscanner;

import functional.Action;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The top bar's third button, where the lowered content places it: the close button, which leaves
 * the scanner with the torch off.
 */
public final class VerificationHouseholdFlashOff implements Action<Unit>, Function0<Unit> {
    public final TEVerificationHouseholdScannerScreen screen;

    public VerificationHouseholdFlashOff(TEVerificationHouseholdScannerScreen screen) {
        this.screen = screen;
    }

    @Override
    public final Unit invoke() {
        screen.new ScannerToggleAction().invoke();
        screen.getViewModel().getNavigator().navigateUp();
        return Unit.INSTANCE;
    }
}
