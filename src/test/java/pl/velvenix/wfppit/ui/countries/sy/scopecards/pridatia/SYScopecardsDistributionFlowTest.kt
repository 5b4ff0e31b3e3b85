/*
 * Robolectric tests that drive the scope card hand-out flow against a backend started per test
 * instance. Setup signs in at the site with the SCOPECARD subtype and seeds two scope cards for
 * one household, one FOR_DISTRIBUTION and one already DISTRIBUTED. It also saves a beneficiary,
 * launches MainActivity and taps the cards tile, so every test begins on the distribute screen.
 * openTheCardStep enters the document and household and opens the card scanner. The accepted card
 * must leave exactly one distribution row; the already handed-out card must leave a snackbar and
 * no row.
 */
package pl.velvenix.wfppit.ui.countries.sy.scopecards.pridatia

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
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.endActivity
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.snackbarText
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.waitUntil

/**
 * Syria's omar hands a household its scope card from the home grid's cards tile: the collector's ID
 * document and household card typed on the scanner, then the household's scope card; Distribute keeps the
 * card handed out for the sync and the confirmation shows it.
 */
@RunWith(RobolectricTestRunner::class)
class SYScopecardsDistributionFlowTest {

    /**
     * Made per test instance, and endActivity receives it together with the activity controller
     * after each test.
     */
    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * A getter, so each read asks the provider again instead of holding one database object.
     */
    private val pit2 get() = app.appComponent.pit2DatabaseProvider.get()
    private lateinit var activity: ActivityController<MainActivity>
    private lateinit var main: MainActivity

    @Before
    fun openTheFlow() {
        prepareDevice()
        // Granted before the activity is built, so the permission is already held when the card
        // scanner opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        runBlocking {
            // One suspend call signs in against the backend with the instrument subtype, site and
            // flow type; the site given here is the one the happy path expects on the distribution
            // row.
            signInAtSite(backend, "omar.haddad@example.org", "omar-pass", PaymentInstrumentSubType.SCOPECARD, "sy-site-1", FlowType.NOT_SELECTED)
            // Both cards belong to sy-hh-1 in box BOX-SY-02; i-sy-4 can still be handed out, while
            // i-sy-5 is already DISTRIBUTED and drives the refusal test.
            pit2.boxTabDao().insertItems(listOf(
                boxItem("i-sy-4", "9640000000000004", ItemSubTypeEntity.SCOPECARD, BoxTabEntity.FOR_DISTRIBUTION, "sy-hh-1", "BOX-SY-02"),
                boxItem("i-sy-5", "9640000000000005", ItemSubTypeEntity.SCOPECARD, BoxTabEntity.DISTRIBUTED, "sy-hh-1", "BOX-SY-02")))
            // Saved in the other database with document SY-ID-0101 in sy-hh-1, the values
            // openTheCardStep types.
            BeneficiariesRepository(app.appComponent.pitDatabaseProvider.get().beneficiaryDao()).saveBeneficiary(
                Beneficiary("b-sy-1", "Rana Khalil", "Rana", "Khalil", listOf(HouseholdMembership("sy-hh-1", "Khalil", "")),
                    null, null, null, "PERSONAL_ID", "SY-ID-0101", emptyList(), null, true))
        }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = activity.get()
        // Runs the work posted during launch so the home grid is in place before its tile is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle()
        // The tile is tapped in setup, so openTheCardStep can start by asserting the distribute
        // screen.
        main.tapTile(R.id.pridaTiaBtn)
    }

    @After
    fun stop() = endActivity(activity, backend)

    private val currentDestination get() = main.getNavController().currentDestination?.id

    private fun click(id: Int) = main.tap(id)

    /** The code typed on the scanner, then the screen it goes on to. */
    private fun type(code: String, next: Int) = main.typeOnScanner(R.id.syScopecardsDistributionScannerScreen, code, next)

    /** From the cards tile to the card step: Rana found by her ID and household card. */
    private fun openTheCardStep() {
        // Fails at once if the tap in setup did not reach the distribute screen.
        assertEquals(R.id.syScopecardsDistributeScreen, currentDestination)
        click(R.id.documentLayout)
        type("SY-ID-0101", R.id.syScopecardsDistributeScreen)
        click(R.id.householdLayout)
        // Upper case on input, while the stored membership and the saved row use sy-hh-1.
        type("SY-HH-1", R.id.syScopecardsDistributeScreen)
        click(R.id.proceedBtn)
        assertEquals(R.id.syScopecardsDistributionBeneficiaryScreen, currentDestination)
        // Leaves the card scanner open, so the caller's type() goes straight into it.
        click(R.id.scanCardView)
    }

    @Test
    fun theHouseholdsScopeCardIsHandedToTheCollectorAndKeptForTheSync() {
        openTheCardStep()
        // An accepted card returns to the beneficiary screen, where Distribute is offered.
        type("9640000000000004", R.id.syScopecardsDistributionBeneficiaryScreen)

        click(R.id.distributeButton)
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.syScopecardsDistributionConfirmationScreen }
        assertEquals("The card was distributed", main.findViewById<TextView>(R.id.message).text.toString())
        // single() fails on zero rows or on more than one, so exactly one distribution must be
        // written.
        val distribution = runBlocking { pit2.distributionDao().getAll() }.single()
        assertEquals(listOf("9640000000000004", "b-sy-1", "sy-hh-1", "sy-site-1"),
            listOf(distribution.barcode, distribution.beneficiaryId, distribution.householdId, distribution.distributionSiteId))

        click(R.id.okBtn)
        assertEquals(R.id.homeScreen, currentDestination)
    }

    @Test
    fun aCardAlreadyHandedOutIsRefused() {
        openTheCardStep()
        // A refused card keeps the scanner as the current screen, which is why the scanner is also
        // the expected next screen here.
        type("9640000000000005", R.id.syScopecardsDistributionScannerScreen)

        assertEquals("This instrument is not available for distribution", snackbarText(main))
        // The refusal must write no distribution row.
        assertTrue(runBlocking { pit2.distributionDao().getAll() }.isEmpty())
    }
}
