/*
 * Action that switches the card scanner's torch on when the screen currently returns a scanner
 * camera.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardscanner;

import app.injection.ScannerCamera;

import functional.Action;

import kotlin.Unit;

public final class ScannerEnableAction implements Action {
    public final TEZINLICardScannerScreen screen;

    public ScannerEnableAction(TEZINLICardScannerScreen screen) {
        this.screen = screen;
    }

    @Override // functional.Action
    public final Object invoke() {
        ScannerCamera scannerCamera = this.screen.getScanner();
        // When getScanner returns null, nothing happens and Unit is still returned.
        if (scannerCamera != null) {
            scannerCamera.enableTorch(true);
        }
        return Unit.INSTANCE;
    }
}
