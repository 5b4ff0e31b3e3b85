/*
 * Function2 that captures styling arguments and, when invoked with a Composer, passes them
 * unchanged to ContainerWidgetComposables.compose, then returns Unit.
 */
package app.ui.widgets;


import kotlin.Unit;
import composeutils.Lowered;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;


public final class ContainerWidget implements Function2 {
    public final Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    public final float cornerRadius;
    public final float strokeWidth;
    public final int maxLines;

    /**
     * flags is accepted but not stored, so it has no effect on composition.
     */
    public ContainerWidget(Modifier modifier, long containerColor, long contentColor, long borderColor, float cornerRadius, float strokeWidth, int maxLines, int flags) {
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
        // composerArg must be a Composer and changedArg an Integer. The integer is unboxed but not
        // forwarded, and a null changedArg throws NullPointerException.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Always derived from the constant 7, so compose receives the same flags on every
        // invocation.
        int changedFlags = Lowered.updateChangedFlags(7);
        ContainerWidgetComposables.compose(modifier, containerColor, contentColor, borderColor, cornerRadius, strokeWidth, maxLines, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
