/*
 * Drives the scope-card distribution flow end to end under Robolectric, against a backend started
 * for each test instance. Setup signs in with SCOPECARD_LIGHT at site ml-site-1, seeds one item
 * ready for distribution and one already distributed, and saves two beneficiaries in household
 * ml-hh-1, where only the first has an ID on record. It then opens the pridaTiaBtn home tile. The
 * helpers chain together: chooseInKeitaHousehold goes from the start grid through the name search
 * to the household spinner, and checkAminata continues through the ID check and its scan to the
 * card scan. The tests assert navigation destinations, view text, the flow's shared view-model
 * state and rows in the distribution table.
 */
package pl.velvenix.wfppit.ui.countries.ml.scopecardsdistribution

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.GridView
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.distribution.model2.ItemEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.database.types.ItemPhaseEntity
import pl.velvenix.database.types.ItemSubTypeEntity
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.Document
import pl.velvenix.wfppit.domain.model.HouseholdMembership
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.openHomeTile
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.screen
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView
import pl.velvenix.wfppit.waitUntil

/**
 * Mali's amadou gives scope cards light from the home grid's cards tile at Lafiabougou school: he
 * searches the site's beneficiaries, picks who collects in the household, scans their ID and gives
 * them the card the scanner reads.
 */
@RunWith(RobolectricTestRunner::class)
class MLScopecardsDistributionFlowTest {

    /**
     * Created as a property initializer, so each test instance starts its own backend, and stop
     * shuts it down.
     */
    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * A getter, so each access goes back to the provider rather than keeping a reference from
     * construction time.
     */
    private val pit2 get() = app.appComponent.pit2DatabaseProvider.get()
    private lateinit var main: MainActivity

    @Before
    fun openTheFlow() {
        prepareDevice()
        // Granted before the flow opens, ahead of the scanner steps that the tests reach later.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The block finishes sign-in and seeding before the tile opens, so the flow's first
        // screens can see the seeded rows.
        runBlocking {
            signInAtSite(backend, "amadou.traore@example.org", "amadou-pass", PaymentInstrumentSubType.SCOPECARD_LIGHT, "ml-site-1", FlowType.NOT_SELECTED)
            // The barcode ending 0001 is FOR_DISTRIBUTION and is the card that succeeds. The one
            // ending 0009 is already DISTRIBUTED and is the card the refusal test scans.
            pit2.boxTabDao().insertItems(listOf(
                item("i-ml-1", "2230000000000001", BoxTabEntity.FOR_DISTRIBUTION),
                item("i-ml-9", "2230000000000009", BoxTabEntity.DISTRIBUTED)))
            val beneficiaries = BeneficiariesRepository(app.appComponent.pitDatabaseProvider.get().beneficiaryDao())
            // Both beneficiaries share this one membership, so both appear in the household
            // spinner.
            val keita = listOf(HouseholdMembership("ml-hh-1", "Keita", ""))
            // NATIONAL_ID with number ML-1001 is what the document verification screen shows, and
            // it is the code checkAminata scans.
            beneficiaries.saveBeneficiary(Beneficiary("b-ml-1", "Aminata Keita", "Aminata", "Keita", keita,
                null, null, null, "NATIONAL_ID", "ML-1001", emptyList(), null, true))
            // Null ID type and number: choosing this person leads to the document-missing screen
            // instead of verification.
            beneficiaries.saveBeneficiary(Beneficiary("b-ml-2", "Oumar Keita", "Oumar", "Keita", keita,
                null, null, null, null, null, emptyList(), null, false))
        }
        main = openHomeTile(R.id.pridaTiaBtn)
    }

    @After
    fun stop() {
        // Both databases are closed before the backend stops.
        pit2.close()
        app.appComponent.pitDatabaseProvider.get().close()
        backend.stop()
    }

    /**
     * Only id, barcode and tab vary between items; box, subtype, phase and timestamp are fixed.
     */
    private fun item(id: String, barcode: String, tab: BoxTabEntity) = ItemEntity(id, tab, barcode, null, null, null, "BOX-ML-01",
        ItemSubTypeEntity.SCOPECARD_LIGHT, null, "gt-co", "MAIN", "2024-03-01T09:00:00Z", null, ItemPhaseEntity.ACTIVE)

    /**
     * Null when the nav controller has no destination, which makes any assertEquals against a
     * screen id fail.
     */
    private val currentDestination get() = main.getNavController().currentDestination?.id

    /**
     * Scoped to the flow graph's back stack entry, so every screen of the flow and the test read
     * the same instance. getBackStackEntry throws if that graph is not on the back stack.
     */
    private val viewModel: MLScopecardsDistributionViewModel
        get() = ViewModelProvider(main.getNavController().getBackStackEntry(R.id.ml_scopecards_distribution_flow_navigation))[MLScopecardsDistributionViewModel::class.java]

    private fun scan(code: String) {
        assertEquals(R.id.mlScopecardsDistributionScannerScreen, currentDestination)
        // single() fails the test if the nav host holds no scanner fragment or more than one.
        val scanner = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments
            .filterIsInstance<MLScopecardsDistributionScannerScreen>().single()
        // Calls the scanner's onCode callback directly instead of going through a camera, then
        // idles the main looper so the navigation it posts runs.
        scanner.scannerCamera!!.onCode!!(code)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Aminata found by name and the household member at [position] chosen to collect. */
    private fun chooseInKeitaHousehold(position: Int) {
        assertEquals(R.id.mlScopecardsDistributionStartScreen, currentDestination)
        val grid = main.findViewById<GridView>(R.id.gridView)
        (0 until grid.childCount).map { grid.getChildAt(it) as DocumentGridItemView }
            .single { it.document?.type == "SEARCH_BY_FIELDS" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mlScopecardsSearchByScreen, currentDestination)
        val name = main.findViewById<AutoCompleteTextView>(R.id.enterNameEditText)
        // Waits until both seeded beneficiaries have loaded, so the autocomplete has data to
        // filter.
        waitUntil(5_000, moveClock = false) { viewModel.currentState().beneficiaries.size == 2 }
        name.setText("amin")
        waitUntil(5_000, moveClock = false) { (name.adapter?.count ?: 0) > 0 }
        // Calls the listener directly at position 0 with a null parent and view, standing in for
        // tapping the first suggestion.
        name.onItemClickListener.onItemClick(null, null, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mlScopecardsChooseBeneficiaryScreen, currentDestination)
        val spinner = main.findViewById<Spinner>(R.id.householdSpinner)
        // Position 0 holds an empty entry, so position 1 selects the first household member and
        // position 2 the second.
        assertEquals(listOf("", "Aminata Keita", "Oumar Keita"), (0 until spinner.count).map { spinner.getItemAtPosition(it) })
        // Selection goes straight to the listener and does not change the spinner's own selected
        // position.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, position, position.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Aminata found by name, chosen in her household, her ID scanned: the card's check. */
    private fun checkAminata() {
        chooseInKeitaHousehold(1)
        assertEquals(R.id.mlScopecardsDocumentVerificationScreen, currentDestination)
        // The number shown is the one seeded for the first beneficiary.
        assertEquals("ML-1001", main.findViewById<TextView>(R.id.documentNumber).text.toString())
        main.findViewById<View>(R.id.verifyBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Scanning the same number as the one on record lets the flow move on to the card
        // verification screen.
        scan("ML-1001")
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.mlScopecardsCardVerificationScreen }
        assertEquals("Aminata Keita", main.findViewById<TextView>(R.id.beneficiaryName).text.toString())
        main.findViewById<View>(R.id.scanCardBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aScopeCardIsGivenToTheBeneficiaryChosenInTheHousehold() {
        checkAminata()

        // The barcode that is FOR_DISTRIBUTION, so the hand-out succeeds and the confirmation
        // screen follows.
        scan("2230000000000001")
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.mlScopecardsConfirmationScreen }

        // Exactly one row must exist. It links the card's barcode to the beneficiary, household
        // and site from setup.
        val distribution = runBlocking { pit2.distributionDao().getAll() }.single()
        assertEquals(listOf("2230000000000001", "b-ml-1", "ml-hh-1", "ml-site-1"),
            listOf(distribution.barcode, distribution.beneficiaryId, distribution.householdId, distribution.distributionSiteId))

        // The OK button returns the flow to its start screen, ready for the next person.
        main.findViewById<View>(R.id.okBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mlScopecardsDistributionStartScreen, currentDestination)
    }

    /** Oumar collects, with no ID on record: the ID added on the ID form is the one the card's check shows. */
    @Test
    fun theIdAddedForWhoCollectsWithoutOneIsTheOneTheCardCheckShows() {
        // Position 2 is the household member with no ID type or number.
        chooseInKeitaHousehold(2)
        assertEquals(R.id.mlScopecardsBeneficiaryDocumentMissingScreen, currentDestination)
        assertEquals("Oumar Keita", main.findViewById<TextView>(R.id.beneficiaryName).text.toString())
        main.findViewById<View>(R.id.addIdBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mlScopecardsModifyIdScreen, currentDestination)
        val form = main.screen<MLScopecardsModifyIdScreen>().modifyViewBinding!!

        // Selects by the enum's ordinal, so the spinner entries must follow Document's declaration
        // order.
        form.documentTypeSpinner.setSelection(Document.PASSPORT.ordinal)
        form.documentNumberEditText.setText("ML-P-2002")
        form.saveBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        waitUntil(5_000, moveClock = false) { currentDestination == R.id.mlScopecardsCardVerificationScreen }
        assertEquals("Oumar Keita", main.findViewById<TextView>(R.id.beneficiaryName).text.toString())
        assertEquals("ML-P-2002", main.findViewById<TextView>(R.id.documentNumber).text.toString())
        // The new ID reaches the view-model's beneficiary as well as the screen.
        assertEquals(listOf("PASSPORT", "ML-P-2002"), viewModel.currentState().beneficiary.let { listOf(it?.idType, it?.idNumber) })
    }

    /** Oumar collects, with no ID on record: a witness added and then deleted from the list is gone. */
    @Test
    fun aWitnessDeletedFromTheListLeavesIt() {
        chooseInKeitaHousehold(2)
        assertEquals(R.id.mlScopecardsBeneficiaryDocumentMissingScreen, currentDestination)
        // This button leads to the witnesses list. The list's own dravoDorBtn then opens the
        // witness form.
        main.findViewById<View>(R.id.dravoDorBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mlScopecardsWitnessesListScreen, currentDestination)
        main.screen<MLScopecardsWitnessesListScreen>().binding.dravoDorBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mlScopecardsDravoDorScreen, currentDestination)
        val form = main.screen<MLScopecardsDravoDorScreen>().view!!
        form.findViewById<EditText>(R.id.nameEditText).setText("Moussa Diarra")
        form.findViewById<EditText>(R.id.documentNumberEditText).setText("ML-W-3003")
        form.findViewById<View>(R.id.saveBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mlScopecardsWitnessesListScreen, currentDestination)
        // Saving one witness leaves exactly one entry in state.
        assertEquals(listOf("ML-W-3003"), viewModel.currentState().witnesses?.map { it.documentNumber })

        val list = main.screen<MLScopecardsWitnessesListScreen>().binding.witnessesRecyclerView
        // Waits until the RecyclerView has laid out row 0, because the more button only exists on
        // a bound view holder.
        waitUntil(5_000, moveClock = false) { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.witnessMoreBtn).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Clicks the menu item at index 1; the assertion below expects it to remove the witness.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(1))
        shadowOf(Looper.getMainLooper()).idle()

        // Comparing against emptyList also fails if witnesses is null, so the list must stay
        // present and be empty.
        assertEquals(emptyList<String>(), viewModel.currentState().witnesses?.map { it.documentNumber })
    }

    @Test
    fun aCardAlreadyHandedOutIsRefused() {
        checkAminata()

        // This barcode is seeded as DISTRIBUTED.
        scan("2230000000000009")
        // Unlike the other waits, this one keeps waitUntil's default for moveClock.
        waitUntil(5_000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals("This beneficiary has already received a card",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        // The flow stays on the scanner, and no distribution row is written.
        assertEquals(R.id.mlScopecardsDistributionScannerScreen, currentDestination)
        assertEquals(emptyList<Any>(), runBlocking { pit2.distributionDao().getAll() })
    }
}
