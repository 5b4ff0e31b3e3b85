/*
 * Drives Cameroon's scope card distribution through MainActivity against a backend started for
 * each test, from the verification method screen through the collector lookup, the ID or witness
 * check and the card scan to the confirmation. Setup signs in for SCOPECARD at cm-site-1, calls
 * forgetEarlierSnackbars and syncs. Most refusals are read from the Material snackbar text and
 * from the navigation destination staying put. openVerificationMethod, openSearchByName and
 * openCardCheckOf build on one another: each starts from the one before and waits for its own
 * screen. openCardCheckOf takes a chosen beneficiary through a witness form to the card scanner.
 * Many steps call view models directly, and pit2 is checked for distribution rows.
 */
package pl.velvenix.wfppit.ui.countries.cm.pridatia

import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.click
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.idleFrames
import org.robolectric.shadows.ShadowDialog
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverificationsuccess.CMCardVerificationSuccessScreen
import ui.cmaddwitness.DravoDorClickHandler
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.forgetEarlierSnackbars
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.openHomeTile
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.screen
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.syncInFlow
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardscanner.CMCardScannerScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverification.CMCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.documentscanner.CMDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.dravodor.CMDravoDorScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.householdbeneficiaryselection.CMHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.householdscanner.CMHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.cm.pridatia.searchbyname.CMSearchByNameScreen
import pl.velvenix.wfppit.waitFor
import pl.velvenix.wfppit.waitUntil

/**
 * Cameroon's esther hands a household its scope card: from the home grid's cards distribution tile,
 * the collector looked up by name, a witness vouching for her, the card kept for her household read,
 * distributed and confirmed; the next sync uploads it.
 */
@RunWith(RobolectricTestRunner::class)
class CMScopecardsDistributionTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val session get() = app.appComponent.sessionStorageProvider.get()
    private val pit2 get() = app.appComponent.pit2DatabaseProvider.get()

    @Before
    fun signInAndSync() = runBlocking {
        prepareDevice()
        forgetEarlierSnackbars()
        // The sub type here is SCOPECARD, not the SCOPECARD_LIGHT the Congo card tests use.
        signInAtSite(backend, "esther.mballa@example.org", "esther-pass", PaymentInstrumentSubType.SCOPECARD, "cm-site-1")
        syncInFlow()
    }

    @After
    fun stop() {
        pit2.close()
        backend.stop()
    }

    @Test
    fun theHouseholdsCardIsHandedToTheCollectorAndUploaded() {
        // Collector cm-b-1 reaches the card scanner through a witness, not an ID check.
        val main = openCardCheckOf("cm-b-1")
        // This is the card that the ID test below finds attached to cm-b-1, so the check passes
        // and the success screen opens.
        main.screen<CMCardScannerScreen>().viewModel.processCode("23700000000001")
        main.waitFor(R.id.cmCardVerificationSuccessScreen)

        // Under the bar (simcards' ScreenContentLambda's case 26).
        idleFrames()
        // idleFrames ran just before, so the success screen's Compose tree already holds its text
        // when it is read.
        assertTrue("Selected collector" in composeTexts(composeRoot(main.screen<CMCardVerificationSuccessScreen>().requireView())!!))
        main.click("Distribute")
        main.waitFor(R.id.cmConfirmationScreen)

        // The sync uploads the distribution and clears it locally; the card is then read back from
        // pit2 in the DISTRIBUTED state.
        runBlocking { syncInFlow() }
        assertEquals(emptyList<Any>(), runBlocking { pit2.distributionDao().getAll() })
        val card = runBlocking { pit2.boxTabDao().getItemByBarcode("23700000000001") }!!
        assertEquals("DISTRIBUTED", card.boxTab.name)
    }

    @Test
    fun theCollectorFoundByHerIdGoesOnToHerHouseholdsCard() {
        val main = openVerificationMethod()
        main.click("Personal ID")
        main.waitFor(R.id.cmDocumentScannerScreen)

        // processCode takes the ID as if it were scanned; on success the card verification screen
        // holds the beneficiary found and the card kept for them.
        main.screen<CMDocumentScannerScreen>().viewModel.processCode("CM1001")
        main.waitFor(R.id.cmCardVerificationScreen)
        val flowData = main.screen<CMCardVerificationScreen>().viewModel.cardTeldaTixData
        // Both values come from one object, cardTeldaTixData, so the beneficiary and the card must
        // arrive together for this to pass.
        assertEquals(listOf("cm-b-1", "23700000000001"), listOf(flowData.selectedBeneficiary.id, flowData.cardToDistribution.barcode))
    }

    @Test
    fun anIdNotTheCollectorsIsRefused() {
        val main = openSearchByName()
        main.screen<CMSearchByNameScreen>().viewModel.performPendingBeneficiaryValidation("cm-b-1")
        main.waitFor(R.id.cmDocumentVerificationScreen)
        // The bar (p_2's case 9) over the document check.
        idleFrames()
        // Polls for the header text, idling frames first, and then asserts it again on a fresh
        // read of the tree.
        waitUntil(5_000) { composeRoot(main.window.decorView)?.let { "Verify collector" in composeTexts(it) } == true }
        assertTrue("Verify collector" in composeTexts(composeRoot(main.window.decorView)!!))
        main.click("Scan ID document")
        main.waitFor(R.id.cmDocumentScannerScreen)

        // CM1003 is not cm-b-1's ID; the refusal is read from the snackbar while the document
        // scanner stays current.
        main.screen<CMDocumentScannerScreen>().viewModel.processCode("CM1003")
        // Waits up to 5000 ms for a snackbar to exist before its text is compared.
        waitUntil(5000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("The ID does not match or cannot be found",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.cmDocumentScannerScreen, main.getNavController().currentDestination?.id)
    }

    @Test
    fun theCollectorChosenAmongTheHouseholdScannedGoesOnToHerIdCheck() {
        val main = openVerificationMethod()
        main.click("Household name or household ID")
        main.waitFor(R.id.cmHouseholdScannerScreen)

        // The household code is given in lower case with dashes, as the household is kept under
        // that form.
        main.screen<CMHouseholdScannerScreen>().viewModel.processCode("cm-hh-2")
        main.waitFor(R.id.cmHouseholdBeneficiarySelectionScreen)
        val selection = main.screen<CMHouseholdBeneficiarySelectionScreen>()
        // Waits until both beneficiaries of cm-hh-2 have loaded, since selecting before then would
        // have nothing to pick from.
        waitUntil(5000) { selection.viewModel.value.beneficiaries.size == 2 }
        selection.viewModel.select("cm-b-4")
        main.waitFor(R.id.cmDocumentVerificationScreen)
    }

    @Test
    fun theCollectorWithNoIdOnRecordHasAWitnessVouchForHim() {
        val main = openSearchByName()
        // cm-b-2 has no ID on record, so the pick leads to the witness prompt instead of the
        // document check.
        main.screen<CMSearchByNameScreen>().viewModel.performPendingBeneficiaryValidation("cm-b-2")
        main.waitFor(R.id.cmWelbeViaScreen)
        main.click("Add witness")
        main.waitFor(R.id.cmDravoDorScreen)
        // The content case: the witness's section and Save as one list; the close
        // button's question, confirmed, leaves for the home screen.
        waitUntil(5_000) { idleFrames(); composeRoot(main.window.decorView)?.let { "Save" in composeTexts(it) } == true }
        // Invokes the screen's click handler with 1; the dialog it raises is found through
        // ShadowDialog's latest dialog.
        DravoDorClickHandler(main.screen<CMDravoDorScreen>(), 1).invoke()
        idleFrames()
        // The dialog has its own window, so its Compose root is taken from that window's decor
        // view, not the activity's.
        clickComposeText(composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!, "Confirm")
        main.waitFor(R.id.homeScreen)
    }

    @Test
    fun aHouseholdNoOneBelongsToIsRefused() {
        val main = openVerificationMethod()
        main.click("Household name or household ID")
        main.waitFor(R.id.cmHouseholdScannerScreen)

        // No beneficiary belongs to cm-hh-9, so the scanner stays current and shows Beneficiary
        // not found.
        main.screen<CMHouseholdScannerScreen>().viewModel.processCode("cm-hh-9")
        waitUntil(5000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("Beneficiary not found", main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.cmHouseholdScannerScreen, main.getNavController().currentDestination?.id)
    }

    @Test
    fun aCardNotKeptForTheHouseholdIsRefused() {
        val main = openCardCheckOf("cm-b-1")
        // This barcode differs only in its last digit from the card kept for cm-b-1.
        main.screen<CMCardScannerScreen>().viewModel.processCode("23700000000002")
        waitUntil(5000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals("This instrument is not available for distribution",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.cmCardScannerScreen, main.getNavController().currentDestination?.id)
        // The refusal writes no distribution row.
        assertEquals(emptyList<Any>(), runBlocking { pit2.distributionDao().getAll() })
        // The scanner's content shows the card read and Scan again, which takes the next card.
        val scanner = main.screen<CMCardScannerScreen>()
        idleFrames()
        val root = composeRoot(scanner.requireView())!!
        assertTrue("23700000000002" in composeTexts(root))
        clickComposeText(root, "Scan again")
        // Scan again puts the view model back into scanning without leaving the screen.
        assertTrue(scanner.viewModel.value.isScanning)
    }

    @Test
    fun aHouseholdWhoseCardWasHandedOutIsRefused() {
        val main = openSearchByName()
        // cm-b-3's household already has its card; the test waits for a snackbar, then asserts
        // only that the search screen stays current.
        main.screen<CMSearchByNameScreen>().viewModel.performPendingBeneficiaryValidation("cm-b-3")
        waitUntil(5000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals(R.id.cmSearchByNameScreen, main.getNavController().currentDestination?.id)
    }

    /** From the tile by name to the card scanner, a witness vouching for the collector. */
    private fun openCardCheckOf(beneficiaryId: String): MainActivity {
        val main = openSearchByName()
        main.screen<CMSearchByNameScreen>().viewModel.performPendingBeneficiaryValidation(beneficiaryId)
        main.waitFor(R.id.cmDocumentVerificationScreen)
        main.click("Add witness")
        main.waitFor(R.id.cmDravoDorScreen)
        // The witness's ID type, number and names, as the form's fields hand them on.
        val witnessForm = main.screen<CMDravoDorScreen>()
        val section = witnessForm.viewModel.value.witnessFormSections.single()
        // The document option is chosen by its shown text, National ID, unlike the Congo witness
        // form, which takes its first option.
        section.documentMenuDropdown.onItemSelection(section.documentMenuDropdown.options.first { it.text == "National ID" })
        section.documentNumberInputField.onValueChanged("CM9001")
        section.nameInputField.onValueChanged("Paul")
        section.lastNameInputField.onValueChanged("Atangana")
        // The confirm button must be enabled by these four values before onSave is called
        // directly, so a missing field fails here.
        assertTrue(witnessForm.viewModel.value.isConfirmButtonEnabled)
        witnessForm.viewModel.onSave()
        main.waitFor(R.id.cmCardVerificationScreen)
        // After the witness is saved, the card verification screen offers the card scan.
        main.click("Scan the card")
        main.waitFor(R.id.cmCardScannerScreen)
        return main
    }

    private fun openSearchByName(): MainActivity {
        val main = openVerificationMethod()
        main.click("Name")
        main.waitFor(R.id.cmSearchByNameScreen)
        // A pick is not taken while the screen still loads its list (one loading at a time).
        waitUntil(5000) { !main.screen<CMSearchByNameScreen>().viewModel.value.isLoading }
        return main
    }

    private fun openVerificationMethod(): MainActivity {
        // The same pridaTiaBtn tile opens the verification method screen here, where the Congo
        // card test reaches the name search.
        val main = openHomeTile(R.id.pridaTiaBtn)
        main.waitFor(R.id.cmVerificationMethodScreen)
        return main
    }
}
