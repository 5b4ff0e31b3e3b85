/*
 * Composable lambda that draws the verify-OTP title bar: a localized title plus a back-arrow nav
 * icon whose click action is stored in the composition. That action object is rebuilt only when
 * the held screen changes or nothing is stored yet, so recompositions otherwise reuse the same
 * instance.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.simcards.verifyotp;

import androidx.compose.runtime.Composer;


import kotlin.Unit;

import pl.velvenix.wfppit.productiontest.R;
import kotlin.jvm.functions.Function0;

import app.ui.topbar.NavIcon;
import app.ui.topbar.TitleBarKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

public final class VerifyOtpScreenContent implements Function2 {
    public final TEVerificationSimCardVerifyOTPScreen screen;

    public VerifyOtpScreenContent(TEVerificationSimCardVerifyOTPScreen screen) {
        this.screen = screen;
    }

    @Override // functional.Function2
    public final Object invoke(Object arg1, Object obj) {
        Composer composer = (Composer) arg1;
        int changed = (Integer) obj;
        // The body is skipped only when the low two bits of the changed mask equal 2 and the
        // composer allows skipping. For example, changed = 6 gives 6 & 3 = 2 and may skip, while
        // changed = 0 gives 0 and always redraws.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            String title = StringResources_androidKt.stringResource(R.string.sim_verification, composer, 0);
            TEVerificationSimCardVerifyOTPScreen screen = this.screen;
            boolean invalid = composer.changed(screen);
            Object navAction = composer.rememberedValue();
            // A new VerifyOtpCounterAction with selector 2 replaces the stored one when
            // composer.changed sees a different screen, so the back click acts on the current
            // screen rather than an earlier one.
            if (invalid || navAction == Composer.Companion.getEmpty()) {
                navAction = new VerifyOtpCounterAction(screen, 2);
                composer.updateRememberedValue(navAction);
            }
            TitleBarKt.TitleBar(title, new NavIcon(R.drawable.back_arrow_blue_icon, (Function0<Unit>) navAction), null, composer, 0, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
