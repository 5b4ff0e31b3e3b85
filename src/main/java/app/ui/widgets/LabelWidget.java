/*
 * Function2 holding a modifier, title, text and action callback, which invoke forwards with the
 * Composer to LabelWidgetComposables.compose before returning Unit.
 */
package app.ui.widgets;


import kotlin.Unit;

import functional.ValueCallback;
import composeutils.Lowered;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class LabelWidget implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final ValueCallback action;

    /**
     * text is stored as subtitle, and flags is dropped.
     */
    public LabelWidget(Modifier modifier, String title, String text, ValueCallback action, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = text;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg must be a non-null Integer; its value is discarded.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags passed on always come from the constant 1, not from changedArg.
        int changedFlags = Lowered.updateChangedFlags(1);
        LabelWidgetComposables.compose(modifier, title, subtitle, action, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
