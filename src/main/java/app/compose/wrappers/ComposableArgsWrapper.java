/*
 * Adapts a stored set of AutoSizeText arguments to a two-argument Kotlin function so they can be
 * rendered later with a Composer. The constructor captures every argument once. Each invoke call
 * casts its first argument to Composer, derives change bits from the stored flags and forwards
 * everything to AutoSizeTextKt.AutoSizeText, returning Unit.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;


import kotlin.Unit;

import styles.TextStyleHolder;
import composeutils.Lowered;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/**
 * Lambda wrapper for composable content.
 */
public final class ComposableArgsWrapper implements Function2 {
    public final String label;
    public final Modifier modifier;
    public final long foregroundColor;
    public final long backgroundColor;
    public final TextStyleHolder textStyle;
    public final int flags;

    public ComposableArgsWrapper(String label, Modifier modifier, long foregroundColor, long backgroundColor, TextStyleHolder textStyle, int flags) {
        this.label = label;
        this.modifier = modifier;
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.textStyle = textStyle;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        // Sets the lowest bit before calling Lowered.updateChangedFlags, so stored flags of 6
        // become 7 while odd flags such as 5 stay 5.
        int updatedBits = Lowered.updateChangedFlags(flags | 1);
        AutoSizeTextKt.AutoSizeText(
            label,
            modifier,
            foregroundColor,
            backgroundColor,
            textStyle,
            composer,
            updatedBits
        );
        return Unit.INSTANCE;
    }
}
