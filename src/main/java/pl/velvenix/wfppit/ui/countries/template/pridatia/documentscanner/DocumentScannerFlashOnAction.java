package pl.velvenix.wfppit.ui.countries.template.pridatia.documentscanner;

import app.injection.ScannerCamera;
import functional.Action;
import kotlin.Unit;

public final class DocumentScannerFlashOnAction implements Action {
    public final TEDocumentScannerScreen screen;

    public DocumentScannerFlashOnAction(TEDocumentScannerScreen screen) {
        this.screen = screen;
    }

    // Turns the torch on if the scanner camera is available.
    @Override
    public final Object run() {
        // The scanner may be null. Then nothing is switched and the torch keeps its current state.
        ScannerCamera scannerCamera = this.screen.scanner;
        if (scannerCamera != null) {
            scannerCamera.enableTorch(true);
        }
        return Unit.INSTANCE;
    }
}
