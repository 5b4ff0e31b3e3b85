/*
 * Torch-on callback that DocumentScannerContent caches and passes to FlashButtons. On each call it
 * fetches the camera from the screen, so a camera set after composition is used and a missing one
 * is silently skipped.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia.documentscanner;

import app.injection.ScannerCamera;
import functional.Action;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DocumentScannerFlashOnAction implements Action<Unit>, Function0<Unit> {
    public final TEDocumentScannerScreen screen;

    public DocumentScannerFlashOnAction(TEDocumentScannerScreen screen) {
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
