/*
 * Robolectric tests of MainActivity for a user who is signed in before each test against the
 * backend returned by startBackend, one backend per test instance. Each test first sets the state
 * it is about: session fields, whether the device has a secure keyguard, the stored app version or
 * the clock offset. It then builds the activity, idles the main looper, and checks the navigation
 * destination, the next started activity or the dialogs shown. The Choreographer is paused in
 * setup and unpaused in teardown, because the pause is static and would otherwise carry into later
 * tests in the same JVM.
 */
package pl.velvenix.wfppit.main

import android.app.KeyguardManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.idleUntil
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.ui.common.screens.login.LoginActivity

/**
 * What the main shell checks each time it shows, for a user signed in at the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * A getter, so each use asks the provider again rather than holding one instance from
     * construction.
     */
    private val session get() = app.appComponent.sessionStorageProvider.get()
    /**
     * Shadowed so that tests can switch whether the device counts as secure.
     */
    private val keyguard = shadowOf(app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager)

    @Before
    fun signIn() {
        prepareDevice()
        // Frames come only as the clock is moved: an indeterminate indicator that an earlier test's screen
        // left running asks for frame after frame and would never let the looper idle (TestSetup's idleFrames).
        ShadowChoreographer.setPaused(true)
        // Gives the active network a capabilities object, so that a capabilities lookup for it
        // returns one.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        pointSessionAt(backend)
        // signInAs is suspending and must finish before any test builds the activity.
        runBlocking { signInAs("ana.lopez@example.org", "ana-pass") }
    }

    @After
    fun stop() {
        // Restores normal frames for whatever test runs next in the same process.
        ShadowChoreographer.setPaused(false)
        backend.stop()
    }

    @Test
    fun aSessionInactiveForAnHourIsLoggedOut() {
        // Two hours back, well past the hour in the test's name.
        session.setLastScreenChangeTime(DateTime().minusHours(2))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // Polls until the activity has started another one, and returns that intent.
        val next = idleUntil { shadowOf(main).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // Both the user and the principal must be cleared, not just the screen changed.
        assertNull(session.getUserLiveData().value)
        assertNull(session.getPrincipalLiveData().value)
    }

    @Test
    fun aDeviceWithoutScreenLockOrALockedSessionIsKeptOnTheirScreen() {
        keyguard.setIsDeviceSecure(false)
        var main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets posted navigation run before the destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.securityRequirementScreen, main.getNavController().currentDestination?.id)

        keyguard.setIsDeviceSecure(true)
        // A new activity is built, so that this state is checked on a fresh start rather than on a
        // resume.
        session.setScreenLocked(true)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.lockedScreen, main.getNavController().currentDestination?.id)
    }

    @Test
    fun comingBackLeavesTheSecurityScreenOnceTheDeviceIsLockedAndKeepsAnyOtherScreen() {
        keyguard.setIsDeviceSecure(false)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val navController = controller.get().getNavController()
        shadowOf(Looper.getMainLooper()).idle()
        // Recorded while the security screen is still showing, for comparison after the device
        // becomes secure.
        val start = navController.graph.startDestinationId

        keyguard.setIsDeviceSecure(true)
        // The resume checks security again; now that the device is secure, it should navigate back
        // to the start.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(start, navController.currentDestination?.id)

        // Navigating to the nested graph lands on its start, distributionCardsScreen, which a
        // resume must leave in place.
        navController.navigate(R.id.distribution_cards_navigation)
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.distributionCardsScreen, navController.currentDestination?.id)
    }

    @Test
    fun aNewerAppVersionAndAClockOffTheTrustedTimeAreShown() {
        session.setRemoteAppVersion(1404)
        // Six minutes is 360,000 ms. callback must already be set by the sign-in, or the !!
        // throws.
        app.appComponent.sessionInitializerProvider.get().callback!!.offsetMillis = 6 * 60_000L
        // The country configuration copies its allowed drift (none in the presets) on create; the
        // check on resume reads what the session holds then.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        // Set between create and start, so the threshold of 5 applies only to the resume check,
        // where the 6-minute offset is judged.
        session.setFraudDetectionThreshold(5)
        controller.start().postCreate(null).resume().visible()
        shadowOf(Looper.getMainLooper()).idle()

        // The two dialogs keep their titles in different views, so each is looked up by the first
        // id and then the second.
        val titles = ShadowDialog.getShownDialogs().map {
            it.findViewById<TextView>(R.id.title)?.text?.toString()
                ?: it.findViewById<TextView>(R.id.forceTimeSettingsTitle)?.text?.toString()
        }
        // The order matters: the update dialog must be shown before the time-settings one.
        assertEquals(listOf(app.getString(R.string.force_update_title), app.getString(R.string.force_time_settings_title)), titles)
    }

    @Test
    fun aVersionThatNeedsAFullSyncLogsOut() {
        // Stores 610 as the last-run version under the session preferences; commit writes it
        // synchronously, before the activity reads it.
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putString("app_version_key", "610").commit()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertEquals(LoginActivity::class.java.name, idleUntil { shadowOf(main).nextStartedActivity }.component!!.className)
        // Only the user is checked here, unlike the inactivity logout.
        assertNull(session.getUserLiveData().value)
    }
}
