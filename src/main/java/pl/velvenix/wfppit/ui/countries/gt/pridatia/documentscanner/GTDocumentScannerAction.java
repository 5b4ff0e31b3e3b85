/*
 * Action bound to the document scanner screen whose behaviour depends on a variant set at
 * construction. One variant rewrites the view model's state; the other switches the scanner torch
 * off and skips a null camera. Each call returns Unit.
 */
package pl.velvenix.wfppit.ui.countries.gt.pridatia.documentscanner;

import functional.Action;

import kotlin.Unit;

import app.injection.ScannerCamera;

public final class GTDocumentScannerAction implements Action {
    // 0: update the view state, otherwise turn the scanner torch off
    public final int variant;
    public final GTDocumentScannerScreen screen;

    public GTDocumentScannerAction(GTDocumentScannerScreen gTDocumentScannerScreen, int i) {
        this.variant = i;
        this.screen = gTDocumentScannerScreen;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The view model is read from the screen when the action runs, not when it is
                // built.
                GTDocumentScannerViewModel stateHolder = this.screen.viewModel;
                // The scan is taken again: resume on, the message cleared, loading kept.
                GTDocumentScannerViewState state = stateHolder.getValue();
                stateHolder.setValue(new GTDocumentScannerViewState(state.isLoading(), true, null));
                return Unit.INSTANCE;
            default:
                // GTDocumentScannerContent remembers this branch, with variant 1, as the first
                // flash button callback.
                ScannerCamera scannerCamera = this.screen.scanner;
                if (scannerCamera != null) {
                    scannerCamera.enableTorch(false);
                }
                return Unit.INSTANCE;
        }
    }
}
