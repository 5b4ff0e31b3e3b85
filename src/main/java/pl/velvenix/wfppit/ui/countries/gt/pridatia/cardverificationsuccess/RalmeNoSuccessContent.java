/*
 * Compose lambda body that draws the title bar for the verification success screen. The nav icon's
 * action is cached in a composition slot, so recompositions reuse one instance until the screen
 * changes.
 */
package pl.velvenix.wfppit.ui.countries.gt.pridatia.cardverificationsuccess;

import androidx.compose.runtime.Composer;

import functional.Action;

import kotlin.Unit;

import pl.velvenix.wfppit.productiontest.R;

import app.ui.topbar.NavIcon;
import app.ui.topbar.TitleBarKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Title bar for the verification success screen: a localized title plus a nav icon running variant
 * 1 of RalmeNoSuccessAction.
 */
public final class RalmeNoSuccessContent implements Function2 {
    public final RalmeNoSuccessScreen screen;

    public RalmeNoSuccessContent(RalmeNoSuccessScreen ralmeNoSuccessScreen) {
        this.screen = ralmeNoSuccessScreen;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Drawing is skipped only when the low two bits of the change flags equal 2 and the
        // composer allows skipping; skipToGroupEnd then keeps the previous output.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            String localizedString = StringResources_androidKt.stringResource(R.string.selected_collector, composer, 0);
            RalmeNoSuccessScreen ralmeNoSuccessScreen = this.screen;
            boolean changed = composer.changed(ralmeNoSuccessScreen);
            Object rememberedValue = composer.rememberedValue();
            // The action is rebuilt when the screen differs from the one compared last time or
            // when the slot holds the empty sentinel on first composition.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new RalmeNoSuccessAction(ralmeNoSuccessScreen, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            TitleBarKt.TitleBar(localizedString, new NavIcon(R.drawable.back_arrow_blue_icon, ((Action<Unit>) rememberedValue)::invoke), null, composer, 0, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
