/*
 * Dismiss callback for the cancel-distribution scanner screen. Each invoke asks the screen for its
 * scanner camera afresh and switches the torch off, skips the call when no camera is set, and then
 * returns Unit.
 */
package pl.velvenix.wfppit.ui.countries.template.canceldistribution.scanner;

import app.injection.ScannerCamera;
import functional.Action;
import kotlin.Unit;

public final class CancelScannerDismissAction implements Action<Object> {
    public final TECancelDistributionScannerScreen screen;

    public CancelScannerDismissAction(TECancelDistributionScannerScreen screen) {
        this.screen = screen;
    }

    // Turns the torch off if the scanner camera is available.
    @Override
    public final Object invoke() {
        ScannerCamera scannerCamera = this.screen.getScannerController();
        if (scannerCamera != null) {
            scannerCamera.enableTorch(false);
        }
        return Unit.INSTANCE;
    }
}
