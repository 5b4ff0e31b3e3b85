/*
 * Composable body that shows the flash controls for the document scanner screen. It resolves the
 * off and on labels, then remembers three callbacks tied to the held screen and hands them to
 * FlashButtons. The first is DocumentScannerAction with code 1, which turns the torch off, and the
 * second is DocumentScannerFlashOn, which turns it on. Each callback reads the camera only when
 * pressed.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.documentscanner;

import androidx.compose.runtime.Composer;

import app.ui.topbar.FlashButtonsKt;

import functional.Action;

import kotlin.Unit;

import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.session.SessionUtils;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class DocumentScannerContent implements Function2 {
   /**
    * Screen whose camera and view model the callbacks use. A change of instance forces all three
    * remembered callbacks to be rebuilt.
    */
   public final TESimcardsDocumentScannerScreen screen;

   @Override
   public final Object invoke(final Object composerArg, final Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // Skips the body only when the low two bits of changed are 2 and the composer allows
      // skipping. For example, changed 6 gives 6 & 3 = 2 and may skip, while changed 1 gives 1 and
      // always builds.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         String offLabel = StringResources_androidKt.stringResource(R.string.flash_off, composer, 0);
         String onLabel = StringResources_androidKt.stringResource(R.string.flash_on, composer, 0);
         // Callbacks are remembered and only recreated when the screen instance changes
         boolean invalid$iv = composer.changedInstance(this.screen);
         // Remembered slots are matched by call order, so these three blocks must not be reordered
         // or made conditional.
         Object value$iv = composer.rememberedValue();
         // On the first composition the slot holds the Empty sentinel, so the callback is created
         // there.
         if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
            value$iv = new DocumentScannerAction(this.screen, 1);
            composer.updateRememberedValue(value$iv);
         }

         Action offAction = 
            (Action)value$iv;
         invalid$iv = composer.changedInstance(this.screen);
         value$iv = composer.rememberedValue();
         if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
            value$iv = new DocumentScannerFlashOn(this.screen);
            composer.updateRememberedValue(value$iv);
         }

         Action onAction = 
            (Action)value$iv;
         invalid$iv = composer.changedInstance(this.screen);
         value$iv = composer.rememberedValue();
         if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
            value$iv = new DocumentScannerFlashOff(this.screen);
            composer.updateRememberedValue(value$iv);
         }

         Action autoAction = 
            (Action)value$iv;
         FlashButtonsKt.FlashButtons(offLabel, onLabel, false, offAction, onAction, autoAction, composer, 0, 4);
      } else {
         // Nothing changed, so the buttons from the previous composition stay as they were.
         composer.skipToGroupEnd();
      }

      // The return value is ignored and exists only to meet Function2's Object return type.
      return Unit.INSTANCE;
   }

   public DocumentScannerContent(TESimcardsDocumentScannerScreen screen) {
      this.screen = screen;
   }
}
