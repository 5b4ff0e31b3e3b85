/*
 * Compose content lambda for the household scanner top bar. It resolves the flash off and flash on
 * labels and wires them, plus three callbacks tied to this screen, into FlashButtons. The
 * callbacks live in remembered slots, so recomposition with an unchanged screen reuses them and
 * creates new ones only when the screen changes or the slot is empty.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia.householdscanner;

import androidx.compose.runtime.Composer;
import functional.Action;
import kotlin.Unit;
import pl.velvenix.wfppit.productiontest.R;
import app.ui.topbar.FlashButtonsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.res.StringResources_androidKt;

public final class HouseholdScannerContent implements Function2 {
    public final TEHouseholdScannerScreen screen;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        // Composition is skipped only if flags & 3 is 2 and the composer allows skipping. For
        // example, flags 2 can skip, whereas flags 0 always composes.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            String flashOffText = StringResources_androidKt.stringResource(R.string.flash_off, composer, 0);
            String flashOnText = StringResources_androidKt.stringResource(R.string.flash_on, composer, 0);
            TEHouseholdScannerScreen screen = this.screen;
            // each callback is remembered until the screen instance changes
            boolean changed = composer.changed(screen);
            Object remembered = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // The composer hands back remembered values in call order, so reordering these three
            // blocks would mix up the cached callbacks.
            if (changed || remembered == companion.getEmpty()) {
                // With mode 1 this action only switches the torch off.
                remembered = new HouseholdScannerClickAction(screen, 1);
                composer.updateRememberedValue(remembered);
            }
            Action action = (Action) remembered;
            boolean changed2 = composer.changed(screen);
            Object remembered2 = composer.rememberedValue();
            if (changed2 || remembered2 == companion.getEmpty()) {
                remembered2 = new HouseholdScannerFlashOnAction(screen);
                composer.updateRememberedValue(remembered2);
            }
            Action action2 = (Action) remembered2;
            boolean changed3 = composer.changed(screen);
            Object remembered3 = composer.rememberedValue();
            if (changed3 || remembered3 == companion.getEmpty()) {
                remembered3 = new HouseholdScannerStopAction(screen);
                composer.updateRememberedValue(remembered3);
            }
            // The callbacks are passed as torch off, torch on, then stop.
            FlashButtonsKt.FlashButtons(flashOffText, flashOnText, false, (Function0<Unit>) action, (Function0<Unit>) action2, (Function0<Unit>) remembered3, composer, 0, 4);
        } else {
            // The previously composed buttons and their cached callbacks stay as they are.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public HouseholdScannerContent(TEHouseholdScannerScreen screen) {
        this.screen = screen;
    }
}
