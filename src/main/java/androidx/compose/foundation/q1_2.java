package androidx.compose.foundation;

import android.graphics.Insets;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.view.View;
import android.view.WindowInsets;

/**
 * Static one-line helpers forwarding to platform calls, with some arguments fixed inside.
 */
public final class q1_2 {

    /**
     * Does nothing.
     */
    public static void i() {
    }

    public static void m(RenderNode renderNode, int ambientShadowColor) {
        renderNode.setAmbientShadowColor(ambientShadowColor);
    }

    public static void l(RenderNode renderNode, float scaleY) {
        renderNode.setScaleY(scaleY);
    }

    /**
     * Always anchors at the origin. For example, width 200 and height 100 give bounds (0, 0, 200,
     * 100).
     */
    public static void n(RenderNode renderNode, int width, int height) {
        renderNode.setPosition(0, 0, width, height);
    }

    public static void x(RenderNode renderNode, float pivotY) {
        renderNode.setPivotY(pivotY);
    }

    public static void s(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void y(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void q(RenderNode renderNode, Paint paint) {
        // Always enables the compositing layer, using the given paint.
        renderNode.setUseCompositingLayer(true, paint);
    }

    public static void r(View view) {
        // Always disallows force dark for the view.
        view.setForceDarkAllowed(false);
    }

    public static void o(RenderNode renderNode, int left, int top, int right, int bottom) {
        renderNode.setPosition(left, top, right, bottom);
    }

    public static void k(RenderNode renderNode) {
        // Always sets overlapping rendering to false.
        renderNode.setHasOverlappingRendering(false);
    }
}
