/*
 * Composable lambda that draws the document scanner's flash controls through FlashButtons, with
 * localized flash-off and flash-on labels and three stored callbacks. DocumentScannerAction id 1
 * turns the torch off, ScannerEnableAction turns it on, and a ScannerDisableAction fills the third
 * slot. Each callback has its own remembered slot and is rebuilt when composer.changed reports a
 * new screen or the slot still holds the empty marker.
 */
package pl.velvenix.wfppit.ui.countries.zw.pridatia.documentscanner;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import pl.velvenix.wfppit.productiontest.R;

import app.ui.topbar.FlashButtonsKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ZWDocumentScannerContent implements Function2 {
    public final ZWDocumentScannerScreen screen;

    public ZWDocumentScannerContent(ZWDocumentScannerScreen screen) {
        this.screen = screen;
    }

    @Override // functional.Function2
    public final Object invoke(Object arg1, Object obj) {
        Composer composer = (Composer) arg1;
        int changed = (Integer) obj;
        // The body is skipped only when changed & 3 equals 2 and the composer is skipping. For
        // example, changed = 2 may skip, while changed = 3 gives 3 and redraws.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            String flashOff = StringResources_androidKt.stringResource(R.string.flash_off, composer, 0);
            String flashOn = StringResources_androidKt.stringResource(R.string.flash_on, composer, 0);
            ZWDocumentScannerScreen screen = this.screen;
            boolean invalid = composer.changed(screen);
            Object flashOffAction = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Each remember block makes its own changed call and rememberedValue read. The
            // composer matches these to slots by position, so the order of the three blocks must
            // stay the same on every composition.
            if (invalid || flashOffAction == empty) {
                // Id 1 selects the torch-off branch of DocumentScannerAction, not its state-update
                // branch for id 0.
                flashOffAction = new DocumentScannerAction(screen, 1);
                composer.updateRememberedValue(flashOffAction);
            }
            boolean invalid2 = composer.changed(screen);
            Object flashOnAction = composer.rememberedValue();
            if (invalid2 || flashOnAction == empty) {
                flashOnAction = new ScannerEnableAction(screen);
                composer.updateRememberedValue(flashOnAction);
            }
            boolean invalid3 = composer.changed(screen);
            Object screenAction = composer.rememberedValue();
            if (invalid3 || screenAction == empty) {
                screenAction = new ScannerDisableAction(screen);
                composer.updateRememberedValue(screenAction);
            }
            // The third argument is a constant false rather than a value read from any state.
            FlashButtonsKt.FlashButtons(flashOff, flashOn, false, (Function0) flashOffAction, (Function0) flashOnAction, (Function0) screenAction, composer, 0, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
