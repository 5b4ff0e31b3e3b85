/*
 * Action that turns the return scanner's torch on. It reads the screen's camera field at invoke
 * time and does nothing while that field is null.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner;

import app.injection.ScannerCamera;

import functional.Action;

import kotlin.Unit;

public final class ReturnPit2ScannerStartCallback implements Action {

    public final ReturnScannerScreen screen;

    public ReturnPit2ScannerStartCallback(ReturnScannerScreen returnscannerscreen) {
        screen = returnscannerscreen;
    }

    @Override
    public final Object invoke() {
        ScannerCamera scannercamera = screen.cameraScanner;
        if (scannercamera != null) {
            scannercamera.enableTorch(true);
        }
        return Unit.INSTANCE;
    }
}
