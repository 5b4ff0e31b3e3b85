/*
 * Callback that turns on the scanner screen's camera torch when invoked and then returns Unit.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner;

import functional.Action;
import app.injection.ScannerCamera;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddCardsScannerCallback implements Action, Function0 {
    public final SRFAddCardsScannerScreen screen;

    public AddCardsScannerCallback(SRFAddCardsScannerScreen screen) {
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        ScannerCamera scannerCamera = this.screen.scannerCamera;
        // When the screen holds no ScannerCamera, the call does nothing and still returns Unit.
        if (scannerCamera != null) {
            scannerCamera.enableTorch(true);
        }
        return Unit.INSTANCE;
    }
}
