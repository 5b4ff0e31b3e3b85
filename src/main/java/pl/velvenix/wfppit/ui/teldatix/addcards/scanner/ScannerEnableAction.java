/*
 * Class that is both an Action and a Function0, with a single invoke that switches on the torch of
 * the add-cards screen's scanner camera when one is set.
 */
package pl.velvenix.wfppit.ui.teldatix.addcards.scanner;

import app.injection.ScannerCamera;

import functional.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScannerEnableAction implements Action, Function0 {
    public final AddCardsForDistributionScannerScreen screen;

    public ScannerEnableAction(AddCardsForDistributionScannerScreen screen) {
        this.screen = screen;
    }

    @Override // functional.Action
    public final Object invoke() {
        ScannerCamera scannerCamera = this.screen.scannerCamera;
        // The scannerCamera field is read at call time, so while it is null the call does nothing
        // and still returns Unit.
        if (scannerCamera != null) {
            scannerCamera.enableTorch(true);
        }
        return Unit.INSTANCE;
    }
}
