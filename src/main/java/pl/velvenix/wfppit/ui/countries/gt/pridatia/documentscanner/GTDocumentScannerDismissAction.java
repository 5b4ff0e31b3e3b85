/*
 * Action that switches the document scanner screen's torch on when a camera is present and returns
 * Unit. GTDocumentScannerContent passes it to FlashButtons as the second callback.
 */
package pl.velvenix.wfppit.ui.countries.gt.pridatia.documentscanner;

import functional.Action;

import kotlin.Unit;

import app.injection.ScannerCamera;

public final class GTDocumentScannerDismissAction implements Action {
    public final GTDocumentScannerScreen screen;

    public GTDocumentScannerDismissAction(GTDocumentScannerScreen gTDocumentScannerScreen) {
        this.screen = gTDocumentScannerScreen;
    }

    @Override
    public final Object invoke() {
        ScannerCamera scannerCamera = this.screen.scanner;
        if (scannerCamera != null) {
            scannerCamera.enableTorch(true);
        }
        return Unit.INSTANCE;
    }
}
