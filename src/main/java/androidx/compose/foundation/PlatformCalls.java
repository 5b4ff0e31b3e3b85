/*
 * Static helpers over RenderNode, WindowInsets.Builder, BlendModeColorFilter and SSLSockets: each
 * method makes one platform call with the arguments it receives, and two factories build
 * RenderNodes under a fixed name. No fields are kept, so the calls need no particular order, and
 * each acts only on the object passed in or the one it returns.
 */
package androidx.compose.foundation;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.net.ssl.SSLSockets;
import android.view.WindowInsets;

import javax.net.ssl.SSLSocket;

public final class PlatformCalls {

    /**
     * Builds a new filter on every call; the int goes through as the colour argument together with
     * the blend mode.
     */
    public static BlendModeColorFilter newBlendModeColorFilter(int argb, BlendMode mode) {
        return new BlendModeColorFilter(argb, mode);
    }

    /**
     * Always passes true, so this helper can switch session tickets on for the socket but never
     * off.
     */
    public static void setUseSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static RenderNode newEdgeEffectRenderNode() {
        // The node name is fixed here, so every node made through newEdgeEffectRenderNode() carries this label.
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void setClipToBounds(RenderNode renderNode, boolean clipToBounds) {
        renderNode.setClipToBounds(clipToBounds);
    }

    public static RenderNode newGraphicsLayerRenderNode() {
        // Every node made through newGraphicsLayerRenderNode() carries this fixed label.
        return new RenderNode("graphicsLayer");
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setAlpha(RenderNode renderNode, float alpha) {
        renderNode.setAlpha(alpha);
    }

    public static void setPivotX(RenderNode renderNode, float pivotX) {
        renderNode.setPivotX(pivotX);
    }

    public static void setRotationZ(RenderNode renderNode, float rotationZ) {
        renderNode.setRotationZ(rotationZ);
    }

    public static void setElevation(RenderNode renderNode, float elevation) {
        renderNode.setElevation(elevation);
    }
}
