package pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner;

import kotlin.r_2;

public final class HandedOverScannerDismissAction implements zb.a_2 {
    public final SRFHandedOverCardsScannerScreen screen;

    public HandedOverScannerDismissAction(SRFHandedOverCardsScannerScreen screen) {
        this.screen = screen;
    }

    @Override
    public final Object a() {
        // scanEvents may be null, and then the action does nothing. Otherwise it always enables
        // the torch, never disables it.
        app.injection.ScannerCamera scanCamera = this.screen.scanEvents;
        if (scanCamera != null) {
            scanCamera.enableTorch(true);
        }
        return r_2.a;
    }
}
