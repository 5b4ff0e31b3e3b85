package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.documentscanner;

import app.injection.ScannerCamera;
import functional.Action;
import kotlin.Unit;
import pl.velvenix.wfppit.mvvm.ObservableViewModel;

/**
 * Callback with two behaviours picked by mode. SolteTiaScannerContent passes mode 1, so
 * there it only switches the torch off.
 */
public final class SolteTiaScannerClickAction implements Action {
    public final int mode;
    public final TEGalroViaDocumentScannerScreen screen;

    public SolteTiaScannerClickAction(TEGalroViaDocumentScannerScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    // 0 updates the view state, any other mode turns the torch off
    @Override
    public final Object run() {
        switch (this.mode) {
            case 0:
                ObservableViewModel viewModel = this.screen.getViewModel();
                // Only one copy here. Mask 5 (0b101) keeps the first and third fields and sets the
                // second to true. Unlike the other two scanners, the third field is not reset to
                // null.
                viewModel.setValue(GalroViaDocumentScannerState.copy$default((GalroViaDocumentScannerState) viewModel.getValue(), false, true, null, 5));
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
