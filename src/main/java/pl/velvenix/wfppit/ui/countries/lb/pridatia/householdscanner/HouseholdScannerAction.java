/*
 * Holds two callbacks for the LB household scanner screen in one class, chosen by kind. Kind 0
 * resets the screen's view state, and any other value switches the barcode scanner's torch off.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner;

import kotlin.Unit;

import app.injection.ScannerCamera;

import kotlin.jvm.functions.Function0;

public final class HouseholdScannerAction implements Function0<Unit> {
    public final int kind;
    public final LBHouseholdScannerScreen screen;

    public HouseholdScannerAction(LBHouseholdScannerScreen screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                // Builds a new state that keeps the current isLoading value, passes true as the
                // second argument and null as the third; no other field of the old state carries
                // over.
                LBHouseholdScannerViewModel viewModel = this.screen.getViewModel();
                // Copies the state with its second flag set, then again with its third field cleared.
                viewModel.setValue(new LBHouseholdScannerViewState(viewModel.getValue().isLoading(), true, null));
                return Unit.INSTANCE;
            default:
                // The scanner is looked up on every call; when getBarcodeScanner returns null the
                // torch call is skipped.
                ScannerCamera scannerCamera = this.screen.getBarcodeScanner();
                if (scannerCamera != null) {
                    scannerCamera.enableTorch(false);
                }
                return Unit.INSTANCE;
        }
    }
}
