/*
 * Action that switches the card scanner screen's torch off and returns Unit. It reads the screen's
 * scanner field each time it runs, so a camera set after construction is still reached, and a null
 * camera is skipped.
 */
package pl.velvenix.wfppit.ui.countries.gt.pridatia.cardscanner;

import functional.Action;

import kotlin.Unit;

import app.injection.ScannerCamera;

public final class GTCardScannerDismissAction implements Action {
    public final GTCardScannerScreen screen;

    public GTCardScannerDismissAction(GTCardScannerScreen gTCardScannerScreen) {
        this.screen = gTCardScannerScreen;
    }

    @Override
    public final Object invoke() {
        ScannerCamera scannerCamera = this.screen.scanner;
        if (scannerCamera != null) {
            scannerCamera.enableTorch(false);
        }
        return Unit.INSTANCE;
    }
}
