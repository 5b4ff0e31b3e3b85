package pl.velvenix.wfppit.ui.countries.template.pridatia.documentscanner;

import functional.Action;
import kotlin.Unit;

/**
 * Stops scanning through the view model's scan control, not the camera, so there is no scanner
 * null check.
 */
public final class DocumentScannerStopAction implements Action {
    public final TEDocumentScannerScreen screen;

    public DocumentScannerStopAction(TEDocumentScannerScreen screen) {
        this.screen = screen;
    }

    @Override
    public final Object run() {
        this.screen.getViewModel().scanControl.stop();
        return Unit.INSTANCE;
    }
}
