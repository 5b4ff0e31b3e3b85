package pl.velvenix.wfppit;

import android.media.MediaCodec;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;

/**
 * Test stand-in for the device's video encoder, which Sentry's session replay (turned on by
 * PitApplication) records into. Robolectric's codec never reports the end of a surface-fed stream,
 * so the encoder's release would wait for it forever when the next test starts Sentry again; here
 * ending the input fails at once, which the release already catches.
 */
@Implements(MediaCodec.class)
public class VideoEncoderShadow extends ShadowMediaCodec {
    @Implementation
    protected void signalEndOfInputStream() {
        throw new IllegalStateException("no video encoder on this machine");
    }
}
