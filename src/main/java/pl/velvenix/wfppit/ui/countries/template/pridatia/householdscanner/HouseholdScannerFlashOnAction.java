/*
 * Torch-on callback that HouseholdScannerContent remembers and passes to FlashButtons. It asks the
 * screen for its camera on every call, so a camera attached later is used and a null camera is
 * simply skipped.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia.householdscanner;

import app.injection.ScannerCamera;
import functional.Action;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class HouseholdScannerFlashOnAction implements Action<Unit>, Function0<Unit> {
    public final TEHouseholdScannerScreen screen;

    public HouseholdScannerFlashOnAction(TEHouseholdScannerScreen screen) {
        this.screen = screen;
    }

    // Turns the torch on if the scanner camera is available.
    @Override
    public final Unit invoke() {
        ScannerCamera scannerCamera = this.screen.getScanner();
        if (scannerCamera != null) {
            scannerCamera.enableTorch(true);
        }
        return Unit.INSTANCE;
    }
}
