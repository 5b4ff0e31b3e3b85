package pl.velvenix.wfppit.ui.countries.template.pridatia.householdscanner;

import app.injection.ScannerCamera;
import functional.Action;
import kotlin.Unit;
import pl.velvenix.wfppit.mvvm.ObservableViewModel;

/**
 * One class for two callbacks. HouseholdScannerContent creates it with mode 1, where it only turns
 * the torch off.
 */
public final class HouseholdScannerClickAction implements Action {
    public final int mode;
    public final TEHouseholdScannerScreen screen;

    public HouseholdScannerClickAction(TEHouseholdScannerScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    // 0 updates the view state, any other mode turns the torch off
    @Override
    public final Object run() {
        switch (this.mode) {
            case 0:
                ObservableViewModel viewModel = this.screen.getViewModel();
                // Mask bits keep fields from the current state. 5 (0b101) changes only the second
                // field, to true, and 3 (0b011) then changes only the third, to null.
                viewModel.setValue(TEHouseholdScannerViewState.copy$default(TEHouseholdScannerViewState.copy$default((TEHouseholdScannerViewState) viewModel.getValue(), false, true, null, 5), false, false, null, 3));
                return Unit.INSTANCE;
            default:
                ScannerCamera scannerCamera = this.screen.scanner;
                if (scannerCamera != null) {
                    scannerCamera.enableTorch(false);
                }
                return Unit.INSTANCE;
        }
    }
}
