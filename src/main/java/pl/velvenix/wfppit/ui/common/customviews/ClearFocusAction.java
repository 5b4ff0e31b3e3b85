/*
 * Toggles a Boolean focus flag held in a d1_2 state. When the field is unfocused and enabled, it
 * sets the text to an empty string, calls t_2.a on the stored requester and sets the flag true. In
 * every other case it calls y(false) on the stored m_2 and sets the flag false.
 */
package pl.velvenix.wfppit.ui.common.customviews;

import androidx.compose.runtime.d1_2;
import androidx.compose.ui.focus.m_2;
import androidx.compose.ui.focus.t_2;

import functional.Action;

import kotlin.Unit;

/** Clears the text and requests focus when enabled and not focused; otherwise clears focus. */
public final class ClearFocusAction implements Action {
    public final boolean enabled;
    public final d1_2 focused;
    public final m_2 keyboard;
    public final t_2 focusRequester;
    public final d1_2 text;

    public ClearFocusAction(boolean enabled, t_2 focusRequester, m_2 rect, d1_2 focused, d1_2 text) {
        this.enabled = enabled;
        this.focusRequester = focusRequester;
        this.keyboard = rect;
        this.focused = focused;
        this.text = text;
    }

    @Override // functional.Action
    public final Object invoke() {
        d1_2 focused = this.focused;
        // A disabled field takes the else branch even when unfocused, so invoke can then only
        // clear the flag. A null flag value throws when it is unboxed.
        if (!((Boolean) focused.getValue()).booleanValue() && this.enabled) {
            this.text.setValue("");
            t_2.a(this.focusRequester);
            focused.setValue(new Boolean(true));
        } else {
            this.keyboard.y(false);
            focused.setValue(new Boolean(false));
        }
        return Unit.INSTANCE;
    }
}
