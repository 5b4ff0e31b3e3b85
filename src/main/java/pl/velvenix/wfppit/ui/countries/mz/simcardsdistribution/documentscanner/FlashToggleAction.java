/*
 * Switches the scanner torch of an MZDocumentScannerScreen through its scannerListener, with the
 * constructor's int choosing on or off.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.documentscanner;

import functional.Action;

import app.injection.ScannerCamera;

import kotlin.Unit;

public final class FlashToggleAction implements Action {
    /**
     * Fixed at construction and only 0 is treated specially, so 1 and -5 both switch the torch
     * off.
     */
    public final int action;
    public final MZDocumentScannerScreen screen;

    public FlashToggleAction(MZDocumentScannerScreen screen, int i) {
        this.action = i;
        this.screen = screen;
    }

    // Action 0 turns the torch on, any other value turns it off.
    @Override
    public final Object invoke() {
        ScannerCamera scannerCamera;
        switch (this.action) {
            case 0:
                // The listener is read on each invoke, so a camera set after construction is used;
                // when it is null the action does nothing and still returns Unit.
                scannerCamera = screen.scannerListener;
                if (scannerCamera != null) {
                    scannerCamera.enableTorch(true);
                    break;
                }
                break;
            default:
                scannerCamera = screen.scannerListener;
                if (scannerCamera != null) {
                    scannerCamera.enableTorch(false);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
