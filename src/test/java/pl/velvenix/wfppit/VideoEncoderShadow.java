package pl.velvenix.wfppit;

import android.media.MediaCodec;
import java.io.Closeable;
import java.io.IOException;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaMuxer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test stand-in for the device's video encoder, which Sentry's session replay (turned on by
 * PitApplication) records into. Robolectric's codec never reports the end of a surface-fed stream,
 * so the encoder's release would wait for it forever when the next test starts Sentry again; here
 * ending the input fails at once, which the release already catches. That skips the release of the
 * video's muxer, whose file Robolectric keeps open until the muxer stops: the files of the videos made
 * so far are closed here, or a whole run would use up the files a process may hold open.
 */
@Implements(MediaCodec.class)
public class VideoEncoderShadow extends ShadowMediaCodec {
    @Implementation
    protected void signalEndOfInputStream() {
        for (String field : new String[] {"outputStreams", "fdToStream"}) {
            Map<?, ? extends Closeable> streams = ReflectionHelpers.getStaticField(ShadowMediaMuxer.class, field);
            for (Closeable stream : streams.values()) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                    // already closed
                }
            }
            streams.clear();
        }
        throw new IllegalStateException("no video encoder on this machine");
    }
}
