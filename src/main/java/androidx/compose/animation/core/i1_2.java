/*
 * Replays a captured composable call when invoked with a Composer. Mode 0 re-enters m1_2.a with a
 * transition, its state, two untyped values and colors; mode 1 re-enters the list-item composable
 * with its captured arguments. The five Object fields hold the arguments in both modes, and what
 * the int k means depends on the mode.
 */
package androidx.compose.animation.core;

import app.ui.DisplayText;
import app.ui.ListItemKt;
import functional.Action;
import composeutils.Lowered;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/**
 * c picks the call: 0 forwards to m1_2.a and 1 to ListItemKt.ListItem. p0 must be a Composer and p1 an
 * Integer, or the casts throw. The Integer's value is never used.
 */
public final class i1_2 implements Function2 {
    public final int c;
    public final Object m;
    public final Object n;
    public final Object o;
    public final Object p;
    public final Object q;
    public final int k;

    public i1_2(Transition transition, Transition.c_2 transitionState, Object arg3, Object arg4, z_2 arg5, int changedFlags) {
        c = 0;
        this.m = transition;
        this.n = transitionState;
        this.o = arg3;
        this.p = arg4;
        this.q = arg5;
        this.k = changedFlags;
    }

    /**
     * In this mode k takes the defaults mask rather than changed flags, and it is passed as the
     * last argument of ListItem.
     */
    public i1_2(Modifier modifier, String title, DisplayText suffix, String subtitle, Action action, int changed, int defaults) {
        c = 1;
        this.m = modifier;
        this.n = title;
        this.o = suffix;
        this.p = subtitle;
        this.q = action;
        this.k = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.c) {
            case 0: {
                Transition transition = (Transition) this.m;
                Transition.c_2 transitionState = (Transition.c_2) this.n;
                z_2 colors = (z_2) this.q;
                Composer compositionState = (Composer) p0;
                ((Integer) p1).intValue();
                // Bit 0 is set before the flags are updated; for example, k = 6 becomes 7, and 7
                // is what updateChangedFlags receives.
                int buildState2 = Lowered.updateChangedFlags(k | 1);

                // this.o and this.p are passed through as plain Objects with no cast, so their
                // types are not checked here.
                m1_2.a(transition, transitionState, this.o, this.p, colors, compositionState, buildState2);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) this.m;
                String title = (String) this.n;
                DisplayText suffix = (DisplayText) this.o;
                String subtitle = (String) this.p;
                Action action = (Action) this.q;
                Composer compositionState = (Composer) p0;
                ((Integer) p1).intValue();

                // The changed flags are built from the constant 1 and not from any stored field;
                // only the defaults mask comes from k.
                ListItemKt.ListItem(modifier, title, suffix, subtitle, action, compositionState, Lowered.updateChangedFlags(1), k);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
