package app.ui.widgets;

import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.k_2;

import kotlin.Unit;

import functional.TwoArgFunction;
import functional.ValueCallback;

/**
 * Keeps the arguments so that invoke can call LabelWidgetComposables.compose again; the
 * constructor's text argument is stored as subtitle.
 */
public final class LabelWidget implements TwoArgFunction {
    public final androidx.compose.ui.g_2 modifier;
    public final String title;
    public final String subtitle;
    public final ValueCallback action;

    public LabelWidget(androidx.compose.ui.g_2 modifier, String title, String text, ValueCallback action, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = text;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg must be an Integer. It is unboxed but not forwarded; fixed flags are passed
        // on instead.
        k_2 composer = (k_2) composerArg;
        ((Integer) changedArg).intValue();
        int changedFlags = f1_2.d(1);
        LabelWidgetComposables.compose(modifier, title, subtitle, action, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
