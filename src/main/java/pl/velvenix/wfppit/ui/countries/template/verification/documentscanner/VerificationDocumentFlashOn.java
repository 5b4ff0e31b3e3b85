/*
 * Callback that switches on the verification document screen's torch. It gets the camera through
 * getCamera when invoked and skips a null camera. It implements both Action and Function0, so the
 * content composable can cast it to Function0 for FlashButtons.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.documentscanner;

import app.injection.ScannerCamera;

import functional.Action;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class VerificationDocumentFlashOn implements Action<Unit>, Function0<Unit> {
   public final TEVerificationDocumentScannerScreen screen;

   @Override
   public final Unit invoke() {
      ScannerCamera camera = this.screen.getCamera();
      if (camera != null) {
         camera.enableTorch(true);
      }

      return Unit.INSTANCE;
   }

   public VerificationDocumentFlashOn(TEVerificationDocumentScannerScreen screen) {
      this.screen = screen;
   }
}
