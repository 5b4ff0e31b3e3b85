/*
 * Drives the PIN handout flow end to end under Robolectric against a backend started for each test
 * instance. Setup signs in, seeds three box items and two members of household ns-hh-1, sets the
 * session's instrument subtype and site, then starts MainActivity and drains the main looper.
 * openThePinStep goes from the PINs tile through the household ID and the card to the PIN step.
 * From there each test scans a PIN and checks either the one distribution row written or the
 * refusal snackbar with no row. stop releases the activity and the backend together.
 */
package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * Northwest Syria's khaled hands a household its PIN from the home grid's PINs tile: the household's ID
 * typed on the scanner finds its two members, its card read, the second member chosen to collect, the
 * household's PIN read and handed out, kept for the sync.
 */
@RunWith(RobolectricTestRunner::class)
class NSPinsDistributionFlowTest {

    /**
     * JUnit builds a fresh instance for every test method, so each test gets its own backend,
     * which stop shuts down with the activity.
     */
    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * This is a getter, not a stored value, so every access asks the provider again and no
     * database handle is kept in a field.
     */
    private val pit2 get() = app.appComponent.pit2DatabaseProvider.get()
    private lateinit var activity: ActivityController<MainActivity>
    private lateinit var main: MainActivity

    @Before
    fun openTheFlow() {
        prepareDevice()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The session is pointed at this test's backend before signInAs runs in the block below.
        pointSessionAt(backend)
        runBlocking {
            signInAs("khaled.nasser@example.org", "khaled-pass")
            // The card for ns-hh-1 is already DISTRIBUTED, and it is the card openThePinStep
            // types. The PIN ending 0001 is the one that household may receive. The PIN ending
            // 0002 belongs to ns-hh-2 and drives the refusal test.
            pit2.boxTabDao().insertItems(listOf(
                item("i-ns-1", "9660000000000001", ItemSubTypeEntity.SCOPECARD, BoxTabEntity.DISTRIBUTED, "ns-hh-1"),
                item("i-ns-2", "9670000000000001", ItemSubTypeEntity.PIN, BoxTabEntity.FOR_DISTRIBUTION, "ns-hh-1"),
                item("i-ns-3", "9670000000000002", ItemSubTypeEntity.PIN, BoxTabEntity.FOR_DISTRIBUTION, "ns-hh-2")))
            val beneficiaries = BeneficiariesRepository(app.appComponent.pitDatabaseProvider.get().beneficiaryDao())
            // Both members are built by member and so both belong to ns-hh-1, which gives the PIN
            // step two people to choose from. The second, b-ns-2, is the one the first test
            // selects.
            beneficiaries.saveBeneficiary(member("b-ns-1", "Huda Saleh", "NS-ID-0001"))
            beneficiaries.saveBeneficiary(member("b-ns-2", "Sami Saleh", "NS-ID-0002"))
        }
        // The site set here reappears as the distribution row's distributionSiteId, "ns-site-1",
        // in the first test.
        app.appComponent.sessionStorageProvider.get().apply {
            setPaymentInstrumentSubTypeAndItemType(PaymentInstrumentSubType.SCOPECARD)
            setSiteId("ns-site-1")
        }
        // setup() carries the activity through create, start and resume. Idling the main looper
        // then runs whatever those steps posted, before tapTile is used.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = activity.get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() = endActivity(activity, backend)

    /**
     * The first name is the text before the first space, so "Sami Saleh" gives "Sami". The last
     * name and the single membership in ns-hh-1 are the same for every member built here.
     */
    private fun member(id: String, name: String, idNumber: String) = Beneficiary(id, name, name.substringBefore(' '), "Saleh",
        listOf(HouseholdMembership("ns-hh-1", "Saleh", "")), null, null, null, "PERSONAL_ID", idNumber, emptyList(), null, true)

    /**
     * Every item goes into the same box, "BOX-NS-01".
     */
    private fun item(id: String, barcode: String, subType: ItemSubTypeEntity, tab: BoxTabEntity, household: String) =
        boxItem(id, barcode, subType, tab, household, "BOX-NS-01")

    /**
     * Null when the nav controller has no current destination, so an equality check against any id
     * then fails.
     */
    private val currentDestination get() = main.getNavController().currentDestination?.id

    private fun click(id: Int) = main.tap(id)

    /**
     * Every code goes through the PINs scanner screen. next is the destination the flow is
     * expected on after the code.
     */
    private fun type(code: String, next: Int) = main.typeOnScanner(R.id.nsPinsDistributionScannerScreen, code, next)

    /** From the PINs tile to the PIN step: the Saleh household read, its card read. */
    private fun openThePinStep() {
        main.tapTile(R.id.pinsDistributionBtn)
        assertEquals(R.id.nsPinsDistributionScreen, currentDestination)
        // The household ID "NS-HH-1" is typed in the scanner opened from the document row and
        // returns to the PINs screen. Proceed then moves on to the card step.
        click(R.id.documentLayout)
        type("NS-HH-1", R.id.nsPinsDistributionScreen)
        click(R.id.proceedBtn)
        assertEquals(R.id.nsPinsDistributionScanCardScreen, currentDestination)
        // The card typed here is ns-hh-1's already DISTRIBUTED card, and accepting it moves the
        // flow to the PIN step.
        click(R.id.scanCardLayout)
        type("9660000000000001", R.id.nsPinsDistributionScanPinScreen)
    }

    @Test
    fun theHouseholdsPinIsHandedToTheMemberChosenAndKeptForTheSync() {
        openThePinStep()
        // Index 1 is the second member. Idling lets the selection settle before the PIN is
        // scanned, which is why the row records b-ns-2.
        main.findViewById<Spinner>(R.id.selectBeneficiarySpinner).setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        click(R.id.scanPinLayout)
        // The household's own PIN leaves the flow on the PIN step, where distribute is the next
        // action.
        type("9670000000000001", R.id.nsPinsDistributionScanPinScreen)

        click(R.id.distributeBtn)
        // The confirmation screen is awaited, bounded by 5_000, rather than asserted straight
        // after the click.
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.nsPinsDistributionConfirmationScreen }
        assertEquals("The PIN was distributed", main.findViewById<TextView>(R.id.message).text.toString())
        // single() fails the test unless exactly one distribution row exists.
        val distribution = runBlocking { pit2.distributionDao().getAll() }.single()
        assertEquals(listOf("9670000000000001", "b-ns-2", "ns-hh-1", "ns-site-1"),
            listOf(distribution.barcode, distribution.beneficiaryId, distribution.householdId, distribution.distributionSiteId))

        click(R.id.okBtn)
        assertEquals(R.id.homeScreen, currentDestination)
    }

    @Test
    fun anotherHouseholdsPinIsRefused() {
        openThePinStep()
        click(R.id.scanPinLayout)
        // The PIN of ns-hh-2 keeps the flow on the scanner screen instead of returning to the PIN
        // step.
        type("9670000000000002", R.id.nsPinsDistributionScannerScreen)
        waitUntil(5_000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals("This instrument is not available for distribution",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        // A refused PIN writes no distribution row.
        assertTrue(runBlocking { pit2.distributionDao().getAll() }.isEmpty())
        // The scanner's OK follows the code typed: off while it is blank.
        main.findViewById<EditText>(R.id.codeInput).setText(" ")
        // A lone space counts as blank, so OK stays disabled even though the field holds a
        // character.
        assertFalse(main.findViewById<View>(R.id.okBtn).isEnabled)
    }
}
