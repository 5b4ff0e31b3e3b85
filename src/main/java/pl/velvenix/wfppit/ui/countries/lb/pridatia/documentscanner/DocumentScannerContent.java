/*
 * Compose content lambda that renders the flash controls for the LB document scanner. On each
 * composition it resolves the flash-off and flash-on labels. It keeps three callbacks in the
 * composer's remembered slots (torch off, torch on, and a retry that resets the view state) and
 * passes them all to FlashButtons. When the changed bits equal 2 and the composer is skipping, it
 * skips the whole group instead.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.documentscanner;


import kotlin.Unit;


import app.ui.topbar.FlashButtonsKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;


public final class DocumentScannerContent implements Function2 {
    public final LBDocumentScannerScreen screen;

    public DocumentScannerContent(LBDocumentScannerScreen screen) {
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        int changed = (Integer)changedObject;
        // Buttons are built only when this check passes. For example, changed = 2 gives a false
        // second argument, while 0, 1 or 3 give true. Otherwise composer.skipToGroupEnd() runs and no buttons
        // are produced.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            // Cases of the guard above: changed 1 or 3 always renders. Changed 2 or 6 (6 & 3 = 2)
            // renders only when the composer is not skipping; otherwise control jumps to the group
            // end.
            String flashOffLabel = StringResources_androidKt.stringResource(pl.velvenix.wfppit.productiontest.R.string.flash_off, composer, 0);
            String flashOnLabel = StringResources_androidKt.stringResource(pl.velvenix.wfppit.productiontest.R.string.flash_on, composer, 0);
            LBDocumentScannerScreen screen = this.screen;
            // Each action is remembered and only recreated when the screen instance changes.
            boolean offChanged = composer.changedInstance(screen);
            // rememberedValue reads slots in sequence, so the three remember blocks must run in
            // this order on every composition; reordering them or making one conditional would
            // hand a callback of the wrong class to a later cast.
            Object flashOff = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A callback is created on the first composition, when the slot holds
            // Composer.Companion.getEmpty(), and again whenever a different screen instance
            // arrives; otherwise the stored one is reused, so FlashButtons receives the same
            // lambda objects.
            if (offChanged || flashOff == empty) {
                // Kind 1 selects the torch-off branch of DocumentScannerAction.
                flashOff = new DocumentScannerAction(screen, 1);
                composer.updateRememberedValue(flashOff);
            }
            Function0 onFlashOff = (Function0)flashOff;
            boolean onChanged = composer.changedInstance(screen);
            Object flashOn = composer.rememberedValue();
            if (onChanged || flashOn == empty) {
                flashOn = new DocumentScannerEnableAction(screen);
                composer.updateRememberedValue(flashOn);
            }
            Function0 onFlashOn = (Function0)flashOn;
            boolean retryChanged = composer.changedInstance(screen);
            Object retry = composer.rememberedValue();
            if (retryChanged || retry == empty) {
                retry = new DocumentScannerRetryAction(screen);
                composer.updateRememberedValue(retry);
            }
            // Arguments are positional: the off label and off callback come before the on ones,
            // retry comes after them, and the false, 0 and 4 are passed as given.
            FlashButtonsKt.FlashButtons(flashOffLabel, flashOnLabel, false, onFlashOff, onFlashOn, (Function0)retry, composer, 0, 4);
        } else {
            // Skipping keeps the buttons emitted earlier, without re-reading the labels or
            // touching the remembered callbacks.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
