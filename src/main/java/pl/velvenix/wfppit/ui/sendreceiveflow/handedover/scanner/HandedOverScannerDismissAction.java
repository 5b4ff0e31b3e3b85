/*
 * When invoked, turns the torch on through the screen's scanEvents camera; if scanEvents is null
 * it does nothing and still returns Unit.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HandedOverScannerDismissAction implements Function0<Unit> {
    public final SRFHandedOverCardsScannerScreen screen;

    public HandedOverScannerDismissAction(SRFHandedOverCardsScannerScreen screen) {
        this.screen = screen;
    }

    @Override
    public final Unit invoke() {
        app.injection.ScannerCamera scanCamera = this.screen.scanEvents;
        if (scanCamera != null) {
            scanCamera.enableTorch(true);
        }
        return Unit.INSTANCE;
    }
}
