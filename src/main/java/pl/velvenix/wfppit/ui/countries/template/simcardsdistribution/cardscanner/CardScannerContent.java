/*
 * Composable body that shows the flash controls for the card scanner screen. It looks up the
 * flash_off and flash_on labels, builds three callbacks bound to the held screen, and passes them
 * to FlashButtons. Of the three, only CardScannerFlashOn's code is shown: when invoked, it reads
 * the screen's camera and turns the torch on.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.cardscanner;

import androidx.compose.runtime.Composer;

import app.ui.topbar.FlashButtonsKt;

import functional.Action;

import kotlin.Unit;

import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.session.SessionUtils;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class CardScannerContent implements Function2 {
   /**
    * Screen that the callbacks act on. Each remember block compares it by instance to decide
    * whether its stored callback must be rebuilt.
    */
   public final TESimcardsCardScannerScreen screen;

   @Override
   public final Object invoke(final Object composerArg, final Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // Runs the body unless the low two bits of changed equal 2 and the composer is skipping. For
      // example, changed 2 gives 2 & 3 = 2, so a skipping composer jumps to the group end; changed
      // 0 or 3 always builds.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         String offLabel = StringResources_androidKt.stringResource(R.string.flash_off, composer, 0);
         String onLabel = StringResources_androidKt.stringResource(R.string.flash_on, composer, 0);
         // Callbacks are remembered and only recreated when the screen instance changes
         boolean invalid$iv = composer.changedInstance(this.screen);
         // rememberedValue reads slots by position, so the three remember blocks must run in this
         // same order on every composition.
         Object value$iv = composer.rememberedValue();
         // The Empty sentinel marks a slot that was never filled, so the first composition always
         // creates the callback.
         if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
            value$iv = new CardScannerAction(this.screen, 1);
            composer.updateRememberedValue(value$iv);
         }

         Action offAction = 
            (Action)value$iv;
         invalid$iv = composer.changedInstance(this.screen);
         value$iv = composer.rememberedValue();
         if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
            value$iv = new CardScannerFlashOn(this.screen);
            composer.updateRememberedValue(value$iv);
         }

         Action onAction = 
            (Action)value$iv;
         invalid$iv = composer.changedInstance(this.screen);
         value$iv = composer.rememberedValue();
         if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
            value$iv = new CardScannerFlashOff(this.screen);
            composer.updateRememberedValue(value$iv);
         }

         Action autoAction = 
            (Action)value$iv;
         FlashButtonsKt.FlashButtons(offLabel, onLabel, false, offAction, onAction, autoAction, composer, 0, 4);
      } else {
         // No input changed and skipping is allowed, so the buttons emitted last time are kept
         // unchanged.
         composer.skipToGroupEnd();
      }

      // The returned value carries no result. It is only there to satisfy the Object return type
      // of Function2.
      return Unit.INSTANCE;
   }

   public CardScannerContent(TESimcardsCardScannerScreen screen) {
      this.screen = screen;
   }
}
