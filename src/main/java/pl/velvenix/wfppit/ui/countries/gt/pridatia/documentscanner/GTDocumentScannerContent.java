/*
 * Compose lambda body for the document scanner's flash controls. It resolves the off and on labels
 * from string resources and passes them to FlashButtons, together with false and three cached
 * callbacks. The callbacks are a GTDocumentScannerAction in its torch-off variant, a
 * GTDocumentScannerDismissAction that turns the torch on, and a GTDocumentScannerConfirmAction.
 * Each callback sits in its own composition slot and is rebuilt only when the screen instance
 * changed or the slot is still empty.
 */
package pl.velvenix.wfppit.ui.countries.gt.pridatia.documentscanner;

import androidx.compose.runtime.Composer;

import functional.Action;

import kotlin.Unit;

import pl.velvenix.wfppit.productiontest.R;

import app.ui.topbar.FlashButtonsKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class GTDocumentScannerContent implements Function2 {
    public final GTDocumentScannerScreen screen;

    public GTDocumentScannerContent(GTDocumentScannerScreen gTDocumentScannerScreen) {
        this.screen = gTDocumentScannerScreen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // When the low two bits of the flags equal 2 and the composer may skip, the previous
        // output is kept through skipToGroupEnd.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            String localizedString = StringResources_androidKt.stringResource(R.string.flash_off, composer, 0);
            String localizedString2 = StringResources_androidKt.stringResource(R.string.flash_on, composer, 0);
            GTDocumentScannerScreen gTDocumentScannerScreen = this.screen;
            boolean changed = composer.changed(gTDocumentScannerScreen);
            Object rememberedValue = composer.rememberedValue();
            // The empty sentinel is fetched once and compared against all three slots.
            Object obj3 = Composer.Companion.getEmpty();
            if (changed || rememberedValue == obj3) {
                rememberedValue = new GTDocumentScannerAction(gTDocumentScannerScreen, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            Action<Unit> action = (Action<Unit>) rememberedValue;
            // rememberedValue and updateRememberedValue move through slots in call order. These
            // three blocks must run in the same order on every recomposition, or a cached action
            // would be read back from the wrong slot.
            boolean changed2 = composer.changed(gTDocumentScannerScreen);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == obj3) {
                rememberedValue2 = new GTDocumentScannerDismissAction(gTDocumentScannerScreen);
                composer.updateRememberedValue(rememberedValue2);
            }
            Action<Unit> action2 = (Action<Unit>) rememberedValue2;
            boolean changed3 = composer.changed(gTDocumentScannerScreen);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed3 || rememberedValue3 == obj3) {
                rememberedValue3 = new GTDocumentScannerConfirmAction(gTDocumentScannerScreen);
                composer.updateRememberedValue(rememberedValue3);
            }
            FlashButtonsKt.FlashButtons(localizedString, localizedString2, false, action::invoke, action2::invoke, ((Action<Unit>) rememberedValue3)::invoke, composer, 0, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
