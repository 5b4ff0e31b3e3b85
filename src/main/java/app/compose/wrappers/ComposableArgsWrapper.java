package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f1_2;

import functional.TwoArgFunction;

import kotlin.Unit;

import styles.TextStyleHolder;

/**
 * Lambda wrapper for composable content.
 */
public final class ComposableArgsWrapper implements TwoArgFunction {
    /**
     * Captured once at construction and forwarded unchanged to AutoSizeText on every invocation.
     */
    public final String label;
    public final androidx.compose.ui.g_2 modifier;
    public final long foregroundColor;
    public final long backgroundColor;
    public final TextStyleHolder textStyle;
    public final int flags;

    public ComposableArgsWrapper(String label, androidx.compose.ui.g_2 modifier, long foregroundColor, long backgroundColor, TextStyleHolder textStyle, int flags) {
        this.label = label;
        this.modifier = modifier;
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.textStyle = textStyle;
        this.flags = flags;
    }

    /**
     * arg1 must be a Composer or the cast throws ClassCastException. arg2 is ignored. The call
     * always returns Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        // Bit 0 is always set on the value handed to f1_2.d, whatever flags holds. flags is final,
        // so each call starts from the same value.
        int updatedBits = f1_2.d(flags | 1);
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
