/*
 * Captures text, label, modifier, flags, color and background and, once invoked, passes them with
 * the supplied Composer to BaseFragment.TitleContent, then returns Unit.
 */
package app.ui.components;


import kotlin.Unit;

import functional.Action;
import composeutils.Lowered;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class TitleContentLambda implements Function2 {
    public final String text;
    public final String label;
    public final g_2 modifier;
    public final int flags;
    public final long color;
    public final Action background;

    public TitleContentLambda(String text, String label, g_2 modifier,
                              int flags, long color,
                              Action background, int defaults) {
        this.text = text;
        this.label = label;
        this.modifier = modifier;
        this.flags = flags;
        this.color = color;
        this.background = background;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // Only the first argument is used, and it must be a Composer or the cast throws
        // ClassCastException; the second is ignored.
        Composer composer = (Composer) o1;
        // changed is derived from the constant 1, while flags goes to TitleContent as a separate
        // argument, so the captured flags do not affect this value.
        int changed = Lowered.updateChangedFlags(1);
        BaseFragment.TitleContent(text, label, modifier, flags, color, background, composer, changed);
        return Unit.INSTANCE;
    }
}
