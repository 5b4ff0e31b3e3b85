/*
 * Compose content lambda for the document scanner top bar. It loads the flash off and flash on
 * strings and hands them to FlashButtons together with three callbacks bound to this screen. Each
 * callback sits in its own remembered slot, so later compositions with the same screen get back
 * the identical object and FlashButtons sees stable lambdas.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia.documentscanner;

import androidx.compose.runtime.Composer;
import functional.Action;
import kotlin.Unit;
import pl.velvenix.wfppit.productiontest.R;
import app.ui.topbar.FlashButtonsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.res.StringResources_androidKt;

public final class DocumentScannerContent implements Function2 {
    public final TEDocumentScannerScreen screen;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        // The body is skipped only when flags & 3 equals 2 and the composer reports it may skip.
        // For example, flags 2 may skip, but flags 1 or 3 always compose.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            String flashOffText = StringResources_androidKt.stringResource(R.string.flash_off, composer, 0);
            String flashOnText = StringResources_androidKt.stringResource(R.string.flash_on, composer, 0);
            TEDocumentScannerScreen screen = this.screen;
            // each callback is remembered until the screen instance changes
            boolean changed = composer.changed(screen);
            Object remembered = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // Remembered values are matched by call position, so the three cache blocks must stay
            // in this order from one composition to the next.
            if (changed || remembered == companion.getEmpty()) {
                // Mode 1 makes this the torch-off callback instead of the state update.
                remembered = new DocumentScannerClickAction(screen, 1);
                composer.updateRememberedValue(remembered);
            }
            Action action = (Action) remembered;
            boolean changed2 = composer.changed(screen);
            Object remembered2 = composer.rememberedValue();
            if (changed2 || remembered2 == companion.getEmpty()) {
                remembered2 = new DocumentScannerFlashOnAction(screen);
                composer.updateRememberedValue(remembered2);
            }
            Action action2 = (Action) remembered2;
            boolean changed3 = composer.changed(screen);
            Object remembered3 = composer.rememberedValue();
            if (changed3 || remembered3 == companion.getEmpty()) {
                remembered3 = new DocumentScannerStopAction(screen);
                composer.updateRememberedValue(remembered3);
            }
            // The callbacks are passed in the order torch off, torch on, stop.
            FlashButtonsKt.FlashButtons(flashOffText, flashOnText, false, (Function0<Unit>) action, (Function0<Unit>) action2, (Function0<Unit>) remembered3, composer, 0, 4);
        } else {
            // Keeps the earlier output and the cached callbacks untouched.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public DocumentScannerContent(TEDocumentScannerScreen screen) {
        this.screen = screen;
    }
}
