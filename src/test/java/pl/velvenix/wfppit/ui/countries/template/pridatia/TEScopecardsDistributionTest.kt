/*
 * Robolectric tests that drive the Template country's scope card distribution inside MainActivity,
 * from the search or the verification method through ID, witness or household checks to the card
 * scan, the photo match and the distribution. Each test calls view model methods directly or
 * clicks Compose text, then polls the nav controller's current destination id until the next
 * screen is reached. The backend, application and database are shared per test instance: the
 * @Before method signs in and the @After method closes the database and stops the backend. Every
 * test first runs prepareTile, directly or through openTile, and the scanTheId and scanTheCard
 * helpers assume the flow already stands on the ID check or the card check.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia

import android.Manifest
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.Fragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import pl.velvenix.wfppit.openHomeTile
import pl.velvenix.wfppit.semanticsNodes
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.syncInFlow
import pl.velvenix.wfppit.ui.countries.template.pridatia.householdscanner.TEHouseholdScannerScreen
import app.injection.ScannedBarcode
import com.google.mlkit.vision.barcode.common.Barcode
import pl.velvenix.wfppit.ui.countries.template.pridatia.documentscanner.TEDocumentScannerScreen
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardverificationsuccess.TECardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardverification.TECardVerificationScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.cardscanner.TECardScannerScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.documentverification.TEDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.verificationmethod.TEVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.confirmation.SynoNorScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.idleUntil
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.ui.countries.template.pridatia.searchbyname.TESearchByNameScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.welbevia.TEWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.dravodor.TEDravoDorScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.lorratra.TELorraTraScreen
import pl.velvenix.wfppit.ui.countries.template.pridatia.duplicateidselection.TEDuplicateIdSelectionScreen
import pl.velvenix.wfppit.waitUntil
import pl.velvenix.wfppit.screen
import pl.velvenix.wfppit.screens

/**
 * The Template country's scope card distribution, from the home grid's tile: elena at te-site-1,
 * synced with the site's scope cards (stubs/data.json, BOX-0702).
 */
@RunWith(RobolectricTestRunner::class)
class TEScopecardsDistributionTest {

    /**
     * Started when the instance is built, and JUnit 4 builds one instance per test method, so each
     * test talks to its own backend, which stop() ends.
     */
    private val backend = startBackend()
    /**
     * The cast throws ClassCastException if Robolectric's application is not a PitApplication, so
     * every test fails at construction.
     */
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * A getter rather than a stored value, so each use of db asks the app component's provider
     * again instead of holding one reference from construction.
     */
    private val db get() = app.appComponent.pit2DatabaseProvider.get()

    /**
     * Runs before each test, so every flow starts signed in as elena at te-site-1 with the
     * SCOPECARD subtype; runBlocking makes the sign-in finish before the test body starts.
     */
    @Before
    fun signInAndSync() = runBlocking {
        prepareDevice()
        signInAtSite(backend, "elena.torres@example.org", "elena-pass", PaymentInstrumentSubType.SCOPECARD, "te-site-1", flow = null)
    }

    @After
    fun stop() {
        // The database is closed before the backend is stopped, after every test whether it passed
        // or failed.
        db.close()
        backend.stop()
    }

    /**
     * Omar (te-b-2) has no ID on record, so validation leads to the missing-ID screen rather than
     * the ID check, and a collector is looked up there by household card.
     */
    @Test
    fun aBeneficiaryWithoutAnIdOnRecordHasAnotherCollectorLookedUp() {
        val (main, search) = openTile()
        // Of the four names openTile expects, only "Omar Haddou" matches "omar"; Layla Haddou
        // shares the surname but is left out.
        search.viewModel.onQueryChanged("omar")
        assertEquals(listOf("Omar Haddou"), search.viewModel.state.value.items.map { it.middleText })

        // Validation is triggered by beneficiary id, without tapping the search row.
        search.viewModel.performPendingBeneficiaryValidation("te-b-2")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.teWelbeViaScreen }
        val missingId = screen<TEWelbeViaScreen>(main)
        assertEquals("Omar Haddou", missingId.viewModel.currentState.beneficiaryFullName.trim())
        assertEquals("1002 - TE-HH-0002", missingId.viewModel.currentState.householdInfo)

        // Another collector is looked up by their household card: an unknown one is not found,
        // Amina's household (her ID on record) goes on to her ID's check.
        missingId.viewModel.onLookUpCollectorClicked()
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.teHouseholdScannerScreen }
        val householdScanner = idleUntil { screens(main).filterIsInstance<TEHouseholdScannerScreen>().firstOrNull() }
        // Waits up to five seconds for the scanner to install its onBarcode callback, so the !!
        // calls below cannot hit null.
        waitUntil(5_000, moveClock = false) { householdScanner.scanner?.onBarcode != null }
        // The callback is called directly with an unknown household code, so no camera frame is
        // needed.
        householdScanner.scanner!!.onBarcode!!(ScannedBarcode("TE-HH-0009", Barcode.FORMAT_QR_CODE))
        // The error is read from Material's snackbar TextView, which exists only once the snackbar
        // is shown.
        waitUntil(2000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("The ID does not match or cannot be found",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        // The content shows the code read and Scan again, which resumes the scan.
        val scannerRoot = composeRoot(householdScanner.requireView())!!
        assertTrue(composeTexts(scannerRoot).contains("Scanned number: TE-HH-0009"))
        // After Scan again the same callback takes the next code; TE-HH-0001 is Amina's household,
        // so the flow goes on to her ID check.
        clickComposeText(scannerRoot, "Scan again")
        householdScanner.scanner!!.onBarcode!!(ScannedBarcode("TE-HH-0001", Barcode.FORMAT_QR_CODE))
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.teDocumentVerificationScreen }
        assertEquals("Amina Yusuf", screen<TEDocumentVerificationScreen>(main).viewModel.value.beneficiaryFullName)
    }

    /**
     * Scanning Omar's own household code TE-HH-0002 finds two members, so a duplicate selection
     * screen comes before the ID check.
     */
    @Test
    fun omarsHouseholdOfTwoHasLaylaChosenToCollectWithHerId() {
        val (main, search) = openTile()
        search.viewModel.performPendingBeneficiaryValidation("te-b-2")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.teWelbeViaScreen }
        screen<TEWelbeViaScreen>(main).viewModel.onLookUpCollectorClicked()
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.teHouseholdScannerScreen }
        val householdScanner = screen<TEHouseholdScannerScreen>(main)
        waitUntil(5_000, moveClock = false) { householdScanner.scanner?.onBarcode != null }
        householdScanner.scanner!!.onBarcode!!(ScannedBarcode("TE-HH-0002", Barcode.FORMAT_QR_CODE))

        // Omar's household has two members: Layla, picked, has her ID checked (the camera allowed).
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.teDuplicateIdSelectionScreen }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val root = composeRoot(screen<TEDuplicateIdSelectionScreen>(main).requireView())!!
        // Texts are trimmed because the rendered name can carry surrounding whitespace, as the
        // trim() calls elsewhere in this class also allow for.
        assertTrue(composeTexts(root).any { it.trim() == "Omar Haddou" })
        clickComposeText(root, "Layla Haddou")
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.teDocumentVerificationScreen }
        // The ID check now expects Layla's document number, not Omar's, so the chosen member
        // becomes the collector.
        assertEquals("L4455667", screen<TEDocumentVerificationScreen>(main).viewModel.value.documentNumber)
        scanTheId(main)
        idleFrames()
        // idleFrames lets the navigation triggered by scanTheId settle before the destination and
        // the scanner's expected ID are read.
        assertEquals(R.id.teDocumentScannerScreen, main.getNavController().currentDestination?.id)
        assertEquals("L4455667", screen<TEDocumentScannerScreen>(main).viewModel.collectedId)
    }

    /**
     * The witness route: two witnesses with documents replace the missing ID, and the household's
     * card is then distributed and confirmed by a sync.
     */
    @Test
    fun omarWithoutAnIdGoesOnWithTwoWitnessesAndHisHouseholdsCardIsDistributed() {
        val (main, search) = openTile()
        search.viewModel.performPendingBeneficiaryValidation("te-b-2")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.teWelbeViaScreen }
        val missingId = screen<TEWelbeViaScreen>(main)
        idleFrames()
        clickComposeText(composeRoot(missingId.requireView())!!, "Add witness")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.teDravoDorScreen }
        val form = screen<TEDravoDorScreen>(main)
        idleFrames()
        assertTrue("Witnesses" in composeTexts(composeRoot(form.requireView())!!))
        val witnesses = form.viewModel.currentState().witnessItems
        // Exactly two witness sections are built, in this order.
        assertEquals(listOf("Witness 1", "Witness 2"), witnesses.map { it.sectionHeader })

        // A witness's field left empty keeps the form open.
        form.viewModel.onConfirmClicked()
        // Only the second witness's name field is checked, but the destination assertion below
        // shows the whole form stays open.
        assertEquals(true, witnesses[1].nameInputField.isErrorState.value)
        assertEquals(R.id.teDravoDorScreen, main.getNavController().currentDestination?.id)

        // Fills both witnesses with the first document type: index 0 gives number W-100 and last
        // name "Number 0", index 1 gives W-101 and "Number 1".
        witnesses.forEachIndexed { index, witness ->
            witness.documentMenuDropdown.onItemSelection(witness.documentMenuDropdown.options.first())
            witness.documentNumberInputField.onValueChanged("W-10$index")
            witness.nameInputField.onValueChanged("Witness")
            witness.lastNameInputField.onValueChanged("Number $index")
        }
        form.viewModel.onConfirmClicked()
        // The card check lists the two witnesses, then Omar's household's card is scanned.
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.teCardVerificationScreen }
        // The card check lists the witnesses' document numbers in witness order, where a
        // beneficiary with an ID would show that ID.
        assertEquals(listOf("W-100", "W-101"), screen<TECardVerificationScreen>(main).viewModel.value.items.map { it.middleText })
        scanTheCard(main, "7100000000000002")
        val success = screen<TECardVerificationSuccessScreen>(main)
        // The witnesses travel in the flow data to the success screen with the same numbers.
        assertEquals(listOf("W-100", "W-101"), success.viewModel.flowData.witnesses.map { it.idNumber })
        // Answering the photo match with true is what enables distribution, as
        // aminasScopeCardIsDistributedOnceHerIdAndPhotoMatch shows through the button state.
        success.viewModel.onPhotoMatchAnswered(true)
        success.viewModel.onDistributeClicked()
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.teSynoNorScreen }

        // The next sync brings Omar's household's card back as distributed.
        waitUntil(3000) {
            // Each poll runs a full user-initiated sync, then reads the box tab by barcode, until
            // it comes back DISTRIBUTED or three seconds pass.
            runBlocking { syncInFlow(userInitiated = true) }
            runBlocking { db.boxTabDao().getItemByBarcode("7100000000000002") }?.boxTab == BoxTabEntity.DISTRIBUTED
        }
        // The distributed card is tied to Omar's household te-hh-2.
        assertEquals("te-hh-2", runBlocking { db.boxTabDao().getItemByBarcode("7100000000000002") }?.householdId)
    }

    /**
     * The Add ID route: a document typed for Omar is saved to his record locally at distribution
     * and still holds after the next sync.
     */
    @Test
    fun omarWithoutAnIdGoesOnWithAnIdAddedWhichHisRecordKeeps() {
        val (main, search) = openTile()
        search.viewModel.performPendingBeneficiaryValidation("te-b-2")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.teWelbeViaScreen }
        val missingId = screen<TEWelbeViaScreen>(main)
        idleFrames()
        clickComposeText(composeRoot(missingId.requireView())!!, "Add ID")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.teLorraTraScreen }
        val form = screen<TELorraTraScreen>(main)
        idleFrames()
        assertTrue(composeTexts(composeRoot(form.requireView())!!).any { it.trim() == "Omar Haddou" })
        val state = form.viewModel.currentState()
        assertEquals("Add ID", state.title)
        assertEquals("1002 - TE-HH-0002", state.householdInfo)

        // A type without a number keeps the form open.
        state.documentTypeDropdownData!!.onItemSelection(state.documentTypeDropdownData!!.options.first())
        // Saving with a type but no number marks the number field in error and leaves the
        // destination unchanged.
        form.viewModel.onSave()
        assertEquals(true, state.documentNumberInputData!!.isErrorState.value)
        assertEquals(R.id.teLorraTraScreen, main.getNavController().currentDestination?.id)

        state.documentNumberInputData!!.onValueChanged("P-778899")
        form.viewModel.onSave()
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.teCardVerificationScreen }
        assertEquals(listOf("P-778899"), screen<TECardVerificationScreen>(main).viewModel.value.items.map { it.middleText })
        // The card is given as SC-0003 while the sync below checks barcode 7100000000000002, so
        // the test expects the card scanner to accept this typed value for Omar's household's
        // card.
        scanTheCard(main, "SC-0003")
        val success = screen<TECardVerificationSuccessScreen>(main)
        success.viewModel.onPhotoMatchAnswered(true)
        success.viewModel.onDistributeClicked()
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.teSynoNorScreen }
        // Read right after distribution and before any sync, so the new ID number is already in
        // the local beneficiary record.
        assertEquals("P-778899", runBlocking { db.beneficiaryDao().getAllBeneficiaries() }.first { it.beneficiary.id == "te-b-2" }.beneficiary.idNumber)

        // Sent with the card: the next sync brings Omar's record down with it.
        waitUntil(3000) {
            runBlocking { syncInFlow(userInitiated = true) }
            runBlocking { db.boxTabDao().getItemByBarcode("7100000000000002") }?.boxTab == BoxTabEntity.DISTRIBUTED
        }
        // The same value after the sync, so the data coming down does not overwrite the added ID.
        assertEquals("P-778899", runBlocking { db.beneficiaryDao().getAllBeneficiaries() }.first { it.beneficiary.id == "te-b-2" }.beneficiary.idNumber)
    }

    @Test
    fun aHouseholdWhoseCardIsAlreadyDistributedIsRefused() {
        val (main, search) = openTile()
        // te-b-3's household already has its card, so validation stops at the search with a
        // snackbar and no navigation.
        search.viewModel.performPendingBeneficiaryValidation("te-b-3")
        waitUntil(2000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals("This beneficiary has already received a card",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.teSearchByNameScreen, main.getNavController().currentDestination?.id)
    }

    /**
     * The full route for a beneficiary with an ID on record, driven through clicks on the rendered
     * Compose content rather than view model calls wherever a button exists.
     */
    @Test
    fun aminasScopeCardIsDistributedOnceHerIdAndPhotoMatch() {
        val (main, search) = openTile()
        // Amina has an ID on record: her ID check's Scan ID document opens the camera, which reads it.
        search.viewModel.performPendingBeneficiaryValidation("te-b-1")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.teDocumentVerificationScreen }
        val check = screen<TEDocumentVerificationScreen>(main)
        idleFrames()
        // The bar (d0_2's case 14): its title; its back asks whether to leave.
        assertTrue("Verify collector" in composeTexts(composeRoot(check.requireView())!!))
        // The first clickable node with no text child is taken as the bar's back button, and its
        // OnClick action is run directly.
        semanticsNodes(check.requireView()).first { it.config.contains(SemanticsActions.OnClick) && it.children.none { c -> SemanticsProperties.Text in c.config } }
            .config[SemanticsActions.OnClick].action!!()
        assertTrue(check.viewModel.value.isExitFlowDialogVisible)
        // The dialog is closed by writing the state with the flag cleared, not by clicking inside
        // it.
        check.viewModel.value = check.viewModel.value.copy(isExitFlowDialogVisible = false)
        idleFrames()
        clickComposeText(composeRoot(check.requireView())!!, "Scan ID document")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.teDocumentScannerScreen }
        val scanner = idleUntil { screens(main).filterIsInstance<TEDocumentScannerScreen>().firstOrNull() }
        waitUntil(5_000, moveClock = false) { scanner.scanner?.onBarcode != null }
        // The ID is given in PDF417 format, while the card below uses CODE_128.
        scanner.scanner!!.onBarcode!!(ScannedBarcode("A1234567", Barcode.FORMAT_PDF417))

        // The card check shows her ID and her household's box; the card's scanner reads the card.
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.teCardVerificationScreen }
        val cardCheck = screen<TECardVerificationScreen>(main)
        idleFrames()
        assertEquals(listOf("A1234567"), cardCheck.viewModel.value.items.map { it.middleText })
        clickComposeText(composeRoot(cardCheck.requireView())!!, "Scan the card")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.teCardScannerScreen }
        val cardScanner = screen<TECardScannerScreen>(main)
        waitUntil(5_000, moveClock = false) { cardScanner.scanner?.onBarcode != null }
        cardScanner.scanner!!.onBarcode!!(ScannedBarcode("7100000000000001", Barcode.FORMAT_CODE_128))
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.teCardVerificationSuccessScreen }
        val success = idleUntil { screens(main).filterIsInstance<TECardVerificationSuccessScreen>().firstOrNull() }
        idleFrames()
        val root = composeRoot(success.requireView())!!
        // Nothing is distributed before the photo is said to match.
        assertEquals(false, success.viewModel.value.distributeButtonEnabled)
        clickComposeText(root, "No")
        assertEquals(false, success.viewModel.value.distributeButtonEnabled)
        clickComposeText(root, "Yes")
        idleFrames()
        assertEquals(true, success.viewModel.value.distributeButtonEnabled)
        clickComposeText(root, "Distribute")
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.teSynoNorScreen }
        val confirmation = idleUntil { screens(main).filterIsInstance<SynoNorScreen>().firstOrNull() }
        // The confirmation shows the card number SC-0001 for the scanned barcode 7100000000000001,
        // and the signed-in distributor's name.
        assertEquals("SC-0001", confirmation.viewModel.value.selectedScopecardNumber)
        assertEquals("Elena Torres", confirmation.viewModel.value.distributorFullName)

        // Sent at once; the next sync brings the card back as distributed to Amina's household.
        waitUntil(3000) {
            runBlocking { syncInFlow(userInitiated = true) }
            runBlocking { db.boxTabDao().getItemByBarcode("7100000000000001") }?.boxTab == BoxTabEntity.DISTRIBUTED
        }
        // After the sync the card belongs to Amina's household te-hh-1.
        assertEquals("te-hh-1", runBlocking { db.boxTabDao().getItemByBarcode("7100000000000001") }?.householdId)

        // OK goes back to the verification method, for the next beneficiary.
        confirmation.viewModel.onDoneButtonClicked()
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.teVerificationMethodScreen }
    }

    @Test
    fun aCardThatIsNotTheHouseholdsIsRefused() {
        val (main, search) = openTile()
        search.viewModel.performPendingBeneficiaryValidation("te-b-1")
        scanTheId(main)
        // processCode takes the ID as a string, skipping the barcode callback and the wait for it.
        screen<TEDocumentScannerScreen>(main).viewModel.processCode("A1234567")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.teCardVerificationScreen }
        // The bar (simcards' ScreenContentLambda's case 3): its back asks whether to leave.
        val check = screen<TECardVerificationScreen>(main)
        semanticsNodes(check.requireView()).first { it.config.contains(SemanticsActions.OnClick) && it.children.none { c -> SemanticsProperties.Text in c.config } }
            .config[SemanticsActions.OnClick].action!!()
        assertTrue(check.viewModel.value.isExitFlowDialogVisible)
        check.viewModel.value = check.viewModel.value.copy(isExitFlowDialogVisible = false)
        // Called once the dialog flag is cleared, so the flow goes on to the card scanner.
        check.viewModel.onScanCardClicked()
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.teCardScannerScreen }

        // Omar's household's card handed to Amina: refused, the scanner waits to scan again.
        val cardScanner = screen<TECardScannerScreen>(main)
        // Omar's household's card given during Amina's flow is refused.
        cardScanner.viewModel.processCode("7100000000000002")
        waitUntil(2000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("Card does not match", main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.teCardScannerScreen, main.getNavController().currentDestination?.id)
        // Scanning stops after the refusal and resumes only through Scan again, checked below.
        assertEquals(false, cardScanner.viewModel.value.isScanning)
        // The scanner's content: Scan again takes the next card.
        idleFrames()
        clickComposeText(composeRoot(cardScanner.requireView())!!, "Scan again")
        assertEquals(true, cardScanner.viewModel.value.isScanning)
    }

    /**
     * Starts from the verification method instead of the search: the ID itself finds the
     * beneficiary and her household's card.
     */
    @Test
    fun theVerificationMethodsPersonalIdFindsAminaWhoseCardIsThenChecked() {
        // openTile is not used because it goes to Name and the search; only the sync and the
        // camera grant are needed here.
        prepareTile()
        val main = openHomeTile(R.id.pridaTiaBtn)
        val method = screen<TEVerificationMethodScreen>(main)
        idleFrames()
        clickComposeText(composeRoot(method.requireView())!!, "Personal ID")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.teDocumentScannerScreen }
        val scanner = screen<TEDocumentScannerScreen>(main)

        // An ID no beneficiary of the site holds is refused; Amina's finds her and her household's card.
        scanner.viewModel.processCode("Z0000000")
        waitUntil(2000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("The ID does not match or cannot be found",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        scanner.viewModel.processCode("A1234567")
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.teCardVerificationScreen }
        val check = screen<TECardVerificationScreen>(main)
        assertEquals("Amina Yusuf", check.viewModel.value.personName)
        // The card to distribute comes from Amina's household, found through the ID alone.
        assertEquals("7100000000000001", check.viewModel.flowData.cardToDistribution.barcode)
    }

    @Test
    fun anIdThatDoesNotMatchTheRecordIsRefused() {
        val (main, search) = openTile()
        search.viewModel.performPendingBeneficiaryValidation("te-b-1")
        scanTheId(main)
        val scanner = idleUntil { screens(main).filterIsInstance<TEDocumentScannerScreen>().firstOrNull() }
        // B7654321 differs from Amina's A1234567 on record, so the ID is refused and the scanner
        // stays on screen.
        scanner.viewModel.processCode("B7654321")
        waitUntil(2000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("The ID does not match or cannot be found",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.teDocumentScannerScreen, main.getNavController().currentDestination?.id)
        // The content shows what was read.
        assertTrue(composeTexts(composeRoot(scanner.requireView())!!).contains("Scanned number: B7654321"))
    }

    /**
     * Runs once per test before the tile opens; the sync here is what fills the search with the
     * four beneficiaries openTile expects.
     */
    private fun prepareTile() {
        // Items come down in the card distribution flows only.
        runBlocking { syncInFlow(userInitiated = true) }
        // The scanners ask for the camera, and leave when it is refused.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    /** The tile opens the verification method, whose Name opens the search. */
    private fun openTile(): Pair<MainActivity, TESearchByNameScreen> {
        // The tile opens the verification method screen first, and Name moves on to the search.
        prepareTile()
        val main = openHomeTile(R.id.pridaTiaBtn)
        screen<TEVerificationMethodScreen>(main).viewModel.onNameClicked()
        val search = idleUntil { screens(main).filterIsInstance<TESearchByNameScreen>().firstOrNull() }
        // Waits until all four synced beneficiaries are listed, so later validations find their
        // ids.
        waitUntil(2000) { search.viewModel.state.value.items.size == 4 }
        // The order is fixed: Amina, Omar, Sara, then Layla.
        assertEquals(listOf("Amina Yusuf", "Omar Haddou", "Sara Bello", "Layla Haddou"), search.viewModel.state.value.items.map { it.middleText })
        return main to search
    }

    /** From the ID check of one with an ID on record, Scan the ID document opens the document scanner. */
    private fun scanTheId(main: MainActivity) {
        // Waits for the ID check first, so callers can call this right after validation without
        // waiting themselves.
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.teDocumentVerificationScreen }
        screen<TEDocumentVerificationScreen>(main).viewModel.onScanDocumentClicked()
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.teDocumentScannerScreen }
    }

    /** From the card check, the household's card read by its scanner (typed) leads to the photo match. */
    private fun scanTheCard(main: MainActivity, code: String) {
        // Expects the flow to stand on the card check; processCode takes the typed code without
        // waiting for the camera callback.
        screen<TECardVerificationScreen>(main).viewModel.onScanCardClicked()
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.teCardScannerScreen }
        screen<TECardScannerScreen>(main).viewModel.processCode(code)
        // Returns only once the photo match screen is reached, so callers can read its view model
        // at once.
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.teCardVerificationSuccessScreen }
    }
}
