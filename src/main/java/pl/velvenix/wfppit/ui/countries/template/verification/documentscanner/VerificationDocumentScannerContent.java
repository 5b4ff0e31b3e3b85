/*
 * Composable body that shows the flash controls for the verification document screen. It resolves
 * the off and on labels and remembers three callbacks bound to the screen:
 * VerificationDocumentFlashOff, VerificationDocumentFlashOn and VerificationDocumentScannerAction.
 * It casts them to Function0 and passes them to FlashButtons. The two flash callbacks look up the
 * camera only when pressed.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.documentscanner;

import androidx.compose.runtime.Composer;

import app.ui.topbar.FlashButtonsKt;

import functional.Action;

import kotlin.Unit;

import pl.velvenix.wfppit.productiontest.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class VerificationDocumentScannerContent implements Function2 {
   /**
    * Screen that the callbacks read their camera from. A different instance makes each remember
    * block build a new callback.
    */
   public final TEVerificationDocumentScannerScreen screen;

   @Override
   public final Object invoke(final Object composerArg, final Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // Builds the body unless the low two bits of changed equal 2 and the composer is skipping;
      // for example, changed 2 with skipping on goes to skipToGroupEnd.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         String offLabel = StringResources_androidKt.stringResource(R.string.flash_off, composer, 0);
         String onLabel = StringResources_androidKt.stringResource(R.string.flash_on, composer, 0);
         // Callbacks are remembered and only recreated when the screen instance changes
         boolean invalid$iv = composer.changedInstance(this.screen);
         // Each rememberedValue call reads the next slot in order, so these blocks must keep this
         // sequence on every composition.
         Object value$iv = composer.rememberedValue();
         // The Empty sentinel means the slot has never been set, as on the first composition.
         if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
            value$iv = new VerificationDocumentFlashOff(this.screen);
            composer.updateRememberedValue(value$iv);
         }

         Action offAction = 
            (Action)value$iv;
         invalid$iv = composer.changedInstance(this.screen);
         value$iv = composer.rememberedValue();
         if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
            value$iv = new VerificationDocumentFlashOn(this.screen);
            composer.updateRememberedValue(value$iv);
         }

         Action onAction = 
            (Action)value$iv;
         invalid$iv = composer.changedInstance(this.screen);
         value$iv = composer.rememberedValue();
         if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
            value$iv = new VerificationDocumentScannerAction(this.screen);
            composer.updateRememberedValue(value$iv);
         }

         Action autoAction = 
            (Action)value$iv;
         // The casts hold for the two flash classes, which implement Function0. The third value is
         // cast the same way, so any replacement must also be a Function0, or this line throws
         // ClassCastException.
         FlashButtonsKt.FlashButtons(offLabel, onLabel, false, (Function0<Unit>) offAction, (Function0<Unit>) onAction, (Function0<Unit>) autoAction, composer, 0, 4);
      } else {
         // No input changed, so the buttons emitted last time are reused.
         composer.skipToGroupEnd();
      }

      // The returned value carries no data. It is needed only because Function2 returns
      // Object.
      return Unit.INSTANCE;
   }

   public VerificationDocumentScannerContent(TEVerificationDocumentScannerScreen screen) {
      this.screen = screen;
   }
}
