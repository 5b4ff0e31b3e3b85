/*
 * Drives the scope card distribution flow of the home grid against a backend started per test,
 * with the user signed in at a site and synced in @Before. The helpers chain together. choose goes
 * from the distribute grid's search tile through the name search to the household's beneficiary
 * spinner. openScanner and scan open the scanner and hand it a code as its camera would.
 * checkPatrice combines both to reach the card check. State is read through the
 * CDDistributionViewModel scoped to the flow graph's back-stack entry, and stored data through
 * pit2's distributionDao and boxTabDao.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.GridView
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.chip.Chip
import kotlinx.coroutines.runBlocking
import app.injection.ScannedBarcode
import com.google.mlkit.vision.barcode.common.Barcode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.openHomeTile
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.syncInFlow
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.waitUntil

/**
 * DR Congo's marie, synced at Gombe school, gives scope cards from the home grid: she searches the
 * site's beneficiaries, picks who collects in the household, scans their ID and the card for them
 * (the scanner's camera handed the code as a read frame would, or the code typed into its field).
 */
@RunWith(RobolectricTestRunner::class)
class CDDistributionFlowTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val pit2 get() = app.appComponent.pit2DatabaseProvider.get()
    private lateinit var main: MainActivity

    @Before
    fun openTheFlow() {
        prepareDevice()
        // Camera permission is granted before any scanner screen opens, for every test.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        runBlocking {
            signInAtSite(backend, "marie.kabeya@example.org", "marie-pass", PaymentInstrumentSubType.SCOPECARD, "cd-site-1")
            // Synced in the card distribution, she starts from the home grid.
            syncInFlow()
        }
        // The tests begin on the distribution started from this home tile; choose asserts the
        // distribute screen as its first step.
        main = openHomeTile(R.id.pridaTiaBtn)
    }

    @After
    fun stop() {
        pit2.close()
        app.appComponent.pitDatabaseProvider.get().close()
        backend.stop()
    }

    /**
     * Null when the NavController has no destination, so comparisons with screen ids fail rather
     * than throw.
     */
    private val currentDestination get() = main.getNavController().currentDestination?.id

    /**
     * Builds a ViewModelProvider on each access from the flow graph's back-stack entry, so all
     * screens of the flow see one instance. getBackStackEntry throws if that graph is not on the
     * back stack.
     */
    private val viewModel: CDDistributionViewModel
        get() = ViewModelProvider(main.getNavController().getBackStackEntry(R.id.cd_distribute_flow_navigation))[CDDistributionViewModel::class.java]

    /** The search by fields, the household of the name typed picked from the names offered, who collects chosen in it. */
    private fun choose(name: String, position: Int, household: List<String>) {
        // Precondition: the flow must be at the distribute screen.
        assertEquals(R.id.cdDistributeScreen, currentDestination)
        // Only the grid's current child views are searched. single fails unless exactly one tile
        // has the SEARCH_BY_FIELDS document type.
        val grid = main.findViewById<GridView>(R.id.gridView)
        (0 until grid.childCount).map { grid.getChildAt(it) as DocumentGridItemView }
            .single { it.document?.type == "SEARCH_BY_FIELDS" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.cdSearchByScreen, currentDestination)
        val field = main.findViewById<AutoCompleteTextView>(R.id.enterNameEditText)
        // Waits for the beneficiaries to load; typing before that would leave the suggestions
        // empty.
        waitUntil(5_000, moveClock = false) { viewModel.value.beneficiaries.isNotEmpty() }
        field.setText(name)
        waitUntil(5_000, moveClock = false) { (field.adapter?.count ?: 0) > 0 }
        // Calls the item click listener for the first suggestion at position 0, with null parent
        // and view.
        field.onItemClickListener.onItemClick(null, null, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.cdChooseBeneficiaryScreen, currentDestination)
        val spinner = main.findViewById<Spinner>(R.id.selectBeneficiarySpinner)
        // The spinner lists a blank first entry followed by the household's members, so position 1
        // is the first member listed.
        assertEquals(listOf("") + household, (0 until spinner.count).map { spinner.getItemAtPosition(it) })
        spinner.setSelection(position)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The scanner the button opens, for the scan the flow is at. */
    private fun openScanner(button: Int, type: ScanType): CDDistributeScannerScreen {
        // Preconditions: the button's screen is shown, and the flow is at the scan the given type
        // names.
        main.findViewById<View>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.cdDistributeScannerScreen, currentDestination)
        // The ID scan reloads the site's beneficiaries first (keeping the scan chosen); frames are read once that is done.
        waitUntil(5_000, moveClock = false) { !viewModel.currentState().isLoading }
        // The scan type is asserted only after loading ends, since the reload keeps the scan that
        // was chosen.
        assertEquals(type, viewModel.currentState().scanType)
        // Returns the one scanner fragment in the nav host; single fails if there is none or more
        // than one.
        return main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
            .childFragmentManager.fragments.filterIsInstance<CDDistributeScannerScreen>().single()
    }

    /** A code the scanner's camera reads. */
    private fun scan(button: Int, type: ScanType, code: String) {
        // Either !! fails if the scanner or its onBarcode callback is not set. The code is handed
        // over in the CODE_128 format.
        openScanner(button, type).scanner!!.onBarcode!!(ScannedBarcode(code, Barcode.FORMAT_CODE_128))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Patrice of the Ilunga household chosen, his ID checked: the card is next. */
    private fun checkPatrice() {
        // The partial name "ilun" matches a household of two; position 1 picks its first member.
        // No ID is scanned yet, so the document check screen follows.
        choose("ilun", 1, listOf("Patrice Ilunga", "Odette Ilunga"))
        assertEquals(R.id.cdDocumentVerificationScreen, currentDestination)
        // This member's ID number is expected to match, which moves the flow on to the card check.
        scan(R.id.scanIdBtn, ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, "CD-1002")
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.cdCardVerificationScreen }
    }

    /**
     * Waits for the material snackbar's text view, since the snackbar is shown after the code is
     * processed.
     */
    private fun snackbarText(): String {
        waitUntil(5_000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        return main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString()
    }

    @Test
    fun aScopeCardIsGivenToTheBeneficiaryWhoseIdIsChecked() {
        checkPatrice()
        assertEquals("Patrice Ilunga", main.findViewById<TextView>(R.id.beneficiaryName).text.toString())

        scan(R.id.scanCardBtn, ScanType.CARD_SCAN, "7100000000000001")
        // The distribute button becomes visible once the scanned card is accepted; the yes chip is
        // then chosen before distributing.
        waitUntil(5_000, moveClock = false) { main.findViewById<View>(R.id.distributeBtn)?.visibility == View.VISIBLE }
        main.findViewById<Chip>(R.id.yesChip).performClick()
        main.findViewById<View>(R.id.distributeBtn).performClick()
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.cdConfirmationScreen }

        assertEquals("The card was distributed", main.findViewById<TextView>(R.id.message).text.toString())
        // single fails unless exactly one distribution is stored locally.
        val distribution = runBlocking { pit2.distributionDao().getAll() }.single()
        // Compared in order: barcode, beneficiary id, household id, distribution site id.
        assertEquals(listOf("7100000000000001", "b-cd-2", "cd-hh-2", "cd-site-1"),
            listOf(distribution.barcode, distribution.beneficiaryId, distribution.householdId, distribution.distributionSiteId))

        // The sync sends it: the card comes back down as distributed to the household.
        runBlocking { app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = false, method = false) }
        // After the sync the card's box item is expected in the DISTRIBUTED tab with the household
        // id set, and the local distributions are cleared.
        val card = runBlocking { pit2.boxTabDao().getItemByBarcode("7100000000000001") }!!
        assertEquals(listOf(BoxTabEntity.DISTRIBUTED, "cd-hh-2"), listOf(card.boxTab, card.householdId))
        assertEquals(emptyList<Any>(), runBlocking { pit2.distributionDao().getAll() })

        // OK on the confirmation screen returns to the distribute screen for the next beneficiary.
        main.findViewById<View>(R.id.okBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.cdDistributeScreen, currentDestination)
    }

    @Test
    fun aBeneficiaryWithoutAnIdIsVouchedForByAWitness() {
        // This household has one member, who has no ID, so the flow goes to the missing-document
        // screen.
        choose("kason", 1, listOf("Joseph Kasongo"))
        assertEquals(R.id.cdBeneficiaryDocumentMissingScreen, currentDestination)
        main.findViewById<View>(R.id.dravoDorBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.cdWitnessesListScreen, currentDestination)
        // Proceed stays disabled while the witness list is empty.
        assertEquals(false, main.findViewById<View>(R.id.proceedBtn).isEnabled)

        // The witness list's button with the same id opens the witness form.
        main.findViewById<View>(R.id.dravoDorBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.cdDravoDorScreen, currentDestination)
        main.findViewById<TextView>(R.id.witnessNameEditText).text = "Albert"
        main.findViewById<TextView>(R.id.witnessLastNameEditText).text = "Tshimanga"
        main.findViewById<TextView>(R.id.documentNumberEditText).text = "CD-2001"
        main.findViewById<View>(R.id.addBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.cdWitnessesListScreen, currentDestination)
        // If witnesses is null, map yields null and the assertion fails.
        assertEquals(listOf("CD-2001"), viewModel.value.witnesses?.map { it.documentNumber })
        main.findViewById<View>(R.id.proceedBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With one witness added, proceed goes to the card check without an ID scan.
        assertEquals(R.id.cdCardVerificationScreen, currentDestination)
        assertEquals("Joseph Kasongo", main.findViewById<TextView>(R.id.beneficiaryName).text.toString())
    }

    @Test
    fun anIdThatIsNotTheBeneficiarysIsRefused() {
        choose("ilun", 1, listOf("Patrice Ilunga", "Odette Ilunga"))

        // A document number that is not the chosen member's is expected to be refused.
        scan(R.id.scanIdBtn, ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, "CD-1003")

        assertEquals("The ID does not match or cannot be found", snackbarText())
        // The refusal is also kept in the view model as a false verification result.
        assertEquals(false, viewModel.value.verificationResult)
    }

    @Test
    fun aCardAlreadyHandedOutIsRefused() {
        checkPatrice()

        val scanner = openScanner(R.id.scanCardBtn, ScanType.CARD_SCAN)
        // The code is typed into the scanner's input field and confirmed, instead of being read by
        // the camera.
        scanner.binding!!.codeInput.setText("7100000000000009")
        scanner.binding!!.okButton.performClick()

        assertEquals("This beneficiary has already received a card", snackbarText())
        // After the refusal the scanner stays open; closing it must leave the distribute button
        // hidden and nothing stored.
        assertEquals(R.id.cdDistributeScannerScreen, currentDestination)
        scanner.binding!!.scannerCloseButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, main.findViewById<View>(R.id.distributeBtn).visibility)
        assertEquals(emptyList<Any>(), runBlocking { pit2.distributionDao().getAll() })
    }
}
