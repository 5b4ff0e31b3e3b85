/*
 * Callback that turns the torch on through the LB cancel-distribution screen's scannerCamera
 * field. The field is read on each call, so a camera attached after construction is used, and when
 * the field is null nothing happens.
 */
package pl.velvenix.wfppit.ui.countries.lb.canceldistribution.scanner;

import kotlin.Unit;

import app.injection.ScannerCamera;

public final class CancelDistributionScannerDismiss implements kotlin.jvm.functions.Function0<Unit> {
    public final LBCancelDistributionScannerScreen screen;

    public CancelDistributionScannerDismiss(LBCancelDistributionScannerScreen screen) {
        this.screen = screen;
    }

    @Override
    public final Unit invoke() {
        ScannerCamera scannerCamera = this.screen.scannerCamera;
        if (scannerCamera != null) {
            scannerCamera.enableTorch(true);
        }
        return Unit.INSTANCE;
    }
}
