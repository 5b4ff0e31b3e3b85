/*
 * Action that turns the return scanner's torch off. It reads the camera at invoke time, does
 * nothing if none is set, and returns Unit as the Action result.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner;

import app.injection.ScannerCamera;

import functional.Action;

import kotlin.Unit;

public final class ReturnPit2ScannerStopCallback implements Action {

    public final ReturnScannerScreen screen;

    public ReturnPit2ScannerStopCallback(ReturnScannerScreen returnscannerscreen) {
        screen = returnscannerscreen;
    }

    @Override
    public final Object invoke() {
        ScannerCamera scannercamera = screen.cameraScanner;
        if (scannercamera != null) {
            scannercamera.enableTorch(false);
        }
        return Unit.INSTANCE;
    }
}
