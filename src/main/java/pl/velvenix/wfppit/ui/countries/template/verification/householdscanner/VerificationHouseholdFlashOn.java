package pl.velvenix.wfppit.ui.countries.template.verification.householdscanner;

import app.injection.ScannerCamera;

import functional.Action;

import kotlin.Unit;

/**
 * Turns the torch on. With no camera on the screen the call is skipped, so nothing is thrown.
 */
public final class VerificationHouseholdFlashOn implements Action {
   public final TEVerificationHouseholdScannerScreen screen;

   @Override
   public final Object invoke() {
      ScannerCamera camera = this.screen.camera;
      if (camera != null) {
         camera.enableTorch(true);
      }

      return Unit.INSTANCE;
   }

   public VerificationHouseholdFlashOn(TEVerificationHouseholdScannerScreen screen) {
      this.screen = screen;
   }
}
