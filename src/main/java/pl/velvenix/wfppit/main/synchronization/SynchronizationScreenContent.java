package pl.velvenix.wfppit.main.synchronization;

import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.k_2;

import kotlin.r_2;

import functional.p_2;

/**
 * Passes its stored arguments, with the composer cast from a1, to
 * ProgressButtonContent.ProgressButton. a1 must be a k_2, or the cast throws ClassCastException.
 */
public final class SynchronizationScreenContent implements p_2
{
    public final androidx.compose.ui.g_2 modifier;
    public final String title;
    public final String message;
    public final zb.a_2 onPrimaryAction;
    public final boolean enabled;
    public final String buttonLabel;
    public final zb.a_2 onSecondaryAction;

    @Override
    public final Object p( final Object a1, final Object a2 )
    {
        final k_2 changed = (k_2)a1;
        final int n2 = 1;
        // This flag is always computed by f1_2.d from the constant 1, so every call passes the
        // same value.
        final int d = f1_2.d(n2);
        ProgressButtonContent.ProgressButton(this.modifier, this.title, this.message, this.onPrimaryAction, this.enabled, this.buttonLabel, this.onSecondaryAction, changed, d);
        return r_2.a;
    }

    public SynchronizationScreenContent( final androidx.compose.ui.g_2 modifier,
                                         final String title,
                                         final String message,
                                         final zb.a_2 onPrimaryAction,
                                         final boolean enabled,
                                         final String buttonLabel,
                                         final zb.a_2 onSecondaryAction,
                                         final int diff) {
        this.modifier = modifier;
        this.title = title;
        this.message = message;
        this.onPrimaryAction = onPrimaryAction;
        this.enabled = enabled;
        this.buttonLabel = buttonLabel;
        this.onSecondaryAction = onSecondaryAction;
    }
}
