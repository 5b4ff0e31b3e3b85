/*
 * Stores IconLabel arguments and renders them when invoked as a two-argument Kotlin function whose
 * first argument is a Composer. Each invoke forwards the five stored content values, a change
 * value derived from the constant 1, and paddingFlags, then returns Unit.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;


import kotlin.Unit;
import composeutils.Lowered;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/**
 * Lambda wrapper for composable content.
 */
public final class StyledComposableLambda implements Function2 {
    public final Modifier contentModifier;
    public final int contentFlags;
    public final long offsetValue;
    public final String title;
    public final long sizeValue;
    public final int paddingFlags;

    public StyledComposableLambda(Modifier contentModifier, int contentFlags, long offsetValue, String title, long sizeValue, int defaultFlags, int paddingFlags) {
        this.contentModifier = contentModifier;
        this.contentFlags = contentFlags;
        this.offsetValue = offsetValue;
        this.title = title;
        this.sizeValue = sizeValue;
        this.paddingFlags = paddingFlags;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        // The change value comes from the fixed 1, not from any stored field, so it is the same on
        // every call; paddingFlags passes through untouched.
        int defaultFlags = Lowered.updateChangedFlags(1);
        IconLabelKt.IconLabel(contentModifier, contentFlags, offsetValue, title, sizeValue, composer, defaultFlags, paddingFlags);
        return Unit.INSTANCE;
    }
}
