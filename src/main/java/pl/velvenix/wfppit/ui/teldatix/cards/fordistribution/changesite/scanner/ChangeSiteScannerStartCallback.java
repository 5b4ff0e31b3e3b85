/*
 * Action that switches on the change-site scanner's torch. It reads the screen's camera only when
 * invoked, so a camera set after construction is used, and it does nothing while none is set.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.scanner;

import app.injection.ScannerCamera;

import functional.Action;

import kotlin.Unit;

public final class ChangeSiteScannerStartCallback implements Action {

    public final ChangeSiteScannerScreen screen;

    public ChangeSiteScannerStartCallback(ChangeSiteScannerScreen changesitescannerscreen) {
        screen = changesitescannerscreen;
    }

    @Override
    public final Object invoke() {
        ScannerCamera scannercamera = screen.scanJob;
        if (scannercamera != null) {
            scannercamera.enableTorch(true);
        }
        return Unit.INSTANCE;
    }
}
