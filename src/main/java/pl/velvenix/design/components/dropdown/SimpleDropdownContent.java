/*
 * Holds the full argument list of one SimpleDropdownKt.SimpleDropdown call and repeats that call
 * whenever it is invoked with a Composer. The constructor only stores values. invoke reads the
 * stored fields, adjusts the changed bits and forwards everything else in the same order.
 */
package pl.velvenix.design.components.dropdown;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;

import functional.ValueCallback;
import composeutils.Lowered;
import kotlin.jvm.functions.Function2;

public final class SimpleDropdownContent implements Function2 {
    public final g_2 modifier;
    public final String label;
    public final List items;
    public final String selectedItem;
    public final DropdownItem onSelect;
    public final boolean enabled;
    public final boolean expanded;
    public final String hint;
    public final ValueCallback onDismiss;
    public final String error;
    public final int changed;
    public final int flags;

    public SimpleDropdownContent(g_2 modifier, String label, List items, String selectedItem, DropdownItem onSelect, boolean enabled, boolean expanded, String hint, ValueCallback onDismiss, String error, int changed, int flags) {
        this.modifier = modifier;
        this.label = label;
        this.items = items;
        this.selectedItem = selectedItem;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.expanded = expanded;
        this.hint = hint;
        this.onDismiss = onDismiss;
        this.error = error;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer. The second argument is cast to Integer and
        // getClass is called on it, so a null there throws before SimpleDropdown runs.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is always set on the stored changed bits before they pass through
        // Lowered.updateChangedFlags. For example, changed 6 becomes 7 before the call.
        int d = Lowered.updateChangedFlags(this.changed | 1);
        SimpleDropdownKt.SimpleDropdown(this.modifier, this.label, this.items, this.selectedItem, this.onSelect, this.enabled, this.expanded, this.hint, this.onDismiss, this.error, composer, d, this.flags);
        return Unit.INSTANCE;
    }
}
