package pl.velvenix.wfppit.ui.countries.zw.pridatia.documentscanner;

import app.injection.ScannerCamera;

import functional.Action;

import kotlin.Unit;

/**
 * Turns the torch on for the ZW document scanner screen.
 */
public final class ScannerEnableAction implements Action {
    public final ZWDocumentScannerScreen screen;

    public ScannerEnableAction(ZWDocumentScannerScreen screen) {
        this.screen = screen;
    }

    @Override // functional.Action
    public final Object invoke() {
        ScannerCamera scannerCamera = this.screen.scanner;
        // A null scanner makes this a no-op rather than an error.
        if (scannerCamera != null) {
            scannerCamera.enableTorch(true);
        }
        return Unit.INSTANCE;
    }
}
