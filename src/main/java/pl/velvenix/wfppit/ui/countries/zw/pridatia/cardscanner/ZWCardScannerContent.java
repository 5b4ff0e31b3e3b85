package pl.velvenix.wfppit.ui.countries.zw.pridatia.cardscanner;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import pl.velvenix.wfppit.productiontest.R;
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.startingscreen.ScreenActionHandler;

import app.ui.topbar.FlashButtonsKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Composable body for the ZW card scanner's flash buttons and screen action.
 */
public final class ZWCardScannerContent implements Function2 {
    public final ZWCardScannerScreen screen;

    public ZWCardScannerContent(ZWCardScannerScreen screen) {
        this.screen = screen;
    }

    @Override // functional.Function2
    public final Object invoke(Object arg1, Object obj) {
        Composer composer = (Composer) arg1;
        int changed = (Integer) obj;
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            String flashOff = StringResources_androidKt.stringResource(R.string.flash_off, composer, 0);
            String flashOn = StringResources_androidKt.stringResource(R.string.flash_on, composer, 0);
            // The two flash actions are stored without a key, so they are created once and kept
            // for the life of this composition slot. They are the R8 hubs' cases 26 and 28, which return
            // Unit and capture nothing (written in place: the hubs are out); with the flash shown off,
            // FlashButtons draws only the close button.
            Object flashOffAction = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (flashOffAction == empty) {
                flashOffAction = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.updateRememberedValue(flashOffAction);
            }
            // This slot comes right after the flash-off one. Keep the remember calls in this order
            // or the stored values get swapped between them.
            Object flashOnAction = composer.rememberedValue();
            if (flashOnAction == empty) {
                flashOnAction = (Function0<Unit>) () -> Unit.INSTANCE;
                composer.updateRememberedValue(flashOnAction);
            }
            ZWCardScannerScreen screen = this.screen;
            // Unlike the flash actions, the screen action is keyed on the screen, so a new screen
            // instance gets a fresh handler.
            boolean invalid = composer.changed(screen);
            Object screenAction = composer.rememberedValue();
            if (invalid || screenAction == empty) {
                screenAction = new ScreenActionHandler(2, screen);
                composer.updateRememberedValue(screenAction);
            }
            // Argument order matters: labels come first as off then on, and the actions follow in
            // the same off, on order.
            FlashButtonsKt.FlashButtons(flashOff, flashOn, false, (Function0) flashOffAction, (Function0) flashOnAction, (Function0) screenAction, composer, 28032, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
