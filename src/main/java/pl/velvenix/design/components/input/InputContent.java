/*
 * Stores the arguments for one LabeledTextFieldKt.LabeledTextField call and repeats that call each
 * time it is invoked with a Composer. Only invoke reads the fields.
 */
package pl.velvenix.design.components.input;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import functional.ValueCallback;
import composeutils.Lowered;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class InputContent implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final String text;
    public final ValueCallback onValueChange;
    public final boolean enabled;
    /**
     * Boxed Boolean, so it may be null. It is passed through to LabeledTextField as it is, with no
     * default applied here.
     */
    public final Boolean isError;
    public final boolean readOnly;
    public final int maxLines;
    public final int changed;
    public final int flags;

    public InputContent(Modifier modifier, String label, String text, ValueCallback onValueChange, boolean enabled, Boolean isError, boolean readOnly, int maxLines, int changed, int flags) {
        this.modifier = modifier;
        this.label = label;
        this.text = text;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.isError = isError;
        this.readOnly = readOnly;
        this.maxLines = maxLines;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on before Lowered.updateChangedFlags. For example, a stored changed of 4
        // goes in as 5, and a stored 5 stays 5.
        int d = Lowered.updateChangedFlags(this.changed | 1);
        LabeledTextFieldKt.LabeledTextField(this.modifier, this.label, this.text, this.onValueChange, this.enabled, this.isError, this.readOnly, this.maxLines, composer, d, this.flags);
        return Unit.INSTANCE;
    }
}
