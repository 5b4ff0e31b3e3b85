/*
 * Robolectric tests of the no-access screen's two ways out. signIn runs before each test and signs
 * in. openNoAccess builds MainActivity, navigates straight to the no-access destination and checks
 * its message. networkBack sets the network monitor's isConnected to true and idles the looper,
 * after which the screen has checked the user's rights again. With the signed-in user's
 * permissions it goes home; with an empty permission list it stays. The logout button must start
 * LoginActivity.
 */
package pl.velvenix.wfppit.ui.common.screens.noaccess

import android.content.Intent
import android.os.Looper
import android.view.View
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.ui.common.screens.login.LoginActivity
import pl.velvenix.wfppit.waitUntil

/**
 * The no-access screen (nothing in the tree opens it, so it is opened by its destination): once the
 * network is back it checks the user's rights again; its button signs out.
 */
@RunWith(RobolectricTestRunner::class)
class NoAccessScreenTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication

    @Before
    fun signIn() = runBlocking {
        prepareDevice()
        pointSessionAt(backend)
        signInAs("ana.lopez@example.org", "ana-pass")
    }

    @After
    fun stop() = backend.stop()

    private fun openNoAccess(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Navigating by destination id puts the screen on top of home, which MainActivity opened
        // first.
        main.getNavController().navigate(R.id.noAccessScreen)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(app.getString(R.string.you_do_not_have_access_to_this_tool) in texts(main.window.decorView))
        return main
    }

    private fun networkBack() {
        // The screen reacts to this value turning true; idling the looper lets the rights check
        // run before the caller asserts.
        app.appComponent.networkMonitorProvider.get().isConnected.value = true
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aUserWithRightsGoesHomeOnceTheNetworkIsBack() {
        val main = openNoAccess()
        networkBack()
        assertEquals(R.id.homeScreen, main.getNavController().currentDestination?.id)
    }

    @Test
    fun aUserWithoutRightsStays() {
        // Permissions are emptied before the screen opens, so the rights check that follows finds
        // none.
        app.appComponent.sessionStorageProvider.get().setPermissions(emptyList())
        val main = openNoAccess()
        networkBack()
        assertEquals(R.id.noAccessScreen, main.getNavController().currentDestination?.id)
    }

    @Test
    fun theButtonSignsOut() {
        val main = openNoAccess()
        main.findViewById<View>(R.id.noAccessLogoutBtn).performClick()
        var started: Intent? = null
        // The started activity is polled for up to 5 000 ms with moveClock set to false, and kept
        // in started for the assertion.
        waitUntil(5_000, moveClock = false) { started = shadowOf(main).nextStartedActivity; started != null }
        assertEquals(LoginActivity::class.java.name, started?.component?.className)
    }
}
