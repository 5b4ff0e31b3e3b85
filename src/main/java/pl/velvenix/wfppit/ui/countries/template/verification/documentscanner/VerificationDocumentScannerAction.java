/*
 * Closes the document scanner: invoke moves the screen's view-model navigator up one level and
 * returns Unit, so the class works both as an Action and as a Kotlin function.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.documentscanner;

import functional.Action;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The top bar's close button: leaves the scanner.
 */
public final class VerificationDocumentScannerAction implements Action<Unit>, Function0<Unit> {
   public final TEVerificationDocumentScannerScreen screen;

   public VerificationDocumentScannerAction(TEVerificationDocumentScannerScreen screen) {
      this.screen = screen;
   }

   @Override
   public final Unit invoke() {
      screen.getViewModel().getNavigator().navigateUp();
      return Unit.INSTANCE;
   }
}
