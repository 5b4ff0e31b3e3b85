/*
 * Callback that turns the LB household scanner's torch on. It fetches the scanner through
 * getBarcodeScanner on each call and does nothing when that returns null; HouseholdScannerContent
 * remembers it as the flash-on action.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner;

import kotlin.Unit;

import app.injection.ScannerCamera;

public final class HouseholdScannerEnableAction implements kotlin.jvm.functions.Function0<Unit> {
    public final LBHouseholdScannerScreen screen;

    public HouseholdScannerEnableAction(LBHouseholdScannerScreen screen) {
        this.screen = screen;
    }

    @Override
    public final Unit invoke() {
        ScannerCamera scannerCamera = this.screen.getBarcodeScanner();
        if (scannerCamera != null) {
            scannerCamera.enableTorch(true);
        }
        return Unit.INSTANCE;
    }
}
