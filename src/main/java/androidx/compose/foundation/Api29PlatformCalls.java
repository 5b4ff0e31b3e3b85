/*
 * Static single-call wrappers over RenderNode, WindowInsets.Builder and AccessibilityManager
 * methods. Each one forwards its arguments, or a fixed value such as true or 0.0f, to one platform
 * method and keeps no state between calls.
 */
package androidx.compose.foundation;

import android.graphics.Insets;
import android.graphics.Outline;
import android.graphics.RenderNode;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityManager;

public final class Api29PlatformCalls {
    public static void setCameraDistance(RenderNode obj, float f) {
        obj.setCameraDistance(f);
    }

    public static void setClipToOutline(RenderNode obj, boolean z) {
        obj.setClipToOutline(z);
    }

    public static void setOutline(RenderNode obj, Outline outline) {
        obj.setOutline(outline);
    }

    public static void setSpotShadowColor(RenderNode obj, int i) {
        obj.setSpotShadowColor(i);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void doNothing() {
    }

    public static void enableOverlappingRendering(RenderNode obj) {
        obj.setHasOverlappingRendering(true);
    }

    public static int getRecommendedTimeoutForIconsAndText(AccessibilityManager manager, int suggestedTimeoutMillis) {
        // The icons and text content flags are OR-ed, so one query gives a timeout meant for
        // content that holds both. The platform result is returned unchanged.
        return manager.getRecommendedTimeoutMillis(suggestedTimeoutMillis,
                AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
    }

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static void resetRotationX(RenderNode obj) {
        obj.setRotationX(0.0f);
    }

    public static void resetTranslationX(RenderNode obj) {
        obj.setTranslationX(0.0f);
    }
}
