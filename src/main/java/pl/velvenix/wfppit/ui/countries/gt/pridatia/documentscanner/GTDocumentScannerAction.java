package pl.velvenix.wfppit.ui.countries.gt.pridatia.documentscanner;

import functional.Action;

import kotlin.Unit;

import pl.velvenix.wfppit.mvvm.ViewModelExKt;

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
                ViewModelExKt stateHolder = this.screen.getViewState();
                // Each set bit in a copyState$default mask keeps that argument's default: mask 5
                // (binary 101) overrides only the second flag with true, then mask 3 (binary 011)
                // overrides only the third value with null.
                stateHolder.setValue(GTDocumentScannerViewState.copyState$default(GTDocumentScannerViewState.copyState$default((GTDocumentScannerViewState) stateHolder.getValue(), false, true, null, 5), false, false, null, 3));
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
