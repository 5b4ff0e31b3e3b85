/*
 * Composable lambda that draws the verification-success title bar, using the selected-collector
 * string as its title and a back-arrow nav icon. The icon's click action is a ScreenActionCallback
 * with selector 1, kept in the composition and rebuilt only when the held screen changes or the
 * slot is empty.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess;

import androidx.compose.runtime.Composer;


import kotlin.Unit;

import pl.velvenix.wfppit.productiontest.R;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function0;

import app.ui.topbar.NavIcon;
import app.ui.topbar.TitleBarKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class VerificationSuccessContent implements Function2 {
    public final TEZINLICardVerificationSuccessScreen screen;

    public VerificationSuccessContent(TEZINLICardVerificationSuccessScreen screen) {
        this.screen = screen;
    }

    @Override // functional.Function2
    public final Object invoke(Object arg1, Object obj) {
        Composer composer = (Composer) arg1;
        int changed = (Integer) obj;
        // Skips only when the low two bits of changed are exactly 2 and the composer is skipping.
        // For example, changed = 2 may skip, but changed = 1 gives 1 & 3 = 1 and recomposes.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            String title = StringResources_androidKt.stringResource(R.string.selected_collector, composer, 0);
            TEZINLICardVerificationSuccessScreen screen = this.screen;
            boolean invalid = composer.changed(screen);
            Object navAction = composer.rememberedValue();
            // composer.changed compares the screen with the one recorded on the last composition.
            // A new screen, or a first pass where the slot holds the empty marker, creates and
            // stores a fresh callback; otherwise the stored one is reused.
            if (invalid || navAction == Composer.Companion.getEmpty()) {
                navAction = new ScreenActionCallback(screen, 1);
                composer.updateRememberedValue(navAction);
            }
            TitleBarKt.TitleBar(title, new NavIcon(R.drawable.back_arrow_blue_icon, (Function0<Unit>) navAction), null, composer, 0, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
