/*
 * Action that switches the card scanner's torch off when the screen currently returns a scanner
 * camera.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardscanner;

import app.injection.ScannerCamera;

import functional.Action;

import kotlin.Unit;

public final class ScannerDisableAction implements Action {
    public final TEZINLICardScannerScreen screen;

    public ScannerDisableAction(TEZINLICardScannerScreen screen) {
        this.screen = screen;
    }

    @Override // functional.Action
    public final Object invoke() {
        ScannerCamera scannerCamera = this.screen.getScanner();
        // When getScanner returns null, nothing happens and Unit is still returned.
        if (scannerCamera != null) {
            scannerCamera.enableTorch(false);
        }
        return Unit.INSTANCE;
    }
}
