/*
 * Holds the arguments for SuccessMessageKt.SuccessMessage and replays them each time it is
 * invoked, using the Composer passed as the first invoke argument; the second argument is ignored.
 */
package app.ui.components;


import kotlin.Unit;
import composeutils.Lowered;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;


public final class IconContentLambda implements Function2 {
    public final String text;
    public final g_2 modifier;
    public final int flags;
    public final long color;
    public final int size;

    public IconContentLambda(String text, g_2 modifier,
                             int flags, long color,
                             int defaults, int size) {
        this.text = text;
        this.modifier = modifier;
        this.flags = flags;
        this.color = color;
        this.size = size;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // flags is passed through as its own argument, while only the constant 1 goes into
        // updateChangedFlags; size comes after changed1 at the end of the call.
        int changed1 = Lowered.updateChangedFlags(1);
        SuccessMessageKt.SuccessMessage(text, modifier, flags, color, composer, changed1, size);
        return Unit.INSTANCE;
    }
}
