/*
 * Callback for the document scanner screen that chooses its work by the action code. Code 0
 * updates the view model state, and any other code turns the camera torch off.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.documentscanner;

import app.injection.ScannerCamera;

import functional.Action;

import kotlin.Unit;

import pl.velvenix.wfppit.mvvm.ObservableViewModel;

public final class DocumentScannerAction implements Action {
   /**
    * Only 0 has its own branch. DocumentScannerContent passes 1 for its off button.
    */
   public final int action;
   public final TESimcardsDocumentScannerScreen screen;

   @Override
   public final Object invoke() {
      ScannerCamera camera;
      switch (this.action) {
          case 0:
              // Updates the screen state with the second flag set
              ObservableViewModel viewModel = this.screen.getViewModel();
              // With copy$default mask 5, the first and third arguments keep their values from the
              // current state, so false and null are ignored and only true is written.
              viewModel.setState(DocumentScannerState.copy$default((DocumentScannerState)viewModel.getState(), false, true, null, 5));
              break;
          default:
              camera = this.screen.camera;
              if (camera != null) {
                  camera.enableTorch(false);
              }
              break;
      }

      return Unit.INSTANCE;
   }

   public DocumentScannerAction(final TESimcardsDocumentScannerScreen screen, int action) {
      this.action = action;
      this.screen = screen;
   }
}
