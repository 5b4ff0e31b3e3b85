/*
 * Callback that turns on the torch of the card scanner screen's camera. It reads the camera when
 * invoked and does nothing if it is null.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.cardscanner;

import app.injection.ScannerCamera;

import functional.Action;

import kotlin.Unit;

public final class CardScannerFlashOn implements Action {
   public final TESimcardsCardScannerScreen screen;

   @Override
   public final Object invoke() {
      ScannerCamera camera = this.screen.camera;
      if (camera != null) {
         camera.enableTorch(true);
      }

      return Unit.INSTANCE;
   }

   public CardScannerFlashOn(TESimcardsCardScannerScreen screen) {
      this.screen = screen;
   }
}
