/*
 * Composable body that shows the flash controls for the verification household scanner screen. It
 * resolves the off and on labels and remembers three callbacks bound to the held screen. It then
 * casts them to Function0 and passes them to FlashButtons. Of the three, only
 * VerificationHouseholdFlashOn's code is shown: it reads the camera from getScanner when pressed
 * and turns the torch on.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.householdscanner;

import androidx.compose.runtime.Composer;

import app.ui.topbar.FlashButtonsKt;

import functional.Action;

import kotlin.Unit;

import pl.velvenix.wfppit.productiontest.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class VerificationHouseholdScannerContent implements Function2 {
   /**
    * Screen that the callbacks act on. If its instance changes, every remembered callback is
    * rebuilt.
    */
   public final TEVerificationHouseholdScannerScreen screen;

   @Override
   public final Object invoke(final Object composerArg, final Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // Skips only when the low two bits of changed are 2 and the composer reports skipping. For
      // example, changed 10 gives 10 & 3 = 2, while changed 4 gives 0 and always runs.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         String offLabel = StringResources_androidKt.stringResource(R.string.flash_off, composer, 0);
         String onLabel = StringResources_androidKt.stringResource(R.string.flash_on, composer, 0);
         // Callbacks are remembered and only recreated when the screen instance changes
         boolean invalid$iv = composer.changedInstance(this.screen);
         // Slots are read by position, so the three remember blocks must run in the same order
         // each time.
         Object value$iv = composer.rememberedValue();
         // The Empty sentinel shows the slot was never filled, so the first composition creates
         // the callback.
         if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
            value$iv = new VerificationHouseholdScannerAction(this.screen, 1);
            composer.updateRememberedValue(value$iv);
         }

         Action offAction = 
            (Action)value$iv;
         invalid$iv = composer.changedInstance(this.screen);
         value$iv = composer.rememberedValue();
         if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
            value$iv = new VerificationHouseholdFlashOn(this.screen);
            composer.updateRememberedValue(value$iv);
         }

         Action onAction = 
            (Action)value$iv;
         invalid$iv = composer.changedInstance(this.screen);
         value$iv = composer.rememberedValue();
         if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
            value$iv = new VerificationHouseholdFlashOff(this.screen);
            composer.updateRememberedValue(value$iv);
         }

         Action autoAction = 
            (Action)value$iv;
         // VerificationHouseholdFlashOn implements Function0, so its cast holds. The other two
         // values must also be Function0, or the cast throws ClassCastException here.
         FlashButtonsKt.FlashButtons(offLabel, onLabel, false, (Function0<Unit>) offAction, (Function0<Unit>) onAction, (Function0<Unit>) autoAction, composer, 0, 4);
      } else {
         // Nothing changed, so the previously shown buttons are kept.
         composer.skipToGroupEnd();
      }

      // Nothing is returned in practice. Unit.INSTANCE only fills Function2's Object return
      // type.
      return Unit.INSTANCE;
   }

   public VerificationHouseholdScannerContent(TEVerificationHouseholdScannerScreen screen) {
      this.screen = screen;
   }
}
