/*
 * Drives the scope card light distribution flow from end to end under Robolectric, against a
 * backend started for the test. Setup signs in at td-site-1, syncs, and opens the home tile. Each
 * test then moves through the navigation graph by clicking views and idling the main looper, and
 * checks the destination after each step. chooseAchta takes a test from the start screen's search
 * tile, through the name search, the household pick and the document check, to the card check.
 * scanCard hands a code straight to the scanner fragment's camera callback. Results are read from
 * the screen, from the flow's shared view model and from the pit2 database, both before and after
 * a sync.
 */
package pl.velvenix.wfppit.ui.countries.td.scopecardsdistribution

import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.GridView
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.openHomeTile
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.syncInFlow
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView
import pl.velvenix.wfppit.waitUntil

/**
 * Chad's mahamat, synced at Chagoua market, gives scope cards light from the home grid's cards
 * tile: he searches the site's beneficiaries, picks who collects in the household, sees their ID
 * on record and gives them the card the scanner reads.
 */
@RunWith(RobolectricTestRunner::class)
class TDScopecardsDistributionFlowTest {

    /**
     * JUnit 4 builds a new instance of the class for every test, so each test starts its own
     * backend here, and stop() ends it.
     */
    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * This is a getter, so every access goes through the provider again instead of keeping a
     * reference; stop() closes whatever it returns.
     */
    private val pit2 get() = app.appComponent.pit2DatabaseProvider.get()
    /**
     * Set in openTheFlow from openHomeTile; the helpers and tests read views and the nav
     * controller through it.
     */
    private lateinit var main: MainActivity

    @Before
    fun openTheFlow() {
        // prepareDevice runs before sign-in; the sign-in and the sync are suspending helpers, so
        // they run inside runBlocking.
        prepareDevice()
        runBlocking {
            // The backend, the SCOPECARD_LIGHT subtype and td-site-1 given here are the ones the
            // stored distribution row is later checked against.
            signInAtSite(backend, "mahamat.idriss@example.org", "mahamat-pass", PaymentInstrumentSubType.SCOPECARD_LIGHT, "td-site-1")
            // Synced in the card distribution, he starts from the home grid.
            syncInFlow()
        }
        // chooseAchta expects this tile to have opened the flow's start screen.
        main = openHomeTile(R.id.pridaTiaBtn)
    }

    @After
    fun stop() {
        // Tear-down closes both databases reached through the providers, then stops this
        // instance's backend.
        pit2.close()
        app.appComponent.pitDatabaseProvider.get().close()
        backend.stop()
    }

    /**
     * This is null when the nav controller has no destination, so an assertEquals against an id
     * fails instead of throwing.
     */
    private val currentDestination get() = main.getNavController().currentDestination?.id

    /**
     * Looked up on every read from the back stack entry of the flow's nested graph, so the value
     * is the view model that the flow's screens share; getBackStackEntry throws if that graph is
     * no longer on the back stack.
     */
    private val viewModel: TDScopecardsDistributionViewModel
        get() = ViewModelProvider(main.getNavController().getBackStackEntry(R.id.td_scopecards_distribution_flow_navigation))[TDScopecardsDistributionViewModel::class.java]

    /** The search by fields, Achta picked from the names offered, Achta chosen in her household. */
    private fun chooseAchta() {
        // chooseAchta assumes it starts on the flow's start screen and leaves the test on the card
        // check screen.
        assertEquals(R.id.tdScopecardsDistributionStartScreen, currentDestination)
        // The grid's children are DocumentGridItemView rows; single() fails the test unless
        // exactly one has the type SEARCH_BY_FIELDS.
        val grid = main.findViewById<GridView>(R.id.gridView)
        (0 until grid.childCount).map { grid.getChildAt(it) as DocumentGridItemView }
            .single { it.document?.type == "SEARCH_BY_FIELDS" }.performClick()
        // Runs the queued main-looper work so that the navigation started by the click has
        // happened before the destination is asserted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.tdScopecardsSearchByScreen, currentDestination)
        val name = main.findViewById<AutoCompleteTextView>(R.id.enterNameEditText)
        // Typing before the beneficiaries are loaded would leave the adapter nothing to filter, so
        // the wait comes first.
        waitUntil(5_000, moveClock = false) { viewModel.value.beneficiaries.isNotEmpty() }
        name.setText("acht")
        // The adapter fills as the typed fragment filters the names, so the test polls until at
        // least one row is offered.
        waitUntil(5_000, moveClock = false) { (name.adapter?.count ?: 0) > 0 }
        // The first offered row is picked by calling the listener directly with position 0; the
        // parent and the view are null.
        name.onItemClickListener.onItemClick(null, null, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.tdScopecardsChooseBeneficiaryScreen, currentDestination)
        val spinner = main.findViewById<Spinner>(R.id.householdSpinner)
        // The household spinner has an empty first entry before the members, so index 1, set
        // below, is the first member.
        assertEquals(listOf("", "Achta Mahamat", "Moussa Abakar"), (0 until spinner.count).map { spinner.getItemAtPosition(it) })
        spinner.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.nextBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.tdScopecardsDocumentVerificationScreen, currentDestination)
        // The document number shown is the one on record for the beneficiary chosen in the
        // spinner.
        assertEquals("TD-1001", main.findViewById<TextView>(R.id.documentNumber).text.toString())
        main.findViewById<View>(R.id.proceedBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The card check screen is where scanCard starts.
        assertEquals(R.id.tdScopecardsCardVerificationScreen, currentDestination)
    }

    /** The card scanner opened from the card check, reading a code. */
    private fun scanCard(barcode: String) {
        // The card check screen's scan layout opens the scanner destination.
        main.findViewById<View>(R.id.scanCardLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.tdScopecardsDistributionScannerScreen, currentDestination)
        // The scanner fragment is found among the nav host's child fragments; single() fails if
        // there is none or more than one.
        val scanner = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments
            .filterIsInstance<TDScopecardsDistributionScannerScreen>().single()
        // Calls the camera's onCode callback directly with the code, so no camera frames are
        // needed; the !! fail at once if the camera or its callback is not set yet.
        scanner.scannerCamera!!.onCode!!(barcode)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aScopeCardIsGivenToTheBeneficiaryChosenInTheHousehold() {
        chooseAchta()

        // After this read the flow returns to the card check, which then names the beneficiary the
        // card will go to.
        scanCard("7200000000000001")
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.tdScopecardsCardVerificationScreen }
        assertEquals("Achta Mahamat", main.findViewById<TextView>(R.id.beneficiaryName).text.toString())
        // Distribute records the handover and moves on to the confirmation screen.
        main.findViewById<View>(R.id.distributeBtn).performClick()
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.tdScopecardsConfirmationScreen }

        assertEquals("Achta Mahamat", main.findViewById<TextView>(R.id.beneficiaryName).text.toString())
        assertEquals("Mahamat Idriss", main.findViewById<TextView>(R.id.distributorName).text.toString())
        // Exactly one local distribution row must exist, and it ties the scanned barcode to the
        // beneficiary, the household and the site used at sign-in.
        val distribution = runBlocking { pit2.distributionDao().getAll() }.single()
        assertEquals(listOf("7200000000000001", "b-td-1", "td-hh-1", "td-site-1"),
            listOf(distribution.barcode, distribution.beneficiaryId, distribution.householdId, distribution.distributionSiteId))

        // The sync sends it: the card comes back down as distributed to the household.
        runBlocking { app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = false, method = false) }
        // After the sync the card's box tab row reads DISTRIBUTED with the household id.
        val card = runBlocking { pit2.boxTabDao().getItemByBarcode("7200000000000001") }!!
        assertEquals(listOf(BoxTabEntity.DISTRIBUTED, "td-hh-1"), listOf(card.boxTab, card.householdId))
        // An empty local distribution table after the sync shows that the row was sent and
        // removed.
        assertEquals(emptyList<Any>(), runBlocking { pit2.distributionDao().getAll() })

        // OK on the confirmation returns to the flow's start screen, ready for the next
        // beneficiary.
        main.findViewById<View>(R.id.okBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.tdScopecardsDistributionStartScreen, currentDestination)
    }

    @Test
    fun aCardAlreadyHandedOutIsRefused() {
        chooseAchta()

        // The wait below is on the snackbar rather than a destination, because a refused code
        // keeps the scanner on screen.
        scanCard("7200000000000009")
        waitUntil(5_000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals("This beneficiary has already received a card",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.tdScopecardsDistributionScannerScreen, currentDestination)
        // A refusal sets no payment instrument in the shared view model.
        assertEquals(null, viewModel.value.paymentInstrument)
        assertEquals(emptyList<Any>(), runBlocking { pit2.distributionDao().getAll() })
        // A code typed turns the scanner's OK on.
        main.findViewById<EditText>(R.id.codeInput).setText("7200000000000001")
        // After the refusal the scanner still accepts a typed code: a code in the input enables
        // OK.
        assertTrue(main.findViewById<View>(R.id.okButton).isEnabled)
    }

    @Test
    fun twoBeneficiariesOfOneNameWithOtherIdsAreBothOffered() {
        // A second Achta Mahamat, with another ID, kept once the start screen's load is done.
        waitUntil(5_000, moveClock = false) { viewModel.value.beneficiaries.isNotEmpty() && !viewModel.value.isLoading }
        // Copies the stored b-td-1 beneficiary with a new id and ID number, so the two records
        // share a name and differ only in id and document.
        val pit = app.appComponent.pitDatabaseProvider.get()
        runBlocking { pit.beneficiaryDao().insertBeneficiaries(
            arrayListOf(pit.beneficiaryDao().getBeneficiaryById("b-td-1")!!.toBeneficiary().copy(id = "b-td-9", idNumber = "TD-1009"))) }
        // The same search tile as in chooseAchta opens the search screen.
        val grid = main.findViewById<GridView>(R.id.gridView)
        (0 until grid.childCount).map { grid.getChildAt(it) as DocumentGridItemView }
            .single { it.document?.type == "SEARCH_BY_FIELDS" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val name = main.findViewById<AutoCompleteTextView>(R.id.enterNameEditText)
        // Waiting for b-td-9 in the view model shows the inserted copy was read before the name is
        // typed.
        waitUntil(5_000, moveClock = false) { viewModel.value.beneficiaries.any { it.id == "b-td-9" } }
        name.setText("acht")
        // offered is a lambda, so each call reads the adapter again; the ids are sorted so the
        // check does not depend on row order.
        val offered = { (0 until (name.adapter?.count ?: 0)).map { (name.adapter.getItem(it) as Beneficiary).id }.sorted() }
        // Two rows, one for each id, are expected, even though the names are the same.
        waitUntil(2_000, moveClock = false) { offered().size == 2 }

        assertEquals(listOf("b-td-1", "b-td-9"), offered())
    }
}
