/*
 * Robolectric tests that drive the PIN hand-out flow end to end against a backend started per test
 * instance. Setup first seeds the second database with box items and the other database with a
 * beneficiary. It then sets the session's instrument subtype and site, builds MainActivity and
 * drains the main looper, so every test starts on the home screen with data already in place.
 * openThePinStep walks from the home tile through document, household and card entry to the PIN
 * scanner, asserting each destination on the way. Each test then types one PIN: the accepted one
 * must leave exactly one distribution row, and the refused one must leave a snackbar and no row.
 */
package pl.velvenix.wfppit.ui.countries.sy.scopecards.pinsdistribution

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
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.waitUntil

/**
 * Syria's omar hands a household the PIN of its scope card from the home grid's PINs tile: the
 * collector's ID document and household card typed on the scanner, the household's scope card, then
 * its PIN; Distribute keeps the PIN handed out for the sync and the confirmation shows whose it is.
 */
@RunWith(RobolectricTestRunner::class)
class SYPinsDistributionFlowTest {

    /**
     * Created with the test instance, and JUnit makes a new instance for each test, so no backend
     * is shared between tests; setup points the session at it.
     */
    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * A getter, so each read asks the provider again instead of holding one database object in the
     * field.
     */
    private val pit2 get() = app.appComponent.pit2DatabaseProvider.get()
    /**
     * Both lateinit fields are assigned only in openTheFlow; reading them before setup runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: ActivityController<MainActivity>
    private lateinit var main: MainActivity

    @Before
    fun openTheFlow() {
        prepareDevice()
        // Granted before the activity is built, so the permission is already held when the flow
        // reaches its scanner screens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        pointSessionAt(backend)
        // Sign-in and the DAO writes are suspend calls, and they run to completion here before the
        // activity exists, so the first screens read the seeded rows.
        runBlocking {
            signInAs("omar.haddad@example.org", "omar-pass")
            // Three rows in one box: household sy-hh-1's scope card already DISTRIBUTED, which the
            // card step still accepts; its PIN FOR_DISTRIBUTION; and a second household's PIN,
            // used only by the refusal test.
            pit2.boxTabDao().insertItems(listOf(
                item("i-sy-1", "9640000000000001", ItemSubTypeEntity.SCOPECARD, BoxTabEntity.DISTRIBUTED, "sy-hh-1"),
                item("i-sy-2", "9650000000000001", ItemSubTypeEntity.PIN, BoxTabEntity.FOR_DISTRIBUTION, "sy-hh-1"),
                item("i-sy-3", "9650000000000002", ItemSubTypeEntity.PIN, BoxTabEntity.FOR_DISTRIBUTION, "sy-hh-2")))
            // The beneficiary goes into the other database (pitDatabaseProvider, not pit2), with
            // document SY-ID-0101 and membership in sy-hh-1, which are the values openThePinStep
            // types.
            BeneficiariesRepository(app.appComponent.pitDatabaseProvider.get().beneficiaryDao()).saveBeneficiary(
                Beneficiary("b-sy-1", "Rana Khalil", "Rana", "Khalil", listOf(HouseholdMembership("sy-hh-1", "Khalil", "")),
                    null, null, null, "PERSONAL_ID", "SY-ID-0101", emptyList(), null, true))
        }
        // Set after sign-in and before launch; the site stored here is the distributionSiteId the
        // happy path later expects on the distribution row.
        app.appComponent.sessionStorageProvider.get().apply {
            setPaymentInstrumentSubTypeAndItemType(PaymentInstrumentSubType.SCOPECARD)
            setSiteId("sy-site-1")
        }
        // setup() drives the activity through create, start and resume, and the idle that follows
        // runs the work it posted, so the nav controller has reached home before any tap.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = activity.get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() = endActivity(activity, backend)

    /**
     * Fills in the shared box code, so the seeded rows differ only in id, barcode, subtype, tab
     * and household.
     */
    private fun item(id: String, barcode: String, subType: ItemSubTypeEntity, tab: BoxTabEntity, household: String) =
        boxItem(id, barcode, subType, tab, household, "BOX-SY-01")

    /**
     * Null when the nav controller has no destination; otherwise it is compared with the R.id
     * values of the screens.
     */
    private val currentDestination get() = main.getNavController().currentDestination?.id

    private fun click(id: Int) = main.tap(id)

    /** The code typed on the scanner, then the screen it goes on to. */
    private fun type(code: String, next: Int) = main.typeOnScanner(R.id.syPinsDistributionScannerScreen, code, next)

    /** The first document shown for the collector: its number and its bracketed name. */
    private fun firstDocumentShown() = listOf(main.findViewById<TextView>(R.id.documentNumber).text.toString(),
        main.findViewById<TextView>(R.id.documentName).text.toString())

    /**
     * From the PINs tile to the PIN step: Rana found by her ID and household card, her household's scope card read;
     * the card and PIN steps show her household under its household ID.
     */
    private fun openThePinStep() {
        main.tapTile(R.id.pinsDistributionBtn)
        assertEquals(R.id.syPinsDistributionStartScreen, currentDestination)
        click(R.id.documentLayout)
        // The second argument is the screen the scanner must return to, so typing the document
        // lands back on the start screen.
        type("SY-ID-0101", R.id.syPinsDistributionStartScreen)
        click(R.id.householdLayout)
        // Typed in upper case, while the seeded membership and the later assertions use the
        // lower-case household ID.
        type("SY-HH-1", R.id.syPinsDistributionStartScreen)
        click(R.id.proceedBtn)
        assertEquals(R.id.syPinsDistributionScanCardScreen, currentDestination)
        // Checked both before and after the card scan: the first document line shows the household
        // ID under the bracketed label.
        assertEquals(listOf("sy-hh-1", "(Household ID)"), firstDocumentShown())
        click(R.id.scanCardLayout)
        type("9640000000000001", R.id.syPinsDistributionScanPinScreen)
        assertEquals(listOf("sy-hh-1", "(Household ID)"), firstDocumentShown())
        // The helper ends with the PIN scanner opened, so a caller's first type() call goes
        // straight into it.
        click(R.id.scanPinLayout)
    }

    @Test
    fun theHouseholdsPinIsHandedToTheCollectorAndKeptForTheSync() {
        openThePinStep()
        // The PIN seeded for sy-hh-1, the household whose card was just scanned.
        type("9650000000000001", R.id.syPinsDistributionScanPinScreen)

        click(R.id.distributeBtn)
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.syPinsDistributionConfirmationScreen }
        assertEquals("The PIN was distributed", main.findViewById<TextView>(R.id.message).text.toString())
        // single() fails on zero rows or on more than one, so Distribute must record exactly one
        // distribution.
        val distribution = runBlocking { pit2.distributionDao().getAll() }.single()
        assertEquals(listOf("9650000000000001", "b-sy-1", "sy-hh-1", "sy-site-1"),
            listOf(distribution.barcode, distribution.beneficiaryId, distribution.householdId, distribution.distributionSiteId))

        // OK on the confirmation screen must return to the home screen.
        click(R.id.okBtn)
        assertEquals(R.id.homeScreen, currentDestination)
    }

    @Test
    fun anotherHouseholdsPinIsRefused() {
        openThePinStep()
        // The PIN seeded for sy-hh-2, so it does not belong to the household on screen; the
        // expected next screen is the scanner itself, because the refusal keeps it open.
        type("9650000000000002", R.id.syPinsDistributionScannerScreen)
        // findViewById returns null until the snackbar is attached, so the test waits for it
        // before reading its text.
        waitUntil(5_000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals("This instrument is not available for distribution",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.syPinsDistributionScannerScreen, currentDestination)
        // The refusal must write nothing to the distribution table.
        assertTrue(runBlocking { pit2.distributionDao().getAll() }.isEmpty())
    }
}
