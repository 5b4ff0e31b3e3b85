/*
 * Drives bank card distribution under Robolectric without a sync: setup inserts two items of one
 * box into the item table, one waiting for distribution and one already distributed, saves one
 * beneficiary with one household, and sets the session to bank cards at one site before building
 * MainActivity. The helper findNgoziByName taps a tile, checks the verification methods offered
 * and searches by name to reach that tile's beneficiary screen. The tests then feed a card to the
 * scanner's callback or type it into its field, or enter PIN digits, checking navigation,
 * snackbars and the stored distributions.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.GridView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.distribution.model2.ItemEntity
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
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.database.types.ItemPhaseEntity
import pl.velvenix.database.types.ItemSubTypeEntity
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.HouseholdMembership
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.DistributePinsBeneficiaryScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.enterdigits.EnterDigitsScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.scanner.DistributeScannerScreen
import pl.velvenix.wfppit.tapTile
import pl.velvenix.wfppit.waitUntil

/**
 * Nigeria's chinedu gives bank cards from the home grid: the distribution opens on the verification
 * methods the configuration offers; the search by fields finds the beneficiary, who is given a card
 * of BOX-NG-01 read by the distribute scanner's camera (the code handed to its camera callback as a
 * read frame would) or typed into its field.
 */
@RunWith(RobolectricTestRunner::class)
class NGDistributionFlowTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val pit2 get() = app.appComponent.pit2DatabaseProvider.get()
    private lateinit var main: MainActivity

    @Before
    fun openTheFlow() {
        prepareDevice()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        pointSessionAt(backend)
        runBlocking {
            signInAs("chinedu.okafor@example.org", "chinedu-pass")
            // One card can be given (FOR_DISTRIBUTION) and one must be refused (DISTRIBUTED).
            pit2.boxTabDao().insertItems(listOf(
                item("i-ng-1", "2340000000000001", BoxTabEntity.FOR_DISTRIBUTION),
                item("i-ng-9", "2340000000000009", BoxTabEntity.DISTRIBUTED)))
            // The beneficiary belongs to one household, whose id the distribution records later.
            BeneficiariesRepository(app.appComponent.pitDatabaseProvider.get().beneficiaryDao()).saveBeneficiary(
                Beneficiary("b-ng-1", "Ngozi Eze", "Ngozi", "Eze", listOf(HouseholdMembership("ng-hh-1", "Eze", "")),
                    null, null, null, null, null, emptyList(), null, true))
        }
        // Set after the data is in place and before the activity is built.
        app.appComponent.sessionStorageProvider.get().apply {
            setPaymentInstrumentSubTypeAndItemType(PaymentInstrumentSubType.BANK_CARD)
            setSiteId("ng-site-1")
        }
        // setup() takes the activity through its start lifecycle; idling lets the first navigation
        // settle before a tile is tapped.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() {
        pit2.close()
        app.appComponent.pitDatabaseProvider.get().close()
        backend.stop()
    }

    /**
     * All items share box BOX-NG-01, the BANK_CARD subtype and the ACTIVE phase; only the id,
     * barcode and tab differ.
     */
    private fun item(id: String, barcode: String, tab: BoxTabEntity) = ItemEntity(id, tab, barcode, null, null, null, "BOX-NG-01",
        ItemSubTypeEntity.BANK_CARD, null, "gt-co", "MAIN", "2024-03-01T09:00:00Z", null, ItemPhaseEntity.ACTIVE)

    private val currentDestination get() = main.getNavController().currentDestination?.id

    private val viewModel: NGDistributeViewModel
        get() = ViewModelProvider(main.getNavController().getBackStackEntry(R.id.ng_distribute_flow_navigation))[NGDistributeViewModel::class.java]

    /** The tile's verification methods; the search by fields finds Ngozi by name. */
    private fun findNgoziByName(tile: Int, beneficiaryScreen: Int) {
        main.tapTile(tile)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.distributeScreen, currentDestination)
        val grid = main.findViewById<GridView>(R.id.gridView)
        // Each grid child must be a DocumentGridItemView; the methods are checked in grid order
        // before search by fields is clicked.
        val methods = (0 until grid.childCount).map { grid.getChildAt(it) as DocumentGridItemView }
        assertEquals(listOf("HOUSEHOLD_ID", "PERSONAL_ID", "SEARCH_BY_FIELDS"), methods.map { it.document?.type })
        methods.single { it.document?.type == "SEARCH_BY_FIELDS" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.ngSearchByScreen, currentDestination)
        val name = main.findViewById<AutoCompleteTextView>(R.id.enterNameEditText)
        // Text is typed only once the view model holds beneficiaries, so the suggestions filter
        // real data.
        waitUntil(5_000, moveClock = false) { viewModel.value.allBeneficiaries?.isNotEmpty() == true }
        name.setText("ngoz")
        // The adapter may be null until suggestions exist, which counts as zero.
        waitUntil(5_000, moveClock = false) { (name.adapter?.count ?: 0) > 0 }
        name.onItemClickListener.onItemClick(null, null, 0, 0)
        // The beneficiary screen depends on the tile: cards and PINs each have their own.
        waitUntil(5_000, moveClock = false) { currentDestination == beneficiaryScreen }
    }

    private fun openCardScanner() {
        findNgoziByName(R.id.pridaTiaBtn, R.id.ngDistributeCardsBeneficiaryScreen)
        main.findViewById<View>(R.id.scanCardLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.ngDistributeScannerScreen, currentDestination)
    }

    /**
     * Looks among the main nav host's child fragments; single() requires exactly one of type T.
     */
    private inline fun <reified T> screen(): T = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
        .childFragmentManager.fragments.filterIsInstance<T>().single()

    private fun scanner(): DistributeScannerScreen = screen()

    @Test
    fun aCardIsGivenToTheBeneficiaryFoundFromTheVerificationMethods() {
        openCardScanner()

        // The code goes straight to the scanner's onCode callback; the scanner and its callback
        // must both be set or !! throws.
        scanner().scanner!!.onCode!!("2340000000000001")
        // Distribute appears once the scanned card is accepted, so it is polled for.
        waitUntil(5_000, moveClock = false) { main.findViewById<View>(R.id.distributeBtn)?.visibility == View.VISIBLE }
        main.findViewById<View>(R.id.distributeBtn).performClick()
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.ngConfirmationScreen }

        assertEquals("The card was distributed", main.findViewById<TextView>(R.id.message).text.toString())
        val distribution = runBlocking { pit2.distributionDao().getAll() }.single()
        // The single distribution records the barcode, beneficiary, household and the site set in
        // the session.
        assertEquals(listOf("2340000000000001", "b-ng-1", "ng-hh-1", "ng-site-1"),
            listOf(distribution.barcode, distribution.beneficiaryId, distribution.householdId, distribution.distributionSiteId))

        // OK returns to the verification methods for the next beneficiary.
        main.findViewById<View>(R.id.okBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.distributeScreen, currentDestination)
    }

    @Test
    fun aCardNotWaitingForDistributionIsRefused() {
        openCardScanner()

        // The already distributed card is typed into the scanner's field instead of read by the
        // camera.
        scanner().binding!!.codeInput.setText("2340000000000009")
        scanner().binding!!.okButton.performClick()
        waitUntil(5_000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals("This instrument is not available for distribution",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.ngDistributeScannerScreen, currentDestination)
        // The refusal leaves the scanner current and stores no distribution.
        assertEquals(emptyList<Any>(), runBlocking { pit2.distributionDao().getAll() })
    }

    @Test
    fun thePinsTileRefusesLastDigitsThatMatchNoPin() {
        findNgoziByName(R.id.pinsDistributionBtn, R.id.ngDistributePinsBeneficiaryScreen)
        // The PINs tile's beneficiary screen leads to digit entry rather than a scanner.
        screen<DistributePinsBeneficiaryScreen>().binding!!.enterDigitsButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.ngEnterDigitsScreen, currentDestination)

        val screen = screen<EnterDigitsScreen>()
        // Each digit field gets its index plus one, so the fields read 1, 2, 3 and on; these
        // digits match no PIN, so a snackbar follows and the screen stays.
        screen.binding!!.digits.forEachIndexed { i, field -> field.setText("${i + 1}") }
        screen.binding!!.confirmBtn.performClick()
        waitUntil(5_000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals("Incorrect number", main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.ngEnterDigitsScreen, currentDestination)
    }
}
