/*
 * Drives the card handout flow end to end under Robolectric against a backend started for each
 * test instance. Setup signs in with the SCOPECARD subtype at ns-site-1 in one call, seeds two
 * cards awaiting distribution for different households and one beneficiary in ns-hh-1, then starts
 * MainActivity and drains the main looper. openTheCardStep goes from the cards tile through the
 * personal ID scan to an open card scanner. The tests then type either the household's card, which
 * ends on the confirmation screen with one distribution row, or the other household's card, which
 * ends on a snackbar with no row.
 */
package pl.velvenix.wfppit.ui.countries.ns.pridatia

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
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
import org.robolectric.android.controller.ActivityController
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.database.types.ItemSubTypeEntity
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.boxItem
import pl.velvenix.wfppit.tap
import pl.velvenix.wfppit.tapTile
import pl.velvenix.wfppit.typeOnScanner
import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.HouseholdMembership
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.endActivity
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.waitUntil

/**
 * Northwest Syria's khaled hands a household its card from the home grid's cards tile: the collector's
 * personal ID typed on the scanner finds her, the card kept for her household read and handed out,
 * kept for the sync.
 */
@RunWith(RobolectricTestRunner::class)
class NSCardDistributionFlowTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val pit2 get() = app.appComponent.pit2DatabaseProvider.get()
    private lateinit var activity: ActivityController<MainActivity>
    private lateinit var main: MainActivity

    @Before
    fun openTheFlow() {
        prepareDevice()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        runBlocking {
            // Here the backend, subtype and site all go through this one signInAtSite call, not
            // through pointSessionAt and the session storage.
            signInAtSite(backend, "khaled.nasser@example.org", "khaled-pass", PaymentInstrumentSubType.SCOPECARD, "ns-site-1", null)
            // Both cards are FOR_DISTRIBUTION in box "BOX-NS-02". Only the ns-hh-1 card matches
            // the beneficiary saved below, and the ns-hh-2 card drives the refusal test.
            pit2.boxTabDao().insertItems(listOf(
                boxItem("i-ns-11", "9660000000000011", ItemSubTypeEntity.SCOPECARD, BoxTabEntity.FOR_DISTRIBUTION, "ns-hh-1", "BOX-NS-02"),
                boxItem("i-ns-12", "9660000000000012", ItemSubTypeEntity.SCOPECARD, BoxTabEntity.FOR_DISTRIBUTION, "ns-hh-2", "BOX-NS-02")))
            // The only beneficiary, b-ns-1, holds personal ID "NS-ID-0001" and belongs to ns-hh-1,
            // which is the household the distribution row must carry.
            BeneficiariesRepository(app.appComponent.pitDatabaseProvider.get().beneficiaryDao()).saveBeneficiary(Beneficiary("b-ns-1",
                "Huda Saleh", "Huda", "Saleh", listOf(HouseholdMembership("ns-hh-1", "Saleh", "")), null, null, null, "PERSONAL_ID",
                "NS-ID-0001", emptyList(), null, true))
        }
        // setup() runs the activity through create, start and resume. The looper is idled so that
        // posted work has run before the tile is tapped.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = activity.get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() = endActivity(activity, backend)

    private val currentDestination get() = main.getNavController().currentDestination?.id

    private fun click(id: Int) = main.tap(id)

    /**
     * Every code goes through the distribution scanner screen. next names the destination the flow
     * is expected on afterwards.
     */
    private fun type(code: String, next: Int) = main.typeOnScanner(R.id.nsDistributionScannerScreen, code, next)

    /** From the cards tile to the card step: Huda's personal ID read. */
    private fun openTheCardStep() {
        main.tapTile(R.id.pridaTiaBtn)
        assertEquals(R.id.nsPridaTiaScreen, currentDestination)
        click(R.id.documentLayout)
        // The personal ID returns the flow to the cards screen, where proceed opens the
        // beneficiary screen.
        type("NS-ID-0001", R.id.nsPridaTiaScreen)
        click(R.id.proceedBtn)
        assertEquals(R.id.nsPridaTiaBeneficiaryScreen, currentDestination)
        // The toolbar title confirms that the beneficiary screen was reached from the cards flow.
        assertEquals("Cards distribution", main.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        // The step ends with the card scanner opened, so each test's first type call goes straight
        // into it.
        click(R.id.scanCardLayout)
    }

    @Test
    fun theHouseholdsCardIsHandedToTheCollectorAndKeptForTheSync() {
        openTheCardStep()
        // This flow has no distribute button: an accepted card leads directly to the confirmation
        // screen.
        type("9660000000000011", R.id.nsPridaTiaConfirmationScreen)

        assertEquals("The card was distributed", main.findViewById<TextView>(R.id.message).text.toString())
        // single() fails unless exactly one row exists. That row must link the card, b-ns-1,
        // ns-hh-1 and the site chosen at sign-in.
        val distribution = runBlocking { pit2.distributionDao().getAll() }.single()
        assertEquals(listOf("9660000000000011", "b-ns-1", "ns-hh-1", "ns-site-1"),
            listOf(distribution.barcode, distribution.beneficiaryId, distribution.householdId, distribution.distributionSiteId))

        click(R.id.okBtn)
        assertEquals(R.id.homeScreen, currentDestination)
    }

    @Test
    fun anotherHouseholdsCardIsRefused() {
        openTheCardStep()
        // The ns-hh-2 card keeps the flow on the scanner screen.
        type("9660000000000012", R.id.nsDistributionScannerScreen)
        waitUntil(5_000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals("This instrument is not available for distribution",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        // A refused card writes no distribution row.
        assertTrue(runBlocking { pit2.distributionDao().getAll() }.isEmpty())
    }
}
