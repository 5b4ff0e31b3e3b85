/*
 * Runs MainActivity under Robolectric against a local backend. Setup prepares the device, points
 * the session at the backend, signs in, sets the payment instrument to bank cards and only then
 * starts the activity. Each test taps one home button, drains the main looper and checks where the
 * nav controller ended up.
 */
package app.distribution.countries

import android.os.Looper
import android.view.View
import android.widget.TextView
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.tapTile

/**
 * Lebanon's nadia on the home grid: with bank cards, the cards distribution tile opens the report
 * flow (the generic distribute flow), as LebanonFlowNavigator says; a flow it does not offer stays home.
 */
@RunWith(RobolectricTestRunner::class)
class LebanonFlowsTest {

    /**
     * JUnit builds a new instance per test, so each test gets its own backend, stopped in stop().
     */
    private val backend = startBackend()
    private lateinit var main: MainActivity

    @Before
    fun signIn() {
        // The session must point at the backend before sign-in, or the login call would not reach
        // it.
        prepareDevice()
        pointSessionAt(backend)
        runBlocking { signInAs("nadia.khoury@example.org", "nadia-pass") }
        (RuntimeEnvironment.getApplication() as PitApplication).appComponent.sessionStorageProvider.get()
            .setPaymentInstrumentSubTypeAndItemType(PaymentInstrumentSubType.BANK_CARD)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the work posted to the main thread during setup, so the home screen is in place
        // before a test taps.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theCardsTileOpensTheReportFlow() {
        main.tapTile(R.id.pridaTiaBtn)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.distributeScreen, main.getNavController().currentDestination?.id)
    }

    @Test
    fun aFlowLebanonLacksIsNotAvailable() {
        main.findViewById<View>(R.id.phoneModificationBtn).performClick()
        // Moves the clock on by a second so that work posted with a delay, such as the snackbar,
        // has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The destination stays home and the snackbar shows the refusal text.
        assertEquals(R.id.homeScreen, main.getNavController().currentDestination?.id)
        assertEquals("This feature is not available",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
    }
}
