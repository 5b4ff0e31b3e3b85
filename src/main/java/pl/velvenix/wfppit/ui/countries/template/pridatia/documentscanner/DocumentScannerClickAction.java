/*
 * Screen callback whose behaviour is fixed by the mode passed at construction. Mode 0 rewrites the
 * view state, and any other value switches the scanner torch off. DocumentScannerContent builds it
 * with mode 1.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia.documentscanner;

import app.injection.ScannerCamera;
import functional.Action;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import pl.velvenix.wfppit.mvvm.ObservableViewModel;

public final class DocumentScannerClickAction implements Action<Unit>, Function0<Unit> {
    public final int mode;
    public final TEDocumentScannerScreen screen;

    public DocumentScannerClickAction(TEDocumentScannerScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    // 0 updates the view state, any other mode turns the torch off
    @Override
    public final Unit invoke() {
        switch (this.mode) {
            case 0:
                TEDocumentScannerViewModel viewModel = this.screen.getViewModel();
                // Builds a fresh state rather than copying the old one: only the loading flag
                // survives, the second field becomes true and the third is reset to null.
                viewModel.setValue(new DocumentScannerState(viewModel.getValue().isLoading(), true, null));
                return Unit.INSTANCE;
            default:
                ScannerCamera scannerCamera = this.screen.getScanner();
                if (scannerCamera != null) {
                    scannerCamera.enableTorch(false);
                }
                return Unit.INSTANCE;
        }
    }
}
