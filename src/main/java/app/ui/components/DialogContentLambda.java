/*
 * Captures a modifier, title, message, enabled flag and background action and, when invoked,
 * passes them all to DialogContentLambdaKt.DialogContent, returning Unit.
 */
package app.ui.components;


import kotlin.Unit;

import functional.Action;
import composeutils.Lowered;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    public final g_2 modifier;
    public final String title;
    public final String message;
    public final boolean enabled;
    public final Action background;

    public DialogContentLambda(g_2 modifier, String title, String message,
                               boolean enabled, Action background, int defaults) {
        this.modifier = modifier;
        this.title = title;
        this.message = message;
        this.enabled = enabled;
        this.background = background;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // The second invoke argument is ignored; the first must be a Composer or the cast throws
        // ClassCastException.
        Composer composer = (Composer) o1;
        // The flags value is derived from the constant 1, not from any captured field, and goes
        // after the composer as the last argument.
        int changed = Lowered.updateChangedFlags(1);
        DialogContentLambdaKt.DialogContent(modifier, title, message, enabled, background, composer, changed);
        return Unit.INSTANCE;
    }
}
