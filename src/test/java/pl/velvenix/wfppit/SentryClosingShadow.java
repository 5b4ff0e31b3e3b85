package pl.velvenix.wfppit;

import android.app.Application;
import io.sentry.Sentry;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;

/**
 * Closes Sentry, which PitApplication starts for each test's application, when Robolectric ends that
 * application: left running, every earlier test's session replay keeps recording into files and
 * sending, and a whole run would use up the files a process may hold open.
 */
@Implements(Application.class)
public class SentryClosingShadow extends ShadowApplication {
    @Implementation
    protected void onTerminate() {
        // As a restart closes it: its threads stop without waiting for what it still had to send.
        Sentry.getCurrentHub().close(true);
    }
}
