/*
 * Exercises the Template country's not-personalised SIM card distribution under Robolectric,
 * mostly through Compose semantics: buttons are found by label, their OnClick actions are run
 * directly, and states are read from the screens' view models. signIn chooses no flow; openTile
 * syncs and opens the home tile on the verification method. openCardScanner then passes a refused
 * and an accepted document to reach the card scanner. The tests cover distribution and sync,
 * cancelling, refusals, name search, witnesses, adding or editing an ID, and a document shared by
 * two. Some tests pause the choreographer so that frames come only from idleFrames.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution

import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.injection.ScannedBarcode
import com.google.mlkit.vision.barcode.common.Barcode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.composeButton
import pl.velvenix.wfppit.semanticsNodes
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.idleUntil
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.openHomeTile
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.syncInFlow
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardscanner.TEGalroViaScannerScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.documentscanner.SolteTiaScannerClickAction
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.documentscanner.TEGalroViaDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.cardverification.TEGalroViaVerificationScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.dravodor.TEGalroViaDravoDorScreen
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.verificationmethod.TEGalroViaVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.documentverification.TESimcardsDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.duplicateidselection.TESimcardsDuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.searchbyname.TESimcardsSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.lorratra.TESimcardsLorraTraScreen
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.welbevia.TESimcardsWelbeViaScreen
import pl.velvenix.wfppit.waitFor
import simcards.TESimcardsAddEditIdViewModel
import pl.velvenix.wfppit.waitUntil
import pl.velvenix.wfppit.screen
import pl.velvenix.wfppit.screens

/**
 * The Template country's not-personalised (SIM) card distribution, from the home grid's tile:
 * elena, who is no offline SIM card distribution manager, is taken to the flow's start, at te-site-1
 * (synced). States are read from the view models.
 */
@RunWith(RobolectricTestRunner::class)
class TEGalroViaDistributionTest {

    /**
     * A new backend for every test instance, stopped in stop().
     */
    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * Session storage, read again on every access; one test changes the site through it before
     * opening the tile.
     */
    private val session get() = app.appComponent.sessionStorageProvider.get()
    private val db get() = app.appComponent.pit2DatabaseProvider.get()

    @Before
    fun signIn() = runBlocking {
        prepareDevice()
        // flow = null signs in with no flow set; tests that need the site's items call openTile,
        // which syncs.
        signInAtSite(backend, "elena.torres@example.org", "elena-pass", PaymentInstrumentSubType.SIMCARD, "te-site-1", flow = null)
    }

    @After
    fun stop() {
        // Unpauses frames first, because several tests pause them and the choreographer's pause is
        // static, so it would carry into the next test.
        ShadowChoreographer.setPaused(false)
        db.close()
        backend.stop()
    }

    @Test
    fun theSimCardTileOpensTheVerificationMethodNotYetConnected() {
        // No sync is run before this, and the verification method screen is checked as it opens.
        val main = openHomeTile(R.id.pridaTiaBtn)

        // idleUntil runs the looper until the screen is among the activity's screens.
        val screen = idleUntil { screens(main).filterIsInstance<TEGalroViaVerificationMethodScreen>().firstOrNull() }
        assertEquals(R.id.templateGalroViaVerificationMethodScreen, main.getNavController().currentDestination?.id)
        // The mesh description fills in asynchronously; when it does, it asks to connect, and the
        // mesh button is visible.
        waitUntil(2000) { screen.viewModel.value.meshInfoDescription.isNotEmpty() }
        assertEquals("Connect to nearby devices", screen.viewModel.value.meshInfoDescription)
        assertEquals(true, screen.viewModel.value.isMeshInfoBtnVisible)
    }

    @Test
    fun aSimCardReadForAminaIsDistributedAndSent() {
        val scanner = openCardScanner()
        // A card read after openCardScanner's accepted document leads to the verification success
        // screen.
        scanner.cardScanner!!.onBarcode!!(ScannedBarcode("7300000000000001", Barcode.FORMAT_CODE_128))
        // The activity is reached through the fragment, as the test holds no MainActivity yet.
        waitUntil(3000) { scanner.requireActivity().let { (it as MainActivity).getNavController().currentDestination?.id } == R.id.teGalroViaVerificationSuccessScreen }
        val main = scanner.requireActivity() as MainActivity
        // Distribute's OnClick semantics action is run directly instead of through a touch.
        composeButton(main.window.decorView, "Distribute").config[SemanticsActions.OnClick].action!!()
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.teGalroViaConfirmationScreen }

        // Sent at once; the next sync brings the card back as distributed to Amina's household.
        waitUntil(3000) {
            // Each poll syncs again and reads the card once more, so the wait passes as soon as a
            // sync has brought back the DISTRIBUTED status.
            runBlocking { syncInFlow(userInitiated = true) }
            runBlocking { db.boxTabDao().getItemByBarcode("7300000000000001") }?.boxTab == BoxTabEntity.DISTRIBUTED
        }
        // The household on the card is the household of the beneficiary whose document was
        // accepted.
        assertEquals("te-hh-1", runBlocking { db.boxTabDao().getItemByBarcode("7300000000000001") }?.householdId)
    }

    @Test
    fun leavingTheCardsDistributionAsksFirstAndHandsNothingOut() {
        val scanner = openCardScanner()
        scanner.cardScanner!!.onBarcode!!(ScannedBarcode("7300000000000001", Barcode.FORMAT_CODE_128))
        val main = scanner.requireActivity() as MainActivity
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.teGalroViaVerificationSuccessScreen }
        // Cancel opens a dialog, and that dialog's own Cancel dismisses it while the screen stays.
        composeButton(main.window.decorView, "Cancel").config[SemanticsActions.OnClick].action!!()
        idleFrames()
        clickComposeText(composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!, "Cancel")
        assertEquals(R.id.teGalroViaVerificationSuccessScreen, main.getNavController().currentDestination?.id)
        // Pressed a second time, Cancel opens the dialog again; Confirm then leaves the
        // distribution and returns to the verification method.
        composeButton(main.window.decorView, "Cancel").config[SemanticsActions.OnClick].action!!()
        idleFrames()
        clickComposeText(composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!, "Confirm")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.templateGalroViaVerificationMethodScreen }
        // The card stays waiting at the site.
        assertEquals(BoxTabEntity.FOR_DISTRIBUTION, runBlocking { db.boxTabDao().getItemByBarcode("7300000000000001") }?.boxTab)
    }

    @Test
    fun aSimCardAlreadyDistributedIsRefused() {
        val scanner = openCardScanner()
        val main = scanner.requireActivity() as MainActivity
        // A card that has already been given out is handed to the scanner.
        scanner.cardScanner!!.onBarcode!!(ScannedBarcode("7300000000000002", Barcode.FORMAT_CODE_128))
        // The document scanner's message leaves first; the scanner's content tells the next one as it is drawn,
        // so a frame is given each round (an earlier test may have left frames paused).
        // The message is kept as seen: the snackbar may leave before the next line reads it.
        var message: CharSequence? = null
        // The earlier message begins with "The ID" and the awaited one begins with "This", so the
        // prefix check tells them apart; the wait allows up to 6 seconds.
        waitUntil(6000) { idleFrames(); ShadowChoreographer.setPaused(false); message = main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text; message?.startsWith("This") == true }
        assertEquals("This beneficiary has already received a card", message.toString())
        // The refusal keeps the card scanner as the destination.
        assertEquals(R.id.teGalroViaScannerScreen, main.getNavController().currentDestination?.id)
        // The scanner's content shows the code read and offers Scan again.
        idleFrames()
        // The code that was read is shown inside one of the scanner's texts.
        assertTrue(composeTexts(composeRoot(scanner.requireView())!!).any { "7300000000000002" in it })
        clickComposeText(composeRoot(scanner.requireView())!!, "Scan again")
        // Scan again sets resume in the view model, so the scanner reads again.
        assertEquals(true, scanner.viewModel.value.resume)
    }

    @Test
    fun aminaPickedByNameHasHerIdCheckedBeforeTheCard() {
        val main = openTile()
        // The search field's blinking cursor asks frame after frame: frames come only when given.
        ShadowChoreographer.setPaused(true)
        // Search by name opens the search screen, and the test waits there for the beneficiaries
        // to load.
        composeButton(main.window.decorView, "Search by name").config[SemanticsActions.OnClick].action!!()
        val search = screen<TESimcardsSearchByNameScreen>(main)
        waitUntil(2000) { search.viewModel.state.value.beneficiaries.isNotEmpty() }
        // The query is set on the view model; the filtered list holds one name, compared after
        // trimming its middle text.
        search.viewModel.onQueryChanged("amina")
        assertEquals(listOf("Amina Yusuf"), search.viewModel.state.value.filteredBeneficiaries.map { it.middleText?.trim() })
        // Sara's household received a card already.
        search.viewModel.performPendingBeneficiaryValidation("te-b-3")
        // The refused id is validated directly through the view model instead of by clicking a
        // row, and the refusal appears as a snackbar.
        waitUntil(2000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("This beneficiary has already received a card",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())

        // te-b-1 passes validation and leads to the document verification screen.
        search.viewModel.performPendingBeneficiaryValidation("te-b-1")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.teSimcardsDocumentVerificationScreen }
        val verification = screen<TESimcardsDocumentVerificationScreen>(main)
        idleFrames()
        assertTrue("Verify collector" in composeTexts(composeRoot(verification.requireView())!!))
        // Verify ID opens the document scanner.
        composeButton(verification.requireView(), "Verify ID").config[SemanticsActions.OnClick].action!!()
        val documentScanner = screen<TEGalroViaDocumentScannerScreen>(main)
        idleFrames()
        // The scanner's barcode callback is set only after the screen starts, so the test waits
        // for it.
        waitUntil(5_000, moveClock = false) { documentScanner.scanner?.onBarcode != null }
        // Sara's ID is not Amina's.
        documentScanner.scanner!!.onBarcode!!(ScannedBarcode("C7654321", Barcode.FORMAT_PDF417))
        // After a read that does not match, allowScan turns true again while the destination stays
        // on the document scanner.
        waitUntil(2000) { documentScanner.viewModel.value.allowScan }
        assertEquals(R.id.teGalroViaDocumentScannerScreen, main.getNavController().currentDestination?.id)
        // The scanner's content shows the code read, and takes Amina's typed.
        idleFrames()
        assertTrue("C7654321" in composeTexts(composeRoot(documentScanner.requireView())!!))
        // The number typed into the enterNumber field and confirmed with OK matches the record, so
        // the flow moves on to the card check.
        typeInto(documentScanner.requireView(), "enterNumber", "A1234567")
        idleFrames()
        clickComposeText(composeRoot(documentScanner.requireView())!!, "OK")
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.teGalroViaVerificationScreen }
    }

    @Test
    fun omarWithNoIdIsVouchedForByTwoWitnessesAndGetsTheSimCard() {
        // Frames are paused for the search field, as in the test before.
        val main = openTile()
        ShadowChoreographer.setPaused(true)
        composeButton(main.window.decorView, "Search by name").config[SemanticsActions.OnClick].action!!()
        val search = screen<TESimcardsSearchByNameScreen>(main)
        waitUntil(2000) { search.viewModel.state.value.beneficiaries.isNotEmpty() }
        // Omar has no ID on record: the choice between adding one and witnesses.
        search.viewModel.performPendingBeneficiaryValidation("te-b-2")
        // te-b-2 leads to the screen offering an ID or witnesses, not to document verification.
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.teSimcardsWelbeViaScreen }
        val welbeVia = screen<TESimcardsWelbeViaScreen>(main)
        idleFrames()
        // The bar (ScannerScreenComposable's case 17).
        assertTrue("Selected collector" in composeTexts(composeRoot(welbeVia.requireView())!!))
        // Add witness opens the witness form, whose state is read from its view model.
        composeButton(welbeVia.requireView(), "Add witness").config[SemanticsActions.OnClick].action!!()
        val witnesses = screen<TEGalroViaDravoDorScreen>(main)
        idleFrames()
        // The form holds two witness sections.
        val sections = witnesses.viewModel.value.witnessFormSections
        assertEquals(2, sections.size)
        // Confirm waits until every field of both witnesses is filled.
        sections.forEachIndexed { index, section ->
            section.documentMenuDropdown.onItemSelection(section.documentMenuDropdown.options.first())
            section.nameInputField.onValueChanged("Witness${index + 1}")
            section.lastNameInputField.onValueChanged("Diallo")
            // Inside the loop, confirm is still disabled once the type and both names are set and
            // the number is not; for index 1 this holds even though section 0 is already complete.
            assertEquals(false, witnesses.viewModel.value.isConfirmButtonEnabled)
            // Witness numbers are W-001 and W-002 for indexes 0 and 1.
            section.documentNumberInputField.onValueChanged("W-00${index + 1}")
        }
        // Confirm is enabled only after both sections have their numbers.
        assertEquals(true, witnesses.viewModel.value.isConfirmButtonEnabled)
        idleFrames()
        // Cancel and Confirm close the list (the footer case).
        semanticsNodes(witnesses.requireView()).first { it.config.contains(SemanticsActions.ScrollBy) }.config[SemanticsActions.ScrollBy].action!!(0f, 5000f)
        idleFrames()
        composeButton(witnesses.requireView(), "Cancel")
        // Confirm takes the witnesses to the card check.
        composeButton(witnesses.requireView(), "Confirm").config[SemanticsActions.OnClick].action!!()
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.teGalroViaVerificationScreen }
        // The search's field is gone: frames run again, as the card scanner needs.
        ShadowChoreographer.setPaused(false)
        idleFrames()
        // Scan the card opens the card scanner, whose shared data already carries the witnesses in
        // the order they were entered.
        composeButton(main.window.decorView, "Scan the card").config[SemanticsActions.OnClick].action!!()
        val scanner = screen<TEGalroViaScannerScreen>(main)
        assertEquals(listOf("Witness1", "Witness2"), scanner.viewModel.cardTeldaTixData.witnesses.map { it.firstName })
        // Frames are given on every poll until the card scanner's callback exists.
        waitUntil(5_000, moveClock = false) { idleFrames(); scanner.cardScanner?.onBarcode != null }
        scanner.cardScanner!!.onBarcode!!(ScannedBarcode("7300000000000001", Barcode.FORMAT_CODE_128))
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.teGalroViaVerificationSuccessScreen }
        idleFrames()
        composeButton(main.window.decorView, "Distribute").config[SemanticsActions.OnClick].action!!()
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.teGalroViaConfirmationScreen }

        // The same loop of sync and read as in the first distribution test; the card then lands on
        // te-hh-2, the household of te-b-2.
        waitUntil(3000) {
            runBlocking { syncInFlow(userInitiated = true) }
            runBlocking { db.boxTabDao().getItemByBarcode("7300000000000001") }?.boxTab == BoxTabEntity.DISTRIBUTED
        }
        assertEquals("te-hh-2", runBlocking { db.boxTabDao().getItemByBarcode("7300000000000001") }?.householdId)
    }

    @Test
    fun omarWithNoIdHasOneAddedBeforeTheCardCheck() {
        val main = openTile()
        ShadowChoreographer.setPaused(true)
        composeButton(main.window.decorView, "Search by name").config[SemanticsActions.OnClick].action!!()
        val search = screen<TESimcardsSearchByNameScreen>(main)
        waitUntil(2000) { search.viewModel.state.value.beneficiaries.isNotEmpty() }
        search.viewModel.performPendingBeneficiaryValidation("te-b-2")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.teSimcardsWelbeViaScreen }
        val welbeVia = screen<TESimcardsWelbeViaScreen>(main)
        idleFrames()
        // Add ID opens the ID form.
        composeButton(welbeVia.requireView(), "Add ID").config[SemanticsActions.OnClick].action!!()
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.teSimcardsLorraTraScreen }
        val idForm = screen<TESimcardsLorraTraScreen>(main)
        idleFrames()
        // ViewModelProvider on the fragment returns the view model held in that fragment's own
        // store.
        val form = ViewModelProvider(idForm)[TESimcardsAddEditIdViewModel::class.java]
        // The first document type is chosen before anything else.
        form.currentState().dropdownState.onItemSelection(form.currentState().dropdownState.options.first())
        // Save waits for a document number.
        assertEquals(true, isDisabled(idForm, "Save"))
        // A document number enables Save, and saving returns to the card check.
        form.currentState().documentNumberState.onValueChanged("B7654321")
        idleFrames()
        composeButton(idForm.requireView(), "Save").config[SemanticsActions.OnClick].action!!()
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.teGalroViaVerificationScreen }
        val check = screen<TEGalroViaVerificationScreen>(main)
        // The added ID travels on the selected beneficiary in the flow's shared data.
        assertEquals("B7654321", check.viewModel.cardTeldaTixData.selectedBeneficiary.addOrEditBeneficiaryId?.idNumber)
    }

    @Test
    fun aminaWithoutTheIdOnRecordHasItEditedFromHerIdCheck() {
        val main = openTile()
        ShadowChoreographer.setPaused(true)
        composeButton(main.window.decorView, "Search by name").config[SemanticsActions.OnClick].action!!()
        val search = screen<TESimcardsSearchByNameScreen>(main)
        waitUntil(2000) { search.viewModel.state.value.beneficiaries.isNotEmpty() }
        search.viewModel.performPendingBeneficiaryValidation("te-b-1")
        main.waitFor(R.id.teSimcardsDocumentVerificationScreen)
        val check = screen<TESimcardsDocumentVerificationScreen>(main)
        idleFrames()
        // Witnesses may vouch for her instead.
        composeButton(check.requireView(), "Add witness").config[SemanticsActions.OnClick].action!!()
        // Back from the witness form returns to the document verification screen.
        main.waitFor(R.id.teSimcardsDravoDorScreen)
        main.onBackPressedDispatcher.onBackPressed()
        main.waitFor(R.id.teSimcardsDocumentVerificationScreen)
        idleFrames()
        // The screen is looked up again after coming back, and its Edit ID opens the ID form.
        composeButton(screen<TESimcardsDocumentVerificationScreen>(main).requireView(), "Edit ID").config[SemanticsActions.OnClick].action!!()
        main.waitFor(R.id.teSimcardsLorraTraScreen)
        val idForm = screen<TESimcardsLorraTraScreen>(main)
        idleFrames()
        // The form holds the ID on record, its type and number: the number is corrected.
        val form = ViewModelProvider(idForm)[TESimcardsAddEditIdViewModel::class.java]
        assertEquals("A1234567", form.currentState().documentNumberState.value.value)
        assertEquals("NATIONAL_ID", form.currentState().dropdownState.selectedOption.value?.id)
        // Only the number changes; the type stays NATIONAL_ID.
        form.currentState().documentNumberState.onValueChanged("A1234568")
        idleFrames()
        composeButton(idForm.requireView(), "Save").config[SemanticsActions.OnClick].action!!()
        main.waitFor(R.id.teGalroViaVerificationScreen)
        val edited = screen<TEGalroViaVerificationScreen>(main).viewModel.cardTeldaTixData.selectedBeneficiary.addOrEditBeneficiaryId
        assertEquals("A1234568", edited?.idNumber)
        // The saved change is marked EDIT and keeps the type and the new number.
        assertEquals(TESimcardsLorraTraOperationType.EDIT, edited?.type)
        assertEquals("NATIONAL_ID", edited?.idType)
    }

    @Test
    fun mariamaIsPickedAmongTheTwoWhoShareTheIdRead() {
        // Fatou and Mariama Ndiaye, at te-site-2, both hold D2020202.
        session.setSiteId("te-site-2")
        val main = openTile()
        composeButton(main.window.decorView, "Scan ID document").config[SemanticsActions.OnClick].action!!()
        val documentScanner = screen<TEGalroViaDocumentScannerScreen>(main)
        waitUntil(5_000, moveClock = false) { documentScanner.scanner?.onBarcode != null }
        documentScanner.scanner!!.onBarcode!!(ScannedBarcode("D2020202", Barcode.FORMAT_PDF417))
        // A document held by two beneficiaries leads to the selection screen, not the card check.
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.teSimcardsDuplicateIdSelectionScreen }
        val choice = screen<TESimcardsDuplicateIdSelectionScreen>(main)
        // The selection state holds the document that was read and both holders, in the order
        // checked.
        assertEquals("D2020202", choice.viewModel.currentState().personalId)
        assertEquals(listOf("Fatou Ndiaye", "Mariama Ndiaye"), choice.viewModel.currentState().beneficiaries.map { it.middleText?.trim() })
        idleFrames()
        // Choosing the second holder takes te-b-5 to the card check.
        clickComposeText(composeRoot(choice.requireView())!!, "Mariama Ndiaye")
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.teGalroViaVerificationScreen }
        assertEquals("te-b-5", screen<TEGalroViaVerificationScreen>(main).viewModel.cardTeldaTixData.selectedBeneficiary.id)
    }

    /**
     * True when the button's semantics include Disabled; used for Save before a number is typed.
     */
    private fun isDisabled(screen: Fragment, label: String) =
        composeButton(screen.requireView(), label).config.contains(SemanticsProperties.Disabled)

    /**
     * Syncs, opens the tile, and looks up the verification method screen before returning the
     * activity.
     */
    private fun openTile(): MainActivity {
        // Items come down in the card distribution flows only.
        runBlocking { syncInFlow(userInitiated = true) }
        val main = openHomeTile(R.id.pridaTiaBtn)
        screen<TEGalroViaVerificationMethodScreen>(main)
        return main
    }

    /**
     * The tile opens the verification method, whose Scan ID document opens the document scanner:
     * a document nobody of the site holds is refused, Amina's leads to her card's check, whose
     * Scan the card opens the card scanner.
     */
    private fun openCardScanner(): TEGalroViaScannerScreen {
        // Every read here goes through the document scanner's barcode callback, so the test waits
        // for that callback first.
        val main = openTile()
        composeButton(main.window.decorView, "Scan ID document").config[SemanticsActions.OnClick].action!!()
        val documentScanner = screen<TEGalroViaDocumentScannerScreen>(main)
        waitUntil(5_000, moveClock = false) { documentScanner.scanner?.onBarcode != null }
        documentScanner.scanner!!.onBarcode!!(ScannedBarcode("Z9999999", Barcode.FORMAT_PDF417))
        // The first document matches nobody at the site, and the not-found snackbar is checked.
        waitUntil(2000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("The ID does not match or cannot be found",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        // SolteTiaScannerClickAction is invoked on the document scanner between the two reads;
        // after it, the same callback takes the accepted document.
        SolteTiaScannerClickAction(documentScanner, 0).invoke()
        documentScanner.scanner!!.onBarcode!!(ScannedBarcode("A1234567", Barcode.FORMAT_PDF417))
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.teGalroViaVerificationScreen }
        // Scan the card on the card check opens the card scanner.
        composeButton(main.window.decorView, "Scan the card").config[SemanticsActions.OnClick].action!!()
        val scanner = screen<TEGalroViaScannerScreen>(main)
        // The scanner is returned only once its callback is set, so callers can call onBarcode
        // straight away.
        waitUntil(5_000, moveClock = false) { scanner.cardScanner?.onBarcode != null }
        return scanner
    }
}
