package pl.velvenix.wfppit.ui.common.screens.home

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import app.distribution.model2.DistributionEntity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.waitUntil

/**
 * A Guatemala user picks a flow on the home grid that the country's flow provider does not offer,
 * picks a site in the location chooser, and logs out from the drawer with a distribution not yet
 * uploaded.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFlowsTest {

    private val backend = startBackend()

    @After
    fun stop() = backend.stop()

    /** Signs the Guatemala user in, stores what the test gives, and opens the app on home. */
    private fun signInAndOpenHome(stored: suspend () -> Unit = {}): MainActivity {
        prepareDevice()
        pointSessionAt(backend)
        runBlocking {
            signInAs("ana.lopez@example.org", "ana-pass")
            stored()
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    @Test
    fun aFlowTheCountryLacksIsNotAvailableAndHomeStays() {
        val app = RuntimeEnvironment.getApplication() as PitApplication
        val session = app.appComponent.sessionStorageProvider.get()
        val main = signInAndOpenHome()

        // Final check: Guatemala has none.
        main.findViewById<View>(R.id.finalCheckBtn).performClick()
        // The clock moves too, so a snackbar left by an earlier test can leave and this one show
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.homeScreen, main.getNavController().currentDestination?.id)
        assertEquals("This feature is not available",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(FlowType.NOT_SELECTED, session.getFlow())
    }

    @Test
    fun theSitePickedInTheLocationChooserBecomesTheSessionsSite() {
        val app = RuntimeEnvironment.getApplication() as PitApplication
        val session = app.appComponent.sessionStorageProvider.get()
        val main = signInAndOpenHome()

        // The chooser's confirm sends the site's id under this key to the screen below it
        val home = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.primaryNavigationFragment!!
        home.parentFragmentManager.setFragmentResult("choose_location_request_key", bundleOf("site_id_key" to "gt-site-2"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("gt-site-2", session.getSiteId())
    }

    @Test
    fun loggingOutWithADistributionNotUploadedAsksForASyncFirst() {
        val app = RuntimeEnvironment.getApplication() as PitApplication
        val main = signInAndOpenHome {
            app.appComponent.pit2DatabaseProvider.get().distributionDao().insertDistribution(
                DistributionEntity(null, "4000000000000001", "b-1", "hh-1", "2024-03-02T10:00:00Z", "u-1", "gt-site-1"))
        }

        main.findViewById<View>(R.id.drawerLogoutButton).performClick()
        waitUntil(5_000) { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(main.getString(R.string.logout_synchronization_required_message),
            ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.confirmationDialogTitle).text.toString())
    }
}
