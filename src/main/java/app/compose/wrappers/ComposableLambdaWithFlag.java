/*
 * Holds the arguments for PhotoMatchTitle.Render and replays them when called as a two-argument
 * Kotlin function with a Composer first. Each invoke casts that first argument, which throws
 * ClassCastException for any other non-null type. It turns flags into change bits, forwards the
 * other values unchanged and returns Unit.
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
public final class ComposableLambdaWithFlag implements Function2 {
    public final String primaryLabel;
    public final String secondaryLabel;
    public final Modifier iconModifier;
    public final Integer badgeCount;
    public final androidx.compose.ui.c_2.b_2 contentStyle;
    public final int flags;
    public final int extraFlags;

    public ComposableLambdaWithFlag(String primaryLabel, String secondaryLabel, Modifier iconModifier, Integer badgeCount, androidx.compose.ui.c_2.b_2 contentStyle, int flags, int extraFlags) {
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.iconModifier = iconModifier;
        this.badgeCount = badgeCount;
        this.contentStyle = contentStyle;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        // Only flags is altered: its lowest bit is set and the result goes through
        // Lowered.updateChangedFlags, so 4 enters that call as 5. extraFlags reaches Render
        // exactly as stored.
        int updatedBits = Lowered.updateChangedFlags(flags | 1);
        PhotoMatchTitle.Render(
            primaryLabel,
            secondaryLabel,
            iconModifier,
            badgeCount,
            contentStyle,
            composer,
            updatedBits,
            extraFlags
        );
        return Unit.INSTANCE;
    }
}
