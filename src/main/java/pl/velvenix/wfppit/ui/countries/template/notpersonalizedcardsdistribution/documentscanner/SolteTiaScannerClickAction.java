package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.documentscanner;

import app.injection.ScannerCamera;
import functional.Action;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pl.velvenix.wfppit.mvvm.ObservableViewModel;

/**
 * Callback with two behaviours picked by mode. SolteTiaScannerContent passes mode 1, so
 * there it only switches the torch off.
 */
public final class SolteTiaScannerClickAction implements Action<Unit>, Function0<Unit> {
    public final int mode;
    public final TEGalroViaDocumentScannerScreen screen;

    public SolteTiaScannerClickAction(TEGalroViaDocumentScannerScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    // 0 updates the view state, any other mode turns the torch off
    @Override
    public final Unit invoke() {
        switch (this.mode) {
            case 0:
                ObservableViewModel viewModel = this.screen.getViewModel();
                // Only one copy here. Mask 5 (0b101) keeps the first and third fields and sets the
                // second to true. Unlike the other two scanners, the third field is not reset to
                // null.
                GalroViaDocumentScannerState state = (GalroViaDocumentScannerState) viewModel.getValue();
                viewModel.setValue(state.copy(state.isLoading(), true, state.getScannedCode()));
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
