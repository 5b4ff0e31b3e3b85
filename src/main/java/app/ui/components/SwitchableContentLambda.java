package app.ui.components;

import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.k_2;
import androidx.compose.ui.g_2;

import kotlin.Unit;

import v2.TextStyleHolder;

import functional.TwoArgFunction;

/**
 * One class serves two call shapes. content and action are typed Object so each constructor can
 * store a different type, and the casts in invoke must match the constructor that set variant.
 */
public final class SwitchableContentLambda implements TwoArgFunction {
    // 0: success status content, 1: delegates to the material3 helper
    public final int variant;
    public final long color;
    public final Object content;
    public final Object action;
    public final int flagsInt;

    public SwitchableContentLambda(long color, TextStyleHolder content,
                                   TwoArgFunction action, int flags) {
        this.variant = 1;
        this.color = color;
        this.content = content;
        this.action = action;
        this.flagsInt = flags;
    }

    /**
     * Here action holds a g_2, not a function, and defaults is dropped.
     */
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
        // Any variant other than 0 takes the default branch, which is where variant 1 lands.
        switch (variant) {
            default: {
                TextStyleHolder content = (TextStyleHolder) this.content;
                TwoArgFunction action = (TwoArgFunction) this.action;
                k_2 composer = (k_2) o1;
                // Unlike case 0, flagsInt is ORed into this value instead of being passed as its
                // own argument.
                int changed = f1_2.d(flagsInt | 1);
                androidx.compose.material3.internal.a_2.b(color, content, action, composer, changed);
            }
            break;
            case 0: {
                String content = (String) this.content;
                g_2 modifier = (g_2) this.action;
                k_2 composer = (k_2) o1;
                int changed = f1_2.d(1);
                SuccessStatusKt.SuccessStatus(content, modifier, flagsInt,
                        color, composer, changed);
            }
            break;
        }
        return Unit.INSTANCE;
    }
}
