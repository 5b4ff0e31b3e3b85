package pl.velvenix.wfppit.main.synchronization;

import composeutils.Lowered;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Passes its stored arguments, with the composer cast from a1, to
 * ProgressButton. a1 must be a Composer, or the cast throws ClassCastException.
 */
public final class SynchronizationScreenContent implements Function2
{
    public final Modifier modifier;
    public final String title;
    public final String message;
    public final Function0 onPrimaryAction;
    public final boolean enabled;
    public final String buttonLabel;
    public final Function0 onSecondaryAction;

    @Override
    public final Object invoke( final Object a1, final Object a2 )
    {
        final Composer changed = (Composer)a1;
        final int n2 = 1;
        // This flag is always computed by updateChangedFlags from the constant 1, so every call passes the
        // same value.
        final int d = Lowered.updateChangedFlags(n2);
        ProgressButtonContentKt.ProgressButton(this.modifier, this.title, this.message, this.onPrimaryAction, this.enabled, this.buttonLabel, this.onSecondaryAction, changed, d, 0);
        return Unit.INSTANCE;
    }

    public SynchronizationScreenContent( final Modifier modifier,
                                         final String title,
                                         final String message,
                                         final Function0 onPrimaryAction,
                                         final boolean enabled,
                                         final String buttonLabel,
                                         final Function0 onSecondaryAction,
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
