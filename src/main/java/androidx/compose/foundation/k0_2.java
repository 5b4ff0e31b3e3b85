/*
 * Holds every argument of one l0_2.a call and replays it when invoked with a Composer. The second
 * argument must be an Integer or the cast throws, and its value is ignored.
 */
package androidx.compose.foundation;

import painting.PainterNode;
import composeutils.Lowered;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class k0_2 implements Function2 {
    public final PainterNode c;
    public final String k;
    public final Modifier m;
    public final androidx.compose.ui.c_2 n;
    public final androidx.compose.ui.layout.f_2 o;
    public final float p;
    public final androidx.compose.ui.graphics.v_2 q;
    public final int r;
    public final int s;

    public k0_2(PainterNode painter, String description, Modifier modifier, androidx.compose.ui.c_2 alignment,
            androidx.compose.ui.layout.f_2 scale, float alpha, androidx.compose.ui.graphics.v_2 filter, int changed, int defaults) {
        this.c = painter;
        this.k = description;
        this.m = modifier;
        this.n = alignment;
        this.o = scale;
        this.p = alpha;
        this.q = filter;
        this.r = changed;
        this.s = defaults;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Only r gets bit 0 set before updateChangedFlags, so for example 4 becomes 5; the
        // defaults mask s is passed through unchanged.
        int changed = Lowered.updateChangedFlags(this.r | 1);
        l0_2.a(this.c, this.k, this.m, this.n, this.o, this.p, this.q, composer, changed, this.s);
        return kotlin.Unit.INSTANCE;
    }
}
