/*
 * Inverts the Boolean held in a d1_2 state each time it is invoked while enabled is true. When
 * enabled is false it returns Unit and leaves the state unchanged.
 */
package pl.velvenix.wfppit.ui.common.customviews;

import androidx.compose.runtime.d1_2;

import functional.Action;

import kotlin.Unit;

/** Flips the boolean held in {@code state} when enabled. */
public final class ToggleStateAction implements Action {
    public final boolean enabled;
    public final d1_2 state;

    public ToggleStateAction(boolean enabled, d1_2 state) {
        this.enabled = enabled;
        this.state = state;
    }

    @Override // functional.Action
    public final Object invoke() {
        if (this.enabled) {
            d1_2 invalidationState = this.state;
            // A null value throws when it is unboxed.
            invalidationState.setValue(new Boolean(!((Boolean) invalidationState.getValue()).booleanValue()));
        }
        return Unit.INSTANCE;
    }
}
