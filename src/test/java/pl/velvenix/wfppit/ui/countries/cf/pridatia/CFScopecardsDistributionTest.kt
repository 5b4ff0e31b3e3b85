/*
 * Walks the scope card distribution on a Robolectric MainActivity against a backend started for
 * each test. Setup signs in, puts the SCOPECARD subtype and the site in the session and syncs;
 * each test then builds its own activity, taps the home tile onto the verification method screen
 * and takes the ID, household or name path. Codes go to the scanners' onCode or processCode
 * instead of the camera, and the Compose tree is driven through its semantics actions. Outcomes
 * are read from the nav destination, screen view models, the snackbar and the pit2 tables, where a
 * distribution waits until sync() uploads it.
 */
package pl.velvenix.wfppit.ui.countries.cf.pridatia

import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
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
import org.robolectric.shadows.ShadowDialog
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.forgetEarlierSnackbars
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.semanticsNodes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.ui.countries.cf.pridatia.cardscanner.CFCardScannerScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.cardverification.CFCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.documentscanner.CFDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.dravodor.CFDravoDorScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.lorratra.CFLorraTraScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.welbevia.CFWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.cf.pridatia.householdscanner.CFHouseholdScannerScreen
import pl.velvenix.wfppit.tapTile
import pl.velvenix.wfppit.waitUntil

/**
 * The Central African Republic's josiane hands a household its scope card: from the home grid's
 * cards distribution tile, the collector found by the ID read (or by name, then their ID checked), the card kept for her household
 * checked, read, distributed and confirmed; the next sync uploads it.
 */
@RunWith(RobolectricTestRunner::class)
class CFScopecardsDistributionTest {

    /**
     * A new test instance, and with it a new backend, is made for each test method.
     */
    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val session get() = app.appComponent.sessionStorageProvider.get()
    /**
     * Fetched from the provider on each read, like the session above.
     */
    private val pit2 get() = app.appComponent.pit2DatabaseProvider.get()

    /**
     * The body runs in runBlocking because sync() suspends; the subtype and site are set before
     * it, so the sync runs with them in the session.
     */
    @Before
    fun signInAndSync() = runBlocking {
        prepareDevice()
        forgetEarlierSnackbars()
        pointSessionAt(backend)
        signInAs("josiane.ngaba@example.org", "josiane-pass")
        session.setPaymentInstrumentSubTypeAndItemType(PaymentInstrumentSubType.SCOPECARD)
        session.setSiteId("cf-site-1")
        sync()
    }

    @After
    fun stop() {
        // Only the pit2 database and the backend are closed here; the activities are built inside
        // each test.
        pit2.close()
        backend.stop()
    }

    @Test
    fun theCollectorFoundByHerIdGetsHerHouseholdsCardAndItIsUploaded() {
        val main = openDocumentScanner()
        // cf-1001 leads straight to the card check, with no choice of collector.
        main.screen<CFDocumentScannerScreen>().onCode("cf-1001")
        main.waitFor(R.id.cfCardVerificationScreen)
        main.click("Scan the card")
        main.waitFor(R.id.cfCardScannerScreen)

        // processCode takes the card's code as if it had been scanned.
        main.screen<CFCardScannerScreen>().viewModel.processCode("CF-SC-0001")
        main.waitFor(R.id.cfConfirmationScreen)
        idleFrames()
        // One local row is stored before any upload, pairing beneficiary b-cf-1 with the card's
        // barcode rather than the CF-SC-0001 text that was scanned.
        assertEquals(listOf("b-cf-1" to "2360000000000001"), runBlocking { pit2.distributionDao().getAll() }.map { it.beneficiaryId to it.barcode })

        runBlocking { sync() }
        // The sync uploads the row and empties the table; the synced card then reads DISTRIBUTED
        // and is tied to household cf-hh-1.
        assertEquals(emptyList<Any>(), runBlocking { pit2.distributionDao().getAll() })
        val card = runBlocking { pit2.boxTabDao().getItemByBarcode("2360000000000001") }!!
        assertEquals(BoxTabEntity.DISTRIBUTED to "cf-hh-1", card.boxTab to card.householdId)
    }

    @Test
    fun anIdSeveralHoldOpensTheChoiceOfTheCollector() {
        val main = openDocumentScanner()
        // CF-1003 is held by more than one beneficiary, so a choice of collector comes before the
        // card check.
        main.screen<CFDocumentScannerScreen>().onCode("CF-1003")
        main.waitFor(R.id.cfDuplicateIdSelectionScreen)

        main.click("Jean Sana")
        main.waitFor(R.id.cfCardVerificationScreen)
        // The picked collector's card check shows the box BOX-CF-01.
        assertEquals("BOX-CF-01", main.screen<CFCardVerificationScreen>().viewModel.value.cardBoxNumber)
    }

    @Test
    fun theHouseholdReadFindsItsCollectorAndCard() {
        // Built by hand because the household path does not go through openDocumentScanner; idling
        // the looper lets the home screen settle before the tile is tapped.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.tapTile(R.id.pridaTiaBtn)
        main.waitFor(R.id.cfVerificationMethodScreen)
        main.click("Household name")
        // The household code goes straight into the household scanner's view model.
        main.screen<CFHouseholdScannerScreen>().viewModel.processCode("cf-hh-0001")

        main.waitFor(R.id.cfCardVerificationScreen)
        assertEquals("Marie Yakete", main.screen<CFCardVerificationScreen>().viewModel.value.beneficiaryFullName)
        // The bar (p_2's case 7): its title; its back goes up, off the card check.
        idleFrames()
        val check = main.screen<CFCardVerificationScreen>().requireView()
        assertTrue("Selected collector" in composeTexts(composeRoot(check)!!))
        // The back button is taken as the first clickable node with no text child, and its OnClick
        // action is invoked directly.
        semanticsNodes(check).first { it.config.contains(SemanticsActions.OnClick) && it.children.none { c -> SemanticsProperties.Text in c.config } }.config[SemanticsActions.OnClick].action!!()
        waitUntil(2000) { main.getNavController().currentDestination?.id != R.id.cfCardVerificationScreen }
        // Only leaving the card check is asserted, not which screen comes next.
        assertTrue(main.getNavController().currentDestination?.id != R.id.cfCardVerificationScreen)
    }

    @Test
    fun aHouseholdWhoseCardWasHandedOutIsRefused() {
        val main = openDocumentScanner()
        // CF-1002's household already has its card, so the ID is refused on the scanner.
        main.screen<CFDocumentScannerScreen>().onCode("CF-1002")
        waitUntil(5000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals("This beneficiary has already received a card",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.cfDocumentScannerScreen, main.getNavController().currentDestination?.id)
    }

    @Test
    fun theCollectorFoundByHerNameHasHerIdReadAndGetsHerHouseholdsCard() {
        // The name path asks for the collector's ID to be scanned before the card check; after
        // that it matches the ID path, down to the same b-cf-1 row.
        val main = searchByName("Yakete")
        main.click("Marie Yakete")
        main.waitFor(R.id.cfDocumentVerificationScreen)
        main.click("Scan the ID")
        main.waitFor(R.id.cfDocumentScannerScreen)
        main.screen<CFDocumentScannerScreen>().onCode("cf-1001")
        main.waitFor(R.id.cfCardVerificationScreen)
        main.click("Scan the card")
        main.waitFor(R.id.cfCardScannerScreen)

        main.screen<CFCardScannerScreen>().viewModel.processCode("CF-SC-0001")
        main.waitFor(R.id.cfConfirmationScreen)
        assertEquals(listOf("b-cf-1" to "2360000000000001"), runBlocking { pit2.distributionDao().getAll() }.map { it.beneficiaryId to it.barcode })
    }

    @Test
    fun anIdTypedFromTheLabelThatIsNotTheCollectorsIsRefused() {
        val main = searchByName("Yakete")
        main.click("Marie Yakete")
        main.waitFor(R.id.cfDocumentVerificationScreen)
        // The first field gets the name and the second the ID; CF-1003 is not the picked
        // collector's ID.
        main.typeLabel("Marie Yakete", "CF-1003")
        main.click("Verify")
        waitUntil(5000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("The ID does not match or cannot be found",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        // A refused ID keeps the document verification screen open for another try.
        assertEquals(R.id.cfDocumentVerificationScreen, main.getNavController().currentDestination?.id)

        // The same screen accepts the right ID on the second try.
        main.typeLabel("Marie Yakete", "cf-1001")
        main.click("Verify")
        main.waitFor(R.id.cfCardVerificationScreen)
    }

    @Test
    fun aCollectorPickedByNameWithNoIdOnRecordIsShownAsSuch() {
        val main = searchByName("Zanga")
        main.click("Odette Zanga")
        // A collector with no ID on record is sent to CFWelbeViaScreen instead of document
        // verification.
        main.waitFor(R.id.cfWelbeViaScreen)
        idleFrames()
        val texts = composeTexts(composeRoot(main.window.decorView)!!)
        assertTrue(texts.toString(), texts.containsAll(listOf("Odette Zanga (PRINCIPAL)", "NO ID IN THE SYSTEM")))

        // Cancel asks before the flow is left; confirmed, it goes back to the verification method.
        main.click("Cancel")
        // The first Cancel only shows the exit dialog, whose visibility is held in the view
        // model's state.
        assertTrue(main.screen<CFWelbeViaScreen>().viewModel.currentState().isExitFlowDialogVisible)
        // The dialog has its own window, so its Compose root is taken from the latest shadow
        // dialog.
        clickComposeText(composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!, "Confirm")
        main.waitFor(R.id.cfVerificationMethodScreen)
    }

    @Test
    fun odetteWithNoIdIsVouchedForByAWitnessAndGetsHerHouseholdsCard() {
        val main = searchByName("Zanga")
        main.click("Odette Zanga")
        main.waitFor(R.id.cfWelbeViaScreen)
        main.click("Add witness")
        main.waitFor(R.id.cfDravoDorScreen)
        val form = main.screen<CFDravoDorScreen>()
        // The section's fields are state holders that are read again after the clicks, so one
        // captured section serves the whole test.
        val witness = form.viewModel.currentState().witnessSections.single()
        assertEquals("Witness 1", witness.sectionHeader)

        // A field left empty keeps the form open.
        main.scrollToEnd()
        // Confirm sits at the end of the long form, so the list is scrolled to reach it before
        // each click.
        main.click("Confirm")
        // With every field empty, Confirm marks the name field in error and stays on the form.
        assertEquals(true, witness.nameInputField.isErrorState.value)
        assertEquals(R.id.cfDravoDorScreen, main.getNavController().currentDestination?.id)

        // The witness is filled through the fields' own callbacks, taking the first document type
        // option.
        witness.documentMenuDropdown.onItemSelection(witness.documentMenuDropdown.options.first())
        witness.documentNumberInputField.onValueChanged("W-5001")
        witness.nameInputField.onValueChanged("Pierre")
        witness.lastNameInputField.onValueChanged("Zanga")
        main.scrollToEnd()
        main.click("Confirm")
        main.waitFor(R.id.cfCardVerificationScreen)
        // The witness reaches the card check's flow data, found by the document number typed.
        assertEquals(listOf("W-5001"), main.screen<CFCardVerificationScreen>().viewModel.flowData.witnesses.map { it.idNumber })
        main.click("Scan the card")
        main.waitFor(R.id.cfCardScannerScreen)

        main.screen<CFCardScannerScreen>().viewModel.processCode("CF-SC-0005")
        main.waitFor(R.id.cfConfirmationScreen)
        // The distribution is stored for b-cf-5 with the barcode of that household's card.
        assertEquals(listOf("b-cf-5" to "2360000000000005"), runBlocking { pit2.distributionDao().getAll() }.map { it.beneficiaryId to it.barcode })
    }

    @Test
    fun odetteWithNoIdHasHerIdAddedAndGoesOnToHerHouseholdsCard() {
        val main = searchByName("Zanga")
        main.click("Odette Zanga")
        main.waitFor(R.id.cfWelbeViaScreen)
        main.click("Add ID")
        main.waitFor(R.id.cfLorraTraScreen)
        val form = main.screen<CFLorraTraScreen>()
        // The state is read once; its fields are held and changed in place below.
        val state = form.viewModel.currentState()
        assertEquals("Add ID", state.addIdButtonText)

        // The number left empty keeps the form open.
        state.documentType!!.onItemSelection(state.documentType!!.options.first())
        main.click("Save")
        assertEquals(true, state.documentNumber!!.isErrorState.value)
        assertEquals(R.id.cfLorraTraScreen, main.getNavController().currentDestination?.id)

        // Once the number is set, Save leads on to the card check.
        state.documentNumber!!.onValueChanged("cf-5001")
        main.click("Save")
        main.waitFor(R.id.cfCardVerificationScreen)
        val flowData = main.screen<CFCardVerificationScreen>().viewModel.flowData
        // The new ID is carried in the flow data as the selected beneficiary's
        // addOrEditBeneficiaryId, next to the card kept for the household.
        assertEquals("cf-5001", flowData.selectedBeneficiary.addOrEditBeneficiaryId?.idNumber)
        assertEquals("BOX-CF-01", flowData.cardToDistribution.boxNumber)
    }

    @Test
    fun odetteWithNoIdHasHerCallCaptureOpenedWithHerAndHerHousehold() {
        val main = searchByName("Zanga")
        main.click("Odette Zanga")
        main.waitFor(R.id.cfWelbeViaScreen)
        // The household text is read from the state before leaving, so it can be looked for on the
        // call capture screen.
        val household = main.screen<CFWelbeViaScreen>().viewModel.currentState().householdInfo
        main.click("Complete call capture")
        // Call capture opens cpCollectorCallCaptureScreen, which lies outside the cf destinations.
        main.waitFor(R.id.cpCollectorCallCaptureScreen)
        idleFrames()
        val texts = composeTexts(composeRoot(main.window.decorView)!!)
        assertTrue(texts.toString(), texts.containsAll(listOf("Call capture", "Odette Zanga (PRINCIPAL)", household)))
    }

    @Test
    fun aHouseholdFoundByNameWhoseCardWasHandedOutIsRefused() {
        val main = searchByName("Dondra")
        main.click("Paul Dondra")
        // Picking a collector whose household already has its card is refused on the results
        // screen itself.
        waitUntil(5000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals("This beneficiary has already received a card",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.cfSearchByNameScreen, main.getNavController().currentDestination?.id)
    }

    /**
     * Opens the name search, types the query into the first field and fires that field's IME
     * action to search; it returns once any shown text contains the name.
     */
    private fun searchByName(name: String): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.tapTile(R.id.pridaTiaBtn)
        main.waitFor(R.id.cfVerificationMethodScreen)
        main.click("Name")
        main.waitFor(R.id.cfSearchByNameScreen)
        main.typeLabel(name)
        main.textFields().first().config[SemanticsActions.OnImeAction].action!!()
        waitUntil(5000) { composeTexts(composeRoot(main.window.decorView)!!).any { it.contains(name) } }
        return main
    }

    /** Types the texts into the screen's fields, in order. */
    private fun MainActivity.typeLabel(vararg texts: String) {
        idleFrames()
        // textFields() is looked up again for each text, in semantics tree order; more texts than
        // fields throws an index error.
        texts.forEachIndexed { i, text -> textFields()[i].config[SemanticsActions.SetText].action!!(AnnotatedString(text)) }
        idleFrames()
    }

    /** Scrolls the screen's list to its end, where a long form's button is. */
    private fun MainActivity.scrollToEnd() {
        // The first node with a ScrollBy action is scrolled 5000 downward, and the frames after it
        // let the new layout settle.
        semanticsNodes(window.decorView).first { it.config.contains(SemanticsActions.ScrollBy) }.config[SemanticsActions.ScrollBy].action!!(0f, 5000f)
        idleFrames()
    }

    /**
     * Every node that accepts SetText counts as a text field.
     */
    private fun MainActivity.textFields() = semanticsNodes(window.decorView).filter { it.config.contains(SemanticsActions.SetText) }

    /**
     * Builds the activity and takes the Personal ID option, stopping on the document scanner.
     */
    private fun openDocumentScanner(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.tapTile(R.id.pridaTiaBtn)
        main.waitFor(R.id.cfVerificationMethodScreen)
        main.click("Personal ID")
        main.waitFor(R.id.cfDocumentScannerScreen)
        return main
    }

    private suspend fun sync() {
        // The sync runs while the session flow is CARDS_DISTRIBUTION, and the flow is then set
        // back to NOT_SELECTED; if synchronize throws, the flow is not reset.
        session.setFlow(FlowType.CARDS_DISTRIBUTION)
        app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = false, method = false)
        session.setFlow(FlowType.NOT_SELECTED)
    }

    private fun MainActivity.click(label: String) {
        // Frames run first, so the click hits the latest composition.
        idleFrames()
        clickComposeText(composeRoot(window.decorView)!!, label)
    }

    private inline fun <reified T : Fragment> MainActivity.screen(): T {
        // The destination changes before the fragment manager has added the screen.
        waitUntil(5000) { supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is T } }
        // single() still throws if more than one screen of type T is present.
        return supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().single()
    }

    private fun MainActivity.waitFor(destination: Int) {
        // Waits for the destination, then compares resource entry names so a failure prints
        // readable names.
        waitUntil(5000) { getNavController().currentDestination?.id == destination }
        assertEquals(resources.getResourceEntryName(destination), resources.getResourceEntryName(getNavController().currentDestination!!.id))
    }
}
