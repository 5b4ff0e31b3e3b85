package androidx.compose.foundation;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.net.ssl.SSLSockets;
import android.view.WindowInsets;

import javax.net.ssl.SSLSocket;

/**
 * Static one-line helpers, each forwarding its arguments unchanged to a single platform call.
 */
public final class p1_2 {

    public static BlendModeColorFilter c(int argb, BlendMode mode) {
        return new BlendModeColorFilter(argb, mode);
    }

    public static void q(SSLSocket socket) {
        // Always passes true; this helper offers no way to turn session tickets off.
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static void p(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static RenderNode d() {
        // The node name is fixed here, so every node made through d() carries this label.
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static void l(RenderNode renderNode, boolean clipToBounds) {
        renderNode.setClipToBounds(clipToBounds);
    }

    public static RenderNode t() {
        // Every node made through t() carries this fixed label.
        return new RenderNode("graphicsLayer");
    }

    public static void v(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void k(RenderNode renderNode, float alpha) {
        renderNode.setAlpha(alpha);
    }

    public static void x(RenderNode renderNode, float pivotX) {
        renderNode.setPivotX(pivotX);
    }

    public static void z(RenderNode renderNode, float rotationZ) {
        renderNode.setRotationZ(rotationZ);
    }

    public static void u(RenderNode renderNode, float elevation) {
        renderNode.setElevation(elevation);
    }
}
