/*
 * Captures the arguments of one DigitsInputKt.DigitsInput call and repeats that call when invoked
 * with a Composer. Fields are set once in the constructor and only read in invoke, which passes
 * them on in declaration order, followed by the composer, the computed bits and flags.
 */
package pl.velvenix.design.components.input;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import functional.Action;
import functional.ValueCallback;
import composeutils.Lowered;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class DigitsInputContent implements Function2 {
    public final Modifier modifier;
    public final int digitCount;
    public final String text;
    public final boolean enabled;
    public final ValueCallback onValueChange;
    public final ValueCallback onNext;
    public final Action onBackspace;
    public final DigitInputState state;
    public final boolean readOnly;
    public final int flags;

    public DigitsInputContent(Modifier modifier, int digitCount, String text, boolean enabled, ValueCallback onValueChange, ValueCallback onNext, Action onBackspace, DigitInputState state, boolean readOnly, int changed, int flags) {
        this.modifier = modifier;
        this.digitCount = digitCount;
        this.text = text;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.onNext = onNext;
        this.onBackspace = onBackspace;
        this.state = state;
        this.readOnly = readOnly;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast fixes the first argument's type. A non-Composer value throws ClassCastException
        // before any input is rendered.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed bits come from the constant 1 alone. Every invocation of every instance
        // therefore passes the same value, Lowered.updateChangedFlags(1), whatever was given at
        // construction.
        int d = Lowered.updateChangedFlags(1);
        DigitsInputKt.DigitsInput(this.modifier, this.digitCount, this.text, this.enabled, this.onValueChange, this.onNext, this.onBackspace, this.state, this.readOnly, composer, d, this.flags);
        return Unit.INSTANCE;
    }
}
