/*
 * Robolectric tests of the home screen's flow tiles and drawer for one signed-in user. Most tests
 * go through signInAndOpenHome. It prepares the device, points the session at the per-test
 * backend, signs in and runs an optional suspend block inside the same runBlocking before
 * MainActivity is built, so anything the block stores is in place when home first loads. Each test
 * then clicks a tile or drawer button and idles or polls the main looper. It checks the navigation
 * destination together with the flow and site in session storage, or rows in the local database.
 */
package pl.velvenix.wfppit.ui.common.screens.home

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.distribution.model2.DistributionEntity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.idleUntil
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.pickSite
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.tap
import pl.velvenix.wfppit.ui.common.screens.chooselocation.ChooseLocationDialog
import pl.velvenix.wfppit.ui.common.screens.login.LoginActivity
import pl.velvenix.wfppit.waitFor
import pl.velvenix.wfppit.waitUntil

/**
 * A Guatemala user picks a flow on the home grid that the country's flow provider does not offer,
 * signs in and starts cards distribution at the site picked in the location chooser (or cancels
 * the chooser), and logs out from the drawer with a distribution not yet uploaded.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFlowsTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * A getter rather than a stored value, so each read asks the provider again instead of holding
     * the first instance it returned.
     */
    private val session get() = app.appComponent.sessionStorageProvider.get()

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
        val main = signInAndOpenHome()

        // Final check: Guatemala has none.
        main.findViewById<View>(R.id.finalCheckBtn).performClick()
        // The clock moves too, so a snackbar left by an earlier test can leave and this one show
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.homeScreen, main.getNavController().currentDestination?.id)
        assertEquals("This feature is not available",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        // The flow stays NOT_SELECTED, so the refused tile stored nothing in the session.
        assertEquals(FlowType.NOT_SELECTED, session.getFlow())
    }

    @Test
    fun cardsDistributionAsksForTheSiteAndSyncsItsBeneficiaries() {
        // This test signs in through the login form instead of signInAs, so the form's own sign-in
        // path is exercised.
        prepareDevice()
        pointSessionAt(backend)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TextView>(R.id.login).text = "ana.lopez@example.org"
        login.findViewById<TextView>(R.id.password).text = "ana-pass"
        login.findViewById<View>(R.id.loginButton).performClick()
        // MainActivity is built from the intent that idleUntil obtains by polling the login
        // activity's next started activity, so it receives what the login hands over.
        val main = Robolectric.buildActivity(MainActivity::class.java, idleUntil { shadowOf(login).nextStartedActivity }).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Cards distribution opens the location chooser first; the flow opens at the site picked.
        main.findViewById<View>(R.id.pridaTiaBtn).performClick()
        assertEquals(R.id.chooseLocationDialog, main.getNavController().currentDestination?.id)
        main.pickSite("Salcaja school")
        main.waitFor(R.id.gtVerificationMethodScreen)
        // Site and flow are paired so that one assertion reports both; gt-site-1 is the site
        // picked by name above.
        assertEquals("gt-site-1" to FlowType.CARDS_DISTRIBUTION, session.getSiteId() to session.getFlow())

        // Back on home, the drawer's sync brings the site's beneficiaries down.
        main.onBackPressedDispatcher.onBackPressed()
        main.waitFor(R.id.homeScreen)
        main.tap(R.id.drawerSyncButton)
        val db = app.appComponent.pit2DatabaseProvider.get()
        // The sync is awaited by polling the beneficiary table, for at most 10 000 ms, until it is
        // not empty. The ids are then compared as a set so row order does not matter.
        waitUntil(10_000) { runBlocking { db.beneficiaryDao().getAllBeneficiaries() }.isNotEmpty() }
        assertEquals(setOf("b-1", "b-2"), runBlocking { db.beneficiaryDao().getAllBeneficiaries() }.map { it.beneficiary.id }.toSet())
    }

    @Test
    fun cancellingTheLocationChooserLeavesHomeAsItWas() {
        // A site is stored before home opens, so the end of the test can check that cancelling
        // left it at gt-site-2.
        val main = signInAndOpenHome { session.setSiteId("gt-site-2") }

        main.findViewById<View>(R.id.pridaTiaBtn).performClick()
        assertEquals(R.id.chooseLocationDialog, main.getNavController().currentDestination?.id)
        idleFrames()
        // The chooser is looked up among the nav host's child fragments. single() fails the test
        // if there is none or more than one.
        val chooser = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments
            .filterIsInstance<ChooseLocationDialog>().single()
        // Inside the chooser, one child fragment holds another. The inner one's view is where
        // composeRoot finds the Compose content with the Cancel text.
        val search = chooser.childFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val root = composeRoot(search.requireView())!!
        // Compose text may take several frames to appear, so frames are idled on each poll, for up
        // to 5 000 ms, until Cancel is among the texts.
        waitUntil(5_000) { idleFrames(); "Cancel" in composeTexts(root) }
        clickComposeText(root, "Cancel")
        waitUntil(2_000) { main.getNavController().currentDestination?.id == R.id.homeScreen }

        assertEquals(R.id.homeScreen, main.getNavController().currentDestination?.id)
        assertFalse(main.isFinishing)
        // The stored site is still gt-site-2 and no flow was chosen, so cancelling changed nothing
        // in the session.
        assertEquals("gt-site-2" to FlowType.NOT_SELECTED, session.getSiteId() to session.getFlow())
    }

    @Test
    fun loggingOutWithADistributionNotUploadedAsksForASyncFirst() {
        val main = signInAndOpenHome {
            // A distribution row inserted before home opens is one that has not been uploaded,
            // which is what makes logout ask for a sync.
            app.appComponent.pit2DatabaseProvider.get().distributionDao().insertDistribution(
                DistributionEntity(null, "4000000000000001", "b-1", "hh-1", "2024-03-02T10:00:00Z", "u-1", "gt-site-1"))
        }

        main.findViewById<View>(R.id.drawerLogoutButton).performClick()
        // The dialog is polled for up to 5 000 ms rather than after a single idle. Its
        // confirmationDialogTitle view carries the message checked next.
        waitUntil(5_000) { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(main.getString(R.string.logout_synchronization_required_message),
            ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(R.id.confirmationDialogTitle).text.toString())
    }
}
