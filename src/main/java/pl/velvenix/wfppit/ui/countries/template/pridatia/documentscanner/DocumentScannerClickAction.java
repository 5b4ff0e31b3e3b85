package pl.velvenix.wfppit.ui.countries.template.pridatia.documentscanner;

import app.injection.ScannerCamera;
import functional.Action;
import kotlin.Unit;
import pl.velvenix.wfppit.mvvm.ObservableViewModel;

public final class DocumentScannerClickAction implements Action {
    public final int mode;
    public final TEDocumentScannerScreen screen;

    public DocumentScannerClickAction(TEDocumentScannerScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    // 0 updates the view state, any other mode turns the torch off
    @Override
    public final Object run() {
        switch (this.mode) {
            case 0:
                ObservableViewModel viewModel = this.screen.getViewModel();
                // Each mask bit keeps the matching field of the current state. 5 (0b101) sets only
                // the second field to true, then 3 (0b011) sets only the third to null. The first
                // field is never touched.
                viewModel.setValue(DocumentScannerState.copy$default(DocumentScannerState.copy$default((DocumentScannerState) viewModel.getValue(), false, true, null, 5), false, false, null, 3));
                return Unit.INSTANCE;
            default:
                ScannerCamera scannerCamera = this.screen.scanner;
                if (scannerCamera != null) {
                    scannerCamera.enableTorch(false);
                }
                return Unit.INSTANCE;
        }
    }
}
