package pl.velvenix.wfppit.ui.countries.template.pridatia.householdscanner;

import functional.Action;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The top bar's close button: back to the screen that opened the scanner.
 */
public final class HouseholdScannerStopAction implements Action<Unit>, Function0<Unit> {
    public final TEHouseholdScannerScreen screen;

    public HouseholdScannerStopAction(TEHouseholdScannerScreen screen) {
        this.screen = screen;
    }

    @Override
    public final Unit invoke() {
        this.screen.getViewModel().getNavigator().navigateUp();
        return Unit.INSTANCE;
    }
}
