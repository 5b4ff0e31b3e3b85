package pl.velvenix.wfppit.ui.countries.lb.pridatia.documentscanner;

import kotlin.Unit;

import app.injection.ScannerCamera;

import pl.velvenix.wfppit.mvvm.ObservableViewModel;

/**
 * Kind 0 updates the view state; every other kind turns the torch off, which is why the content
 * passes 1 for the flash-off button.
 */
public final class DocumentScannerAction implements zb.a_2 {
    public final int kind;
    public final LBDocumentScannerScreen screen;

    public DocumentScannerAction(LBDocumentScannerScreen screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // The current state must be an LBDocumentScannerViewState or the cast fails. Both
                // copies are applied before a single setState call.
                ObservableViewModel viewModel = this.screen.getViewModel();
                // Copies the state with its second flag set, then again with its third field cleared.
                viewModel.setState(LBDocumentScannerViewState.copy$default(LBDocumentScannerViewState.copy$default((LBDocumentScannerViewState) viewModel.getState(), false, true, null, 5), false, false, null, 3));
                return Unit.INSTANCE;
            default:
                ScannerCamera scannerCamera = this.screen.scannerCamera;
                if (scannerCamera != null) {
                    scannerCamera.enableTorch(false);
                }
                return Unit.INSTANCE;
        }
    }
}
