/*
 * Static wrappers that forward one call each to a RenderNode, a WindowInsets.Builder or a View,
 * some with one argument pinned to a fixed value. The class holds no state, so its methods can be
 * called in any order, and each touches only the object passed in.
 */
package androidx.compose.foundation;

import android.graphics.Insets;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.view.View;
import android.view.WindowInsets;

public final class FixedArgumentPlatformCalls {

    public static void doNothing() {
    }

    public static void setAmbientShadowColor(RenderNode renderNode, int ambientShadowColor) {
        renderNode.setAmbientShadowColor(ambientShadowColor);
    }

    public static void setScaleY(RenderNode renderNode, float scaleY) {
        renderNode.setScaleY(scaleY);
    }

    /**
     * Left and top are pinned to 0, so width and height become right and bottom; for example 200
     * and 80 give a node spanning (0, 0) to (200, 80).
     */
    public static void setPositionAtOrigin(RenderNode renderNode, int width, int height) {
        renderNode.setPosition(0, 0, width, height);
    }

    public static void setPivotY(RenderNode renderNode, float pivotY) {
        renderNode.setPivotY(pivotY);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    /**
     * The enable flag is always true, so this helper can only turn the compositing layer on; only
     * the Paint varies between calls.
     */
    public static void useCompositingLayer(RenderNode renderNode, Paint paint) {
        renderNode.setUseCompositingLayer(true, paint);
    }

    public static void disallowForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    public static void setPosition(RenderNode renderNode, int left, int top, int right, int bottom) {
        renderNode.setPosition(left, top, right, bottom);
    }

    public static void disableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(false);
    }
}
