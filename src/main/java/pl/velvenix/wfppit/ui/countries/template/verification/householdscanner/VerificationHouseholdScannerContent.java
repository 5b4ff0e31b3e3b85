package pl.velvenix.wfppit.ui.countries.template.verification.householdscanner;

import androidx.compose.runtime.Composer;

import app.ui.topbar.FlashButtonsKt;

import functional.Action;
import functional.TwoArgFunction;

import kotlin.Unit;

import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.session.SessionUtils;

/**
 * Builds the flash buttons for the verification household scanner. Each action is bound to the
 * screen given here.
 */
public final class VerificationHouseholdScannerContent implements TwoArgFunction {
   public final TEVerificationHouseholdScannerScreen screen;

   @Override
   public final Object invoke(final Object composerArg, final Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // Only bits 0 and 1 of changed are tested. A value of 2 makes the second argument false; 0,
      // 1 or 3 make it true.
      if (composer.A(changed & 1, (changed & 3) != 2)) {
         String offLabel = SessionUtils.stringResource(R.string.flash_off, composer);
         String onLabel = SessionUtils.stringResource(R.string.flash_on, composer);
         // Callbacks are remembered and only recreated when the screen instance changes
         boolean invalid$iv = composer.k(this.screen);
         Object value$iv = composer.f();
         if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
            value$iv = new VerificationHouseholdScannerAction(this.screen, 1);
            composer.C(value$iv);
         }

         Action offAction = 
            (Action)value$iv;
         invalid$iv = composer.k(this.screen);
         value$iv = composer.f();
         if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
            value$iv = new VerificationHouseholdFlashOn(this.screen);
            composer.C(value$iv);
         }

         Action onAction = 
            (Action)value$iv;
         invalid$iv = composer.k(this.screen);
         value$iv = composer.f();
         if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
            value$iv = new VerificationHouseholdFlashOff(this.screen);
            composer.C(value$iv);
         }

         Action autoAction = 
            (Action)value$iv;
         // The three Action arguments are matched to buttons only by their position. Reordering
         // them still compiles but rewires the buttons.
         FlashButtonsKt.FlashButtons(offLabel, onLabel, false, offAction, onAction, autoAction, composer, 0, 4);
      } else {
         composer.s();
      }

      // Nothing is returned in practice. Unit.INSTANCE only fills TwoArgFunction's Object return
      // type.
      return Unit.INSTANCE;
   }

   public VerificationHouseholdScannerContent(TEVerificationHouseholdScannerScreen screen) {
      this.screen = screen;
   }
}
