/*
 * Robolectric tests of the login screen: a form sign-in that hands over to MainActivity, a form
 * sign-in with the user name left empty, and a single sign-on result that carries an error. setUp
 * prepares the device and points the session at the backend before every test, so each
 * LoginActivity talks to that backend from creation. Each test then drives the form or the
 * activity's authLauncher. It checks either the next started activity and the home grid's visible
 * tiles, or that an error text is shown and no user was put in the session.
 */
package pl.velvenix.wfppit.ui.common.screens.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import java.time.Duration
import net.openid.appauth.AuthorizationException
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
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.idleUntil
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.ui.common.customviews.FlowGridView

/**
 * The start as a user goes through it: the launcher shows the login form, a user of the backend
 * stand-in signs in and lands on the home grid of the flows the user's permissions allow.
 */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * A getter, so every read goes back to the provider for the session storage.
     */
    private val session get() = app.appComponent.sessionStorageProvider.get()

    @Before
    fun setUp() {
        prepareDevice()
        pointSessionAt(backend)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aUserSignsInAndSeesTheFlowsTheirPermissionsAllow() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TextView>(R.id.login).text = "ana.lopez@example.org"
        login.findViewById<TextView>(R.id.password).text = "ana-pass"
        login.findViewById<View>(R.id.loginButton).performClick()
        // The login hands over by starting an activity. idleUntil yields that intent, which is
        // checked to target MainActivity and then used to build it.
        idleUntil { shadowOf(login).nextStartedActivity }.let { next ->
            assertEquals(MainActivity::class.java.name, next.component!!.className)
            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            shadowOf(Looper.getMainLooper()).idle()

            val grid = main.findViewById<FlowGridView>(R.id.flowGrid)
            // All ten tile ids are filtered down to the visible ones, keeping this order. The
            // comparison below therefore also catches a tile that shows when it should be hidden.
            val shown = listOf(R.id.srfBtn, R.id.eligibilityCheckBtn, R.id.pridaTiaBtn, R.id.pinsDistributionBtn,
                R.id.finalCheckBtn, R.id.reportAsLostBtn, R.id.phoneModificationBtn, R.id.verificationBtn,
                R.id.disbursementDistributionBtn, R.id.disbursementFinalCheckBtn)
                .filter { grid.findViewById<View>(it).isVisible }
            // Five of the ten tiles are expected to be visible for this user's permissions.
            assertEquals(listOf(R.id.srfBtn, R.id.eligibilityCheckBtn, R.id.pridaTiaBtn, R.id.finalCheckBtn, R.id.reportAsLostBtn), shown)
            assertEquals("Ana Lopez", main.findViewById<TextView>(R.id.drawerNameText).text.toString())
        }
    }

    @Test
    fun signingInWithoutAUserNameShowsWhatIsMissing() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TextView>(R.id.password).text = "ana-pass"
        login.findViewById<View>(R.id.loginButton).performClick()
        // The clock moves too, so a snackbar left by an earlier test can leave and this one show
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // Filtering the window's texts to this one string and comparing with a one-element list
        // checks that it is shown exactly once.
        assertEquals(listOf(login.getString(R.string.email_and_password_required)), texts(login.window.decorView)
            .filter { it == login.getString(R.string.email_and_password_required) })
        // The session's user live data still holds null, so no user was stored by the failed
        // attempt.
        assertNull(session.getUserLiveData().value)
    }

    @Test
    fun aSingleSignOnThatComesBackWithAnErrorSaysSo() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The launcher is started directly with a plain ACTION_VIEW intent; the result of the
        // activity it starts is then fed back by hand.
        login.authLauncher.launch(Intent(Intent.ACTION_VIEW))
        val signIn = shadowOf(login).nextStartedActivityForResult
        // The result code is RESULT_OK, but the data is an ACCESS_DENIED error intent, so the
        // screen must read the error from the data rather than trust the code.
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK,
            AuthorizationException.AuthorizationRequestErrors.ACCESS_DENIED.toIntent())
        // Moving the clock one second gives the error snackbar time to show, as in the test above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(listOf(login.getString(R.string.something_went_wrong)), texts(login.window.decorView)
            .filter { it == login.getString(R.string.something_went_wrong) })
        assertNull(session.getUserLiveData().value)
    }
}
