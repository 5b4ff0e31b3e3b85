/*
 * Function0 that runs one of two document-scanner callbacks, chosen by actionId. Id 0 copies the
 * current UI state with its second flag set to true. Any other id switches the scanner torch off
 * when a scanner is present. ZWDocumentScannerContent creates this class with id 1 as its
 * flash-off callback.
 */
package pl.velvenix.wfppit.ui.countries.zw.pridatia.documentscanner;

import app.injection.ScannerCamera;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import pl.velvenix.wfppit.mvvm.ObservableViewModel;

public final class DocumentScannerAction implements Function0 {
    // Selects which of the screen actions this instance runs.
    public final int actionId;
    public final ZWDocumentScannerScreen screen;

    public DocumentScannerAction(ZWDocumentScannerScreen screen, int actionId) {
        this.actionId = actionId;
        this.screen = screen;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                {
                    ObservableViewModel viewModel = this.screen.getViewModel();
                    // The cast expects the view model to hold a DocumentScannerUiState; any other
                    // value throws ClassCastException.
                    DocumentScannerUiState state = (DocumentScannerUiState) viewModel.getValue();
                    // copy keeps the loading flag and the scanned code from the current state, so
                    // only the second flag changes.
                    viewModel.setValue(state.copy(state.isLoading(), true, state.getScannedCode()));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The scanner field is read at call time, so a null scanner makes this branch
                    // a no-op that still returns Unit.
                    ScannerCamera scannerCamera = this.screen.scanner;
                    if (scannerCamera != null) {
                        scannerCamera.enableTorch(false);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
