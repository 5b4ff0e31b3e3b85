package app.ui.widgets;

import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.k_2;

import kotlin.Unit;

import functional.TwoArgFunction;

/**
 * Keeps the arguments so that invoke can call ContainerWidgetComposables.compose again with the
 * same values.
 */
public final class ContainerWidget implements TwoArgFunction {
    public final androidx.compose.ui.g_2 modifier;
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    public final float cornerRadius;
    public final float strokeWidth;
    public final int maxLines;

    public ContainerWidget(androidx.compose.ui.g_2 modifier, long containerColor, long contentColor, long borderColor, float cornerRadius, float strokeWidth, int maxLines, int flags) {
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.cornerRadius = cornerRadius;
        this.strokeWidth = strokeWidth;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a k_2 and changedArg an Integer. The integer is unboxed but not
        // forwarded, and a null changedArg throws NullPointerException.
        k_2 composer = (k_2) composerArg;
        ((Integer) changedArg).intValue();
        // The flags passed on come from a fixed argument, so they are the same on every call.
        int changedFlags = f1_2.d(7);
        ContainerWidgetComposables.compose(modifier, containerColor, contentColor, borderColor, cornerRadius, strokeWidth, maxLines, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
