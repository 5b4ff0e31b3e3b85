/*
 * Defers a call to CGVerificationSharedFlowViewModel.SpacedText with the captured text, modifier,
 * padding, color and size, run with the Composer given as the first invoke argument; the second is
 * ignored.
 */
package app.ui.components;


import kotlin.Unit;
import composeutils.Lowered;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;


public final class SpacedTextLambda implements Function2 {
    public final String text;
    public final g_2 modifier;
    public final long padding;
    public final long color;
    public final int flags;
    public final int size;

    public SpacedTextLambda(String text, g_2 modifier,
                            long padding, long color, int flags, int size) {
        this.text = text;
        this.modifier = modifier;
        this.padding = padding;
        this.color = color;
        this.flags = flags;
        this.size = size;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // The captured flags are fed to updateChangedFlags with the lowest bit forced on, so flags
        // 6 becomes 7 and flags 7 stays 7; flags is not passed to SpacedText separately.
        int changed = Lowered.updateChangedFlags(flags | 1);
        CGVerificationSharedFlowViewModel.SpacedText(text, modifier, padding, color,
                composer, changed, size);
        return Unit.INSTANCE;
    }
}
