/*
 * Household scanner callback whose behaviour is chosen by the mode given to the constructor. Mode
 * 0 replaces the view state, and every other mode turns the torch off. HouseholdScannerContent
 * creates it with mode 1.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia.householdscanner;

import app.injection.ScannerCamera;
import functional.Action;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import pl.velvenix.wfppit.mvvm.ObservableViewModel;

public final class HouseholdScannerClickAction implements Action<Unit>, Function0<Unit> {
    public final int mode;
    public final TEHouseholdScannerScreen screen;

    public HouseholdScannerClickAction(TEHouseholdScannerScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    // 0 updates the view state, any other mode turns the torch off
    @Override
    public final Unit invoke() {
        switch (this.mode) {
            case 0:
                TEHouseholdScannerViewModel viewModel = this.screen.getViewModel();
                // Creates a new state instead of copying the old one: the loading flag is carried
                // over, the second field is set to true and the third is cleared to null.
                viewModel.setValue(new TEHouseholdScannerViewState(viewModel.getValue().isLoading(), true, null));
                return Unit.INSTANCE;
            default:
                ScannerCamera scannerCamera = this.screen.getScanner();
                if (scannerCamera != null) {
                    scannerCamera.enableTorch(false);
                }
                return Unit.INSTANCE;
        }
    }
}
