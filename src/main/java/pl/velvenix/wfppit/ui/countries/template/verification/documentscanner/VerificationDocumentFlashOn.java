package pl.velvenix.wfppit.ui.countries.template.verification.documentscanner;

import app.injection.ScannerCamera;

import functional.Action;

import kotlin.Unit;

/**
 * Turns the torch on. A null camera on the screen skips the call, so it does nothing rather than
 * throw.
 */
public final class VerificationDocumentFlashOn implements Action {
   public final TEVerificationDocumentScannerScreen screen;

   @Override
   public final Object invoke() {
      ScannerCamera camera = this.screen.camera;
      if (camera != null) {
         camera.enableTorch(true);
      }

      return Unit.INSTANCE;
   }

   public VerificationDocumentFlashOn(TEVerificationDocumentScannerScreen screen) {
      this.screen = screen;
   }
}
