package app.ui.components;

import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.k_2;
import androidx.compose.ui.g_2;

import kotlin.Unit;

import functional.Action;
import functional.TwoArgFunction;

/**
 * Holds the arguments for DialogContentLambdaKt.DialogContent; the defaults constructor argument
 * is not kept.
 */
public final class DialogContentLambda implements TwoArgFunction {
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
        // The second invoke argument is ignored; the first must be a k_2 or the cast throws
        // ClassCastException.
        k_2 composer = (k_2) o1;
        int changed = f1_2.d(1);
        DialogContentLambdaKt.DialogContent(modifier, title, message, enabled, background, composer, changed);
        return Unit.INSTANCE;
    }
}
