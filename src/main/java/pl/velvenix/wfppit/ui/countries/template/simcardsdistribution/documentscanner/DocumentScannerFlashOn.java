/*
 * Callback that turns on the document scanner screen's torch. It fetches the camera from the
 * screen at call time and skips a null camera.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.documentscanner;

import app.injection.ScannerCamera;

import functional.Action;

import kotlin.Unit;

public final class DocumentScannerFlashOn implements Action {
   public final TESimcardsDocumentScannerScreen screen;

   @Override
   public final Object invoke() {
      ScannerCamera camera = this.screen.camera;
      if (camera != null) {
         camera.enableTorch(true);
      }

      return Unit.INSTANCE;
   }

   public DocumentScannerFlashOn(TESimcardsDocumentScannerScreen screen) {
      this.screen = screen;
   }
}
