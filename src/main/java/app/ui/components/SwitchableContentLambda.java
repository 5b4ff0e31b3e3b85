/*
 * Serves two composable calls from one class: the constructor used fixes variant, and invoke()
 * switches on it to cast the shared content and action fields back to the types that constructor
 * stored. Both paths take the Composer from the first invoke argument and return Unit.
 */
package app.ui.components;


import kotlin.Unit;

import v2.TextStyleHolder;
import composeutils.Lowered;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;


public final class SwitchableContentLambda implements Function2 {
    // 0: success status content, 1: delegates to the material3 helper
    public final int variant;
    public final long color;
    /**
     * A TextStyleHolder in variant 1 and a String in variant 0; action likewise holds a Function2
     * or a g_2.
     */
    public final Object content;
    public final Object action;
    public final int flagsInt;

    public SwitchableContentLambda(long color, TextStyleHolder content,
                                   Function2 action, int flags) {
        this.variant = 1;
        this.color = color;
        this.content = content;
        this.action = action;
        this.flagsInt = flags;
    }

    public SwitchableContentLambda(String content, g_2 action,
                                   int flags, long color, int defaults) {
        this.variant = 0;
        this.content = content;
        this.action = action;
        this.flagsInt = flags;
        this.color = color;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        switch (variant) {
            // default covers variant 1; its casts hold because only the first constructor sets a
            // variant other than 0.
            default: {
                TextStyleHolder content = (TextStyleHolder) this.content;
                Function2 action = (Function2) this.action;
                Composer composer = (Composer) o1;
                // Here the captured flags are folded in with the lowest bit set, so flagsInt 4
                // gives 5, whereas variant 0 uses the constant 1 and passes flagsInt as a separate
                // argument.
                int changed = Lowered.updateChangedFlags(flagsInt | 1);
                androidx.compose.material3.internal.a_2.b(color, content, action, composer, changed);
            }
            break;
            case 0: {
                String content = (String) this.content;
                g_2 modifier = (g_2) this.action;
                Composer composer = (Composer) o1;
                int changed = Lowered.updateChangedFlags(1);
                SuccessStatusKt.SuccessStatus(content, modifier, flagsInt,
                        color, composer, changed);
            }
            break;
        }
        return Unit.INSTANCE;
    }
}
