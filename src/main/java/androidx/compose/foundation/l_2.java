/*
 * Draws brush k through a scope, taking one of three paths on each f call after F1() runs: plain
 * when c is true, clipped to a rectangle inset by o when the high-half float of m is below n, and
 * otherwise with a corner value from j_2.b(n, m), offset p, size q and style r.
 */
package androidx.compose.foundation;

import h2.a_2$b;

public final class l_2
        implements zb.l_2
{
    public final boolean c;
    public final androidx.compose.ui.graphics.p_2 k;
    public final long m;
    public final float n;
    public final float o;
    public final long p;
    public final long q;
    public final h2.h r;

    public l_2(boolean fillEnabled, androidx.compose.ui.graphics.p_2 brush, long size, float strokeWidth, float inset, long offset, long innerSize, h2.h style) {
        super();
        this.c = fillEnabled;
        this.k = brush;
        this.m = size;
        this.n = strokeWidth;
        this.o = inset;
        this.p = offset;
        this.q = innerSize;
        this.r = style;
    }

    @Override
    public final Object f(Object arg) {
        h2.b_2 scope = (h2.b_2) arg;
        scope.F1();
        if (this.c
        ) {
            h2.d_2.a0(scope, this.k, 0, 0, this.m, null, 246);
        } else if (Float.intBitsToFloat((int)(this.m >> 32)) < this.n) {
            // Draw the shape through a clip inset on every side.
            float right = Float.intBitsToFloat((int)(scope.t() >> 32)) - this.o;
            float bottom = Float.intBitsToFloat((int)(scope.t() & 0xFFFFFFFFL)) - this.o;
            a_2$b context = scope.X0();
            long savedSize = context.d();
            context.a().e();
            try {
                // The rectangle runs from (o, o) to the high and low float halves of t() minus o;
                // for 100 by 40 with o = 2 it spans (2, 2) to (98, 38).
                context.a.e(this.o, this.o, right, bottom, 0);
                h2.d_2.a0(scope, this.k, 0, 0, this.m, null, 246);
            }
            finally {
                // Runs in finally, so the value saved from context.d() is handed back even when
                // drawing throws.
                androidx.activity.i_2.u(context, savedSize);
            }
        }
        else {
            long cornerRadius = j_2.b(this.n, this.m);
            h2.d_2.a0(scope, this.k, this.p, this.q, cornerRadius, this.r, 208);
        }
        return kotlin.r_2.a;
    }
}
