/*
 * Compose content lambda for the document scanner top bar. It resolves the flash off and flash on
 * labels and passes them, with three callbacks bound to the screen, to FlashButtons. The callbacks
 * are cached in the composer's remembered slots, so a recomposition with the same screen reuses
 * the same instances instead of allocating new ones.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.documentscanner;

import androidx.compose.runtime.Composer;
import functional.Action;
import kotlin.Unit;
import pl.velvenix.wfppit.productiontest.R;
import app.ui.topbar.FlashButtonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class SolteTiaScannerContent implements Function2 {
    public final TEGalroViaDocumentScannerScreen screen;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        // When the low two bits of flags equal 2 and the composer allows skipping, the body is
        // skipped. For example, flags 6 gives 6 & 3 = 2 and may skip, while flags 3 always runs.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            String flashOffText = StringResources_androidKt.stringResource(R.string.flash_off, composer, 0);
            String flashOnText = StringResources_androidKt.stringResource(R.string.flash_on, composer, 0);
            TEGalroViaDocumentScannerScreen screen = this.screen;
            // each callback is remembered until the screen instance changes
            boolean changed = composer.changed(screen);
            Object remembered = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // The composer returns remembered values by position, so these three blocks must keep
            // their order or a cached callback of the wrong kind would come back.
            if (changed || remembered == companion.getEmpty()) {
                remembered = new SolteTiaScannerClickAction(screen, 1);
                composer.updateRememberedValue(remembered);
            }
            Action action = (Action) remembered;
            boolean changed2 = composer.changed(screen);
            Object remembered2 = composer.rememberedValue();
            if (changed2 || remembered2 == companion.getEmpty()) {
                remembered2 = new SolteTiaScannerFlashOnAction(screen);
                composer.updateRememberedValue(remembered2);
            }
            Action action2 = (Action) remembered2;
            boolean changed3 = composer.changed(screen);
            Object remembered3 = composer.rememberedValue();
            if (changed3 || remembered3 == companion.getEmpty()) {
                remembered3 = new SolteTiaScannerStopAction(screen);
                composer.updateRememberedValue(remembered3);
            }
            // The callbacks go in this order: torch off, torch on, then stop.
            FlashButtonsKt.FlashButtons(flashOffText, flashOnText, false, (Function0<Unit>) action, (Function0<Unit>) action2, (Function0<Unit>) remembered3, composer, 0, 4);
        } else {
            // Skipping leaves the previously emitted buttons and remembered callbacks in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public SolteTiaScannerContent(TEGalroViaDocumentScannerScreen screen) {
        this.screen = screen;
    }
}
