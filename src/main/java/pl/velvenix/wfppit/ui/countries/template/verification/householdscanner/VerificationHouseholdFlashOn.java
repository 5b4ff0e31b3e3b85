/*
 * Callback that switches on the verification household screen's torch. It takes the camera from
 * getScanner when invoked and does nothing if that is null. It implements both Action and
 * Function0, so it can be cast to Function0 for FlashButtons.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.householdscanner;

import app.injection.ScannerCamera;

import functional.Action;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class VerificationHouseholdFlashOn implements Action<Unit>, Function0<Unit> {
   public final TEVerificationHouseholdScannerScreen screen;

   @Override
   public final Unit invoke() {
      ScannerCamera camera = this.screen.getScanner();
      if (camera != null) {
         camera.enableTorch(true);
      }

      return Unit.INSTANCE;
   }

   public VerificationHouseholdFlashOn(TEVerificationHouseholdScannerScreen screen) {
      this.screen = screen;
   }
}
