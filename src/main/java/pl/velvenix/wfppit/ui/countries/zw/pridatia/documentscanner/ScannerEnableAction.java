/*
 * Function0 that switches the document scanner's torch on when the screen's scanner field is set.
 * ZWDocumentScannerContent uses it as the flash-on callback.
 */
package pl.velvenix.wfppit.ui.countries.zw.pridatia.documentscanner;

import app.injection.ScannerCamera;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ScannerEnableAction implements Function0 {
    public final ZWDocumentScannerScreen screen;

    public ScannerEnableAction(ZWDocumentScannerScreen screen) {
        this.screen = screen;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ScannerCamera scannerCamera = this.screen.scanner;
        // If the scanner is null, nothing happens and Unit is returned.
        if (scannerCamera != null) {
            scannerCamera.enableTorch(true);
        }
        return Unit.INSTANCE;
    }
}
