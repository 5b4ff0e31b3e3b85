/*
 * Static single-call wrappers over Android platform methods on Context, RenderNode,
 * Typeface.CustomFallbackBuilder, WindowInsets and Trace. Each one forwards its arguments, or a
 * fixed value such as false, 0.0f or a flag constant, and keeps no state.
 */
package androidx.compose.foundation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.graphics.Typeface;
import android.os.Trace;
import android.view.WindowInsets;

import connection.BoundServiceConnection;

import java.util.concurrent.Executor;

public final class s1_2 {
    public static boolean r(Context context, Intent intent, Executor executor, BoundServiceConnection connection) {
        // Passes the fixed flag value 4225 to the bindService overload that takes an executor, and
        // returns its boolean result.
        return context.bindService(intent, 4225, executor, connection);
    }

    public static void o(RenderNode obj, Paint p) {
        obj.setUseCompositingLayer(false, p);
    }

    public static void n(RenderNode obj, float f) {
        obj.setScaleX(f);
    }

    public static void p(Typeface.CustomFallbackBuilder customFallbackBuilder, String str) {
        customFallbackBuilder.setSystemFallback(str);
    }

    public static void x(RenderNode obj) {
        obj.setClipToBounds(false);
    }

    public static void j() {
    }

    public static WindowInsets.Builder g(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static void v(RenderNode obj) {
        obj.resetPivot();
    }

    public static void z(RenderNode obj) {
        obj.setRotationY(0.0f);
    }

    public static void B(RenderNode obj) {
        obj.setTranslationY(0.0f);
    }

    public static void k(long j, String str) {
        // The argument order is swapped for the platform call: str is the counter name and j is
        // its value.
        Trace.setCounter(str, j);
    }
}
