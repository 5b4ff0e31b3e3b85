/*
 * Torch-on callback that SolteTiaScannerContent remembers and hands to FlashButtons. It reads the
 * screen's scanner field on every call instead of capturing the camera, so a camera assigned after
 * composition is still used and a null one is ignored.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.documentscanner;

import app.injection.ScannerCamera;
import functional.Action;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SolteTiaScannerFlashOnAction implements Action<Unit>, Function0<Unit> {
    public final TEGalroViaDocumentScannerScreen screen;

    public SolteTiaScannerFlashOnAction(TEGalroViaDocumentScannerScreen screen) {
        this.screen = screen;
    }

    // Turns the torch on if the scanner camera is available.
    @Override
    public final Unit invoke() {
        ScannerCamera scannerCamera = this.screen.scanner;
        if (scannerCamera != null) {
            scannerCamera.enableTorch(true);
        }
        return Unit.INSTANCE;
    }
}
