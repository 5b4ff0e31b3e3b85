/*
 * Drives the scope-card distribution flow under Robolectric, against a backend started for each
 * test instance. Setup signs in with a scope-card instrument at "mz-site-1", syncs, and opens the
 * cards tile through openHomeTile, which returns the activity. Shared helpers move through the
 * name search, the collector spinner, the card step, the scanner and the witness form. The tests
 * chain these helpers and assert the nav destination, the flow-scoped view model's state and the
 * pit2 distribution rows. main is a plain activity reference, so the rotation test can replace it,
 * and teardown closes the databases and stops the backend without destroying the activity.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.openHomeTile
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.screen
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.syncInFlow
import pl.velvenix.wfppit.waitUntil

/**
 * Mozambique's rui, synced at Xipamanine market, gives scope cards from the home grid's cards tile:
 * the beneficiary is searched among the site's beneficiaries, who collects is chosen in their
 * household and given the card scanned for them.
 */
@RunWith(RobolectricTestRunner::class)
class MZScopecardsDistributionFlowTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val pit2 get() = app.appComponent.pit2DatabaseProvider.get()
    /**
     * A var, because the rotation test reassigns it to the recreated activity.
     */
    private lateinit var main: MainActivity

    @Before
    fun openTheFlow() {
        prepareDevice()
        runBlocking {
            signInAtSite(backend, "rui.machava@example.org", "rui-pass", PaymentInstrumentSubType.SCOPECARD, "mz-site-1")
            syncInFlow()
        }
        main = openHomeTile(R.id.pridaTiaBtn)
    }

    @After
    fun stop() {
        pit2.close()
        app.appComponent.pitDatabaseProvider.get().close()
        backend.stop()
    }

    private val currentDestination get() = main.getNavController().currentDestination?.id

    /**
     * The view model is scoped to the flow graph's back stack entry, so every screen in the flow
     * shares one instance; a new provider on each read still returns it, and getBackStackEntry
     * throws once that graph has left the back stack.
     */
    private val viewModel: MZScopecardsDistributeViewModel
        get() = ViewModelProvider(main.getNavController().getBackStackEntry(R.id.mz_scopecards_distribution_flow_navigation))[MZScopecardsDistributeViewModel::class.java]

    /** The search by name from the cards tile: Lurdes picked from the names offered. */
    private fun searchLurdes() {
        assertEquals(R.id.mzScopecardsStartScreen, currentDestination)
        val name = main.findViewById<AutoCompleteTextView>(R.id.enterNameEditText)
        // Until the site's beneficiaries are loaded, typing has nothing to suggest.
        waitUntil(5_000, moveClock = false) { viewModel.value.beneficiaries.isNotEmpty() }
        name.setText("lurd")
        // "lurd" is a prefix; the adapter filters in the background, so the helper waits for at
        // least one suggestion.
        waitUntil(5_000, moveClock = false) { (name.adapter?.count ?: 0) > 0 }
        // The listener is called directly with position 0, the first suggestion, and a null parent
        // and view.
        name.onItemClickListener.onItemClick(null, null, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Joaquim chosen to collect in Lurdes's household (searched), then the card scanner opened from the card step. */
    private fun chooseJoaquimAndScan(barcode: String) {
        assertEquals(R.id.mzScopecardsSearchByCollectorScreen, currentDestination)
        val spinner = main.findViewById<Spinner>(R.id.selectBeneficiarySpinner)
        // Entry 0 is a blank placeholder; the household's two members follow, each as "name -
        // household id".
        assertEquals(listOf("", "Lurdes Cossa - mz-hh-1", "Joaquim Cossa - mz-hh-1"), (0 until spinner.count).map { spinner.getItemAtPosition(it) })
        // Index 2 picks the household's second member, not the one searched.
        spinner.setSelection(2)
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.proceedBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mzScopecardsDistributeCardsBeneficiaryScreen, currentDestination)
        assertEquals("Joaquim Cossa", main.findViewById<TextView>(R.id.beneficiaryName).text.toString())
        main.findViewById<View>(R.id.cardScannedView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mzScopecardsDistributeScannerScreen, currentDestination)
        // Finds the scanner fragment among the nav host's children; single() fails if there is
        // none or more than one.
        val scanner = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments
            .filterIsInstance<MZScopecardsDistributeScannerScreen>().single()
        // Runs the scanner's code callback as if the camera had read the barcode; each !! throws
        // if the scanner or its callback is not set.
        scanner.scanner!!.onCode!!(barcode)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theCardScannedIsGivenToWhoCollectsInTheHouseholdBeforeTheWitness() {
        searchLurdes()
        // The witness is added first; Proceed on the witnesses list then returns to the collector
        // search.
        addAnaAsWitness()
        main.findViewById<View>(R.id.proceedBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        chooseJoaquimAndScan("MZSC00000001")
        // The card lookup finishes after the scan, so the helper polls until the flow is back on
        // the card step.
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.mzScopecardsDistributeCardsBeneficiaryScreen }
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.distributeButton).performClick()
        // Distributing ends the flow back on the start screen.
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.mzScopecardsStartScreen }

        // The single stored distribution comes with its list of witnesses.
        val (distribution, witnesses) = runBlocking { pit2.distributionDao().getAllWhole() }.single()
        // "b-mz-2" is the collector chosen in the spinner, not the beneficiary searched; household
        // and site come with it.
        assertEquals(listOf("MZSC00000001", "b-mz-2", "mz-hh-1", "mz-site-1"),
            listOf(distribution.barcode, distribution.beneficiaryId, distribution.householdId, distribution.distributionSiteId))
        assertEquals(listOf("MZ-W-0001", "Ana", "Cossa"), witnesses!!.single().run { listOf(idNumber, firstName, lastName) })

        // The sync sends it: the card comes back down as distributed.
        runBlocking { app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = false, method = false) }
        // After the sync the card is marked distributed and no distribution is left to send.
        assertEquals(BoxTabEntity.DISTRIBUTED, runBlocking { pit2.boxTabDao().getItemByBarcode("MZSC00000001") }!!.boxTab)
        assertEquals(emptyList<Any>(), runBlocking { pit2.distributionDao().getAll() })
    }

    @Test
    fun addIdOpensTheIdFormWhoseSaveGoesOnToTheCard() {
        searchLurdes()
        main.findViewById<View>(R.id.addIdBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mzScopecardsModifyIdScreen, currentDestination)
        assertEquals("Add ID", main.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        // Add ID opens with no beneficiary in the view model yet.
        assertEquals(null, viewModel.value.beneficiary)
        main.findViewById<View>(R.id.saveBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Save on the ID form moves on to the card step.
        assertEquals(R.id.mzScopecardsDistributeCardsBeneficiaryScreen, currentDestination)
    }

    @Test
    fun addWitnessOpensTheWitnessesListWhoseProceedReturnsToTheCollector() {
        searchLurdes()
        main.findViewById<View>(R.id.dravoDorBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mzScopecardsWitnessesListScreen, currentDestination)
        // The witnesses list starts empty and asks for a witness.
        assertEquals("Please add a witness", main.findViewById<TextView>(R.id.witnessesListMessage).text.toString())
        main.findViewById<View>(R.id.proceedBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Proceed with no witness returns to the collector search.
        assertEquals(R.id.mzScopecardsSearchByCollectorScreen, currentDestination)
    }

    @Test
    fun proceedWithIdDocumentsGivenStartsTheFlowAgainWithTheSitesBeneficiariesLoaded() {
        searchLurdes()
        main.findViewById<View>(R.id.dravoDorBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mzScopecardsWitnessesListScreen, currentDestination)
        // No line of the app fills the documents for the distribution: given here, as the branch reads them,
        // with the names searched before left without Lurdes, which only the beneficiaries' refresh brings back.
        viewModel.value = viewModel.value.copy(
            idDocumentsForDistribution = listOf(viewModel.idDocumentsRepository.getDocument("BENEFICIARY_DOCUMENT")),
            beneficiaries = viewModel.value.beneficiaries.filter { it.name != "Lurdes Cossa" })
        // With documents present, Proceed takes the branch that restarts the flow.
        main.findViewById<View>(R.id.proceedBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.mzScopecardsStartScreen, currentDestination)
        // The restart empties the collectors; the name filtered out above returns only once the
        // beneficiaries are loaded again.
        assertEquals(emptyList<Any>(), viewModel.value.collectors)
        waitUntil(5_000, moveClock = false) { viewModel.value.beneficiaries.any { it.name == "Lurdes Cossa" } }
        searchLurdes()
        assertEquals(R.id.mzScopecardsSearchByCollectorScreen, currentDestination)
    }

    /** From the collector search: the witnesses list, its Add past the warning, the form filled and saved. */
    private fun addAnaAsWitness() {
        // The first tap opens the witnesses list; the second tap hits that screen's button of the
        // same id and raises the warning.
        main.findViewById<View>(R.id.dravoDorBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.dravoDorBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mzScopecardsDravoDorScreen, currentDestination)
        // Tapped with empty fields, Add keeps the form open.
        main.findViewById<View>(R.id.addBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mzScopecardsDravoDorScreen, currentDestination)
        main.findViewById<TextView>(R.id.documentNumberEditText).text = "MZ-W-0001"
        main.findViewById<TextView>(R.id.witnessNameEditText).text = "Ana"
        main.findViewById<TextView>(R.id.witnessLastNameEditText).text = "Cossa"
        // Once the fields are filled, Add returns to the witnesses list.
        main.findViewById<View>(R.id.addBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mzScopecardsWitnessesListScreen, currentDestination)
    }

    @Test
    fun theWitnessWarningRecreatedByARotationStillProceeds() {
        searchLurdes()
        main.findViewById<View>(R.id.dravoDorBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.dravoDorBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Reads Robolectric's controller from the activity's shadow to recreate the activity, as a
        // rotation would; main must be reassigned because the old instance is gone.
        main = ReflectionHelpers.getField<ActivityController<MainActivity>>(shadowOf(main), "controller").recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mzScopecardsDravoDorScreen, currentDestination)
    }

    @Test
    fun aWitnessAddedOnTheFormShowsOnTheWitnessesList() {
        searchLurdes()
        addAnaAsWitness()
        // The list shows the document number entered on the form.
        assertEquals("MZ-W-0001", main.findViewById<TextView>(R.id.witnessIdNumberValue).text.toString())
    }

    @Test
    fun leavingTheCollectorSearchAsksFirstThenStartsOver() {
        searchLurdes()
        // The same fragment instance serves both dialog rounds below.
        val collectorSearch = main.screen<MZScopecardsSearchByCollectorScreen>()
        // The dialog is shown directly, not through a back press.
        collectorSearch.showConfirmNavigateBackDialog()
        shadowOf(Looper.getMainLooper()).idle()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mzScopecardsSearchByCollectorScreen, currentDestination)

        collectorSearch.showConfirmNavigateBackDialog()
        shadowOf(Looper.getMainLooper()).idle()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mzScopecardsStartScreen, currentDestination)
        main.screen<MZScopecardsSearchByScreen>()
        // Waits for the search field to exist again before the name is searched once more.
        waitUntil(5_000) { main.findViewById<View>(R.id.enterNameEditText) != null }
        // The search offers the site's names again.
        searchLurdes()
        assertEquals(R.id.mzScopecardsSearchByCollectorScreen, currentDestination)
    }

    /** Joaquim chosen to collect in Lurdes's household, on the collector search. */
    private fun chooseJoaquim() {
        searchLurdes()
        main.findViewById<Spinner>(R.id.selectBeneficiarySpinner).setSelection(2)
        shadowOf(Looper.getMainLooper()).idle()
        // Choosing a collector reveals the verify-ID row.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.verifyIdLayout).visibility)
    }

    /**
     * The last child fragment of the nav host is the screen on top.
     */
    private val shownFragment get() = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.last()

    @Test
    fun theIdTypePickedIsTheOneVerifyIdChecks() {
        chooseJoaquim()
        main.findViewById<View>(R.id.verifyIdType).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mzScopecardsSelectVerifyIdTypeScreen, currentDestination)
        // Picking "National" returns at once to the collector search with that type.
        clickComposeText(composeRoot(shownFragment.requireView())!!, "National")
        assertEquals(R.id.mzScopecardsSearchByCollectorScreen, currentDestination)
        assertEquals(IdType.National, viewModel.value.idType)
        // The spinner keeps the chosen collector across the round trip.
        assertEquals("Joaquim Cossa - mz-hh-1", main.findViewById<Spinner>(R.id.selectBeneficiarySpinner).selectedItem)
        assertEquals("National", main.findViewById<TextView>(R.id.verifyIdType).text.toString())
    }

    @Test
    fun verifyIdTakesOnlyTheCollectorsIdAndReturnsToTheCollector() {
        chooseJoaquim()
        main.findViewById<View>(R.id.verifyIdLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.ovrVerifyIdScreen, currentDestination)
        // The cast fails if a different fragment is on top.
        val verification = shownFragment as OVRVerifyIdScreen
        // Lurdes's ID is not Joaquim's: refused, the verification stays.
        verification.scanner!!.onCode!!("MZ-1001")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.ovrVerifyIdScreen, currentDestination)
        // A refused code leaves idVerification false.
        assertEquals(false, viewModel.value.idVerification)

        // A typed code goes through the same check as a scanned one.
        verification.binding!!.codeInput.setText("MZ-1002")
        verification.binding!!.okButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mzScopecardsSearchByCollectorScreen, currentDestination)
        assertEquals(listOf(true, "MZ-1002"), listOf(viewModel.value.idVerification, viewModel.value.verifiedId))
        // Once verified, the row label joins the type and the number.
        assertEquals("National - MZ-1002", main.findViewById<TextView>(R.id.verifyIdType).text.toString())
        assertEquals("Joaquim Cossa", viewModel.value.beneficiary?.name)
    }

    @Test
    fun aCardAlreadyHandedOutIsRefused() {
        searchLurdes()
        // The test's name marks "MZSC00000002" as a card already handed out.
        chooseJoaquimAndScan("MZSC00000002")
        // A refused card keeps the flow on the scanner, so the helper waits for loading to end
        // rather than for a new destination.
        waitUntil(5_000, moveClock = false) { !viewModel.value.isLoading }
        assertEquals(R.id.mzScopecardsDistributeScannerScreen, currentDestination)
        // Nothing is taken as scanned and nothing is stored.
        assertEquals(null, viewModel.value.scannedInstrument)
        assertEquals(emptyList<Any>(), runBlocking { pit2.distributionDao().getAll() })
        // A code typed turns the scanner's OK on.
        main.findViewById<EditText>(R.id.codeInput).setText("MZSC00000001")
        assertTrue(main.findViewById<View>(R.id.okButton).isEnabled)
    }
}
