/*
 * Turns the return-cards scanner torch off if the screen has a camera. Because it implements both
 * Action and Kotlin's Function0, one invoke serves callers of either interface and returns Unit to
 * both.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.returned.scanner;

import app.injection.ScannerCamera;

import functional.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReturnCardsScannerStopCallback implements Action, Function0 {

    public final ReturnCardsScannerScreen screen;

    public ReturnCardsScannerStopCallback(ReturnCardsScannerScreen returncardsscannerscreen) {
        screen = returncardsscannerscreen;
    }

    @Override
    public final Object invoke() {
        ScannerCamera scannercamera = screen.scanJob;
        if (scannercamera != null) {
            scannercamera.enableTorch(false);
        }
        return Unit.INSTANCE;
    }
}
