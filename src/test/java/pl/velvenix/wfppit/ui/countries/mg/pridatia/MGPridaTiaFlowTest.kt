/*
 * Drives Madagascar's scope card distribution under Robolectric. Each test builds its own
 * MainActivity, taps the cards tile and goes from the verification method, through a household, ID
 * document or name lookup, to the card scanner, the success screen and the confirmation. The
 * private helpers at the end chain in order: openHousehold reaches the beneficiary choice,
 * scanHouseholdAndChooseNirina goes on through the ID check to the card scanner, and handOutCard
 * types the card and distributes it; readIdDocument is the ID document entry. Screens are reached
 * through the screen helper and driven by Compose texts, test tags, semantics actions or view
 * models, with idleFrames and waitUntil between steps so composition and navigation settle. Setup
 * grants the camera permission, signs in and syncs; stop closes the database and the backend.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia

import android.Manifest
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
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
import app.madagascar.witness.MGDravoDorCallback
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeButton
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.idleUntil
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.semanticsNodes
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.syncInFlow
import pl.velvenix.wfppit.tapTile
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.ui.countries.mg.pridatia.cardscanner.MGCardScannerScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverification.MGCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.cardverificationsuccess.MGCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.confirmation.MGConfirmationScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.documentverification.MGDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.documentscanner.MGDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.dravodor.MGDravoDorScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.householdbeneficiaryselection.MGHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.householdscanner.MGHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.lorratra.MGLorraTraScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.searchbyname.MGSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.verificationmethod.MGVerificationMethodScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.welbevia.MGWelbeViaScreen
import pl.velvenix.wfppit.ui.countries.pridatia.duplicateidselection2.MGDuplicateIdSelectionScreen
import pl.velvenix.wfppit.waitUntil
import pl.velvenix.wfppit.screen

/**
 * Madagascar's hery distributes scope cards at mg-site-1, whose households the sync brought down:
 * the cards tile opens the flow at the verification method, which scans the household card; the
 * collector chosen among the household's beneficiaries is given the card kept for the household.
 */
@RunWith(RobolectricTestRunner::class)
class MGPridaTiaFlowTest {

    /**
     * Started per test instance, so each test gets its own backend.
     */
    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication

    @Before
    fun signInAndSync() = runBlocking {
        prepareDevice()
        // The camera permission is granted through Robolectric's shadow of the application before
        // any scanner screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Signs in at mg-site-1 for SCOPECARD with flow = null; the user-initiated sync then
        // brings the site's data down.
        signInAtSite(backend, "hery.rakoto@example.org", "hery-pass", PaymentInstrumentSubType.SCOPECARD, "mg-site-1", flow = null)
        syncInFlow(userInitiated = true)
    }

    @After
    fun stop() {
        app.appComponent.pit2DatabaseProvider.get().close()
        backend.stop()
    }

    @Test
    fun aHouseholdCardTheSiteDoesNotKnowIsReported() {
        // setup() runs the activity through its start-up lifecycle.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.tapTile(R.id.pridaTiaBtn)
        val method = screen<MGVerificationMethodScreen>(main)
        assertEquals(R.id.mgVerificationMethodScreen, main.getNavController().currentDestination?.id)

        // idleFrames lets the method screen compose before its text is looked up.
        idleFrames()
        clickComposeText(composeRoot(method.requireView())!!, "Household name")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.mgHouseholdScannerScreen }
        val scanner = screen<MGHouseholdScannerScreen>(main)
        idleFrames()
        // The household number is typed into the field tagged enterNumber, and OK's OnClick action
        // is run directly.
        typeInto(scanner.requireView(), "enterNumber", "mg-hh-0009")
        composeButton(scanner.requireView(), "OK").config[SemanticsActions.OnClick].action!!()
        idleFrames()

        // mg-hh-0009 is not a household of the site: a snackbar says so and the scanner stays.
        waitUntil(2000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("Beneficiary not found", main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.mgHouseholdScannerScreen, main.getNavController().currentDestination?.id)
    }

    @Test
    fun theCollectorIsGivenTheHouseholdsCardAndTheSyncSendsIt() = runBlocking {
        // The household card has been read, the member picked and the ID verified, so the card
        // scanner is open.
        val main = scanHouseholdAndChooseNirina()
        // mg-sc-0001 is the card kept for this household.
        handOutCard(main, "mg-sc-0001")

        // Exactly one distribution row is stored before any sync; single throws otherwise.
        val distribution = app.appComponent.pit2DatabaseProvider.get().distributionDao().getAll().single()
        // The typed number mg-sc-0001 is stored under the card's barcode 2610000000000001, with
        // the beneficiary, household, user and site.
        assertEquals(listOf("2610000000000001", "b-mg-1", "mg-hh-1", "u-mg", "mg-site-1"), distribution.run {
            listOf(barcode, beneficiaryId, householdId, userId, distributionSiteId) })
        idleFrames()
        assertTrue("The card was distributed" in composeTexts(composeRoot(screen<MGConfirmationScreen>(main).requireView())!!))

        // After a background sync the card is in the DISTRIBUTED tab; the !! fails the test when
        // the barcode is missing.
        app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = false, method = false)
        assertEquals(BoxTabEntity.DISTRIBUTED,
            app.appComponent.pit2DatabaseProvider.get().boxTabDao().getItemByBarcode("2610000000000001")!!.boxTab)
    }

    @Test
    fun aCollectorWithoutAnIdCollectsBeforeTwoWitnesses() = runBlocking {
        val main = openHousehold()
        clickComposeText(composeRoot(screen<MGHouseholdBeneficiarySelectionScreen>(main).requireView())!!, "Voahangy Rakotobe")
        // Picking this member leads to mgWelbeViaScreen, which must show Selected collector.
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.mgWelbeViaScreen }
        idleFrames()
        assertTrue("Selected collector" in composeTexts(composeRoot(screen<MGWelbeViaScreen>(main).requireView())!!))
        clickComposeText(composeRoot(screen<MGWelbeViaScreen>(main).requireView())!!, "Add witness")
        // Add witness opens the witness form, mgDravoDorScreen.
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.mgDravoDorScreen }
        val witnessForm = screen<MGDravoDorScreen>(main)
        idleFrames()
        // The content case: the close button's leave question, closed by its Cancel.
        MGDravoDorCallback(witnessForm, 1).invoke()
        idleFrames()
        // The dialog is found as Robolectric's latest dialog, and its Cancel is a Compose text in
        // that dialog's window.
        clickComposeText(composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!, "Cancel")
        // Cancel closes the question and keeps the form open.
        assertEquals(false, witnessForm.viewModel.value.isExitFlowDialogVisible)
        // Each witness's ID type, number and names, as the form's fields hand them on.
        witnessForm.viewModel.value.witnessFormSections.forEachIndexed { index, section ->
            section.documentMenuDropdown.onItemSelection(section.documentMenuDropdown.options.first())
            // The numbers come out as MG-W-000 and MG-W-001 for the two sections; the first is
            // looked for on the card verification screen.
            section.documentNumberInputField.onValueChanged("MG-W-00$index")
            section.nameInputField.onValueChanged("Witness$index")
            section.lastNameInputField.onValueChanged("Rabe")
        }
        idleFrames()
        // Save is the list's last item, under the two sections.
        semanticsNodes(witnessForm.requireView()).first { it.config.contains(SemanticsActions.ScrollBy) }.config[SemanticsActions.ScrollBy].action!!(0f, 5000f)
        idleFrames()
        clickComposeText(composeRoot(witnessForm.requireView())!!, "Save")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.mgCardVerificationScreen }
        idleFrames()
        val cardCheck = composeRoot(screen<MGCardVerificationScreen>(main).requireView())!!
        // The assertion message is the screen's text list, shown when the witness number is
        // missing.
        assertTrue(composeTexts(cardCheck).toString(), "MG-W-000" in composeTexts(cardCheck))
        clickComposeText(cardCheck, "Scan the card")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.mgCardScannerScreen }
        // This collector is given the same household card as in the ID case.
        handOutCard(main, "mg-sc-0001")

        // The distribution goes to b-mg-2, the member picked here, not b-mg-1.
        assertEquals("b-mg-2", app.appComponent.pit2DatabaseProvider.get().distributionDao().getAll().single().beneficiaryId)
    }

    /** A witness name of only spaces would be saved empty, so the form keeps Save off. */
    @Test
    fun aWitnessNameOfOnlySpacesKeepsSaveOff() {
        val main = openHousehold()
        clickComposeText(composeRoot(screen<MGHouseholdBeneficiarySelectionScreen>(main).requireView())!!, "Voahangy Rakotobe")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.mgWelbeViaScreen }
        idleFrames()
        clickComposeText(composeRoot(screen<MGWelbeViaScreen>(main).requireView())!!, "Add witness")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.mgDravoDorScreen }
        val witnessForm = screen<MGDravoDorScreen>(main)
        witnessForm.viewModel.value.witnessFormSections.forEachIndexed { index, section ->
            section.documentMenuDropdown.onItemSelection(section.documentMenuDropdown.options.first())
            section.documentNumberInputField.onValueChanged("MG-W-00$index")
            // The first witness's name is three spaces; every other field is filled as in the
            // witness test.
            section.nameInputField.onValueChanged(if (index == 0) "   " else "Witness$index")
            section.lastNameInputField.onValueChanged("Rabe")
        }
        // Save stays disabled although every field holds text.
        assertEquals(false, witnessForm.viewModel.value.isConfirmButtonEnabled)
    }

    @Test
    fun aCollectorWithoutAnIdHasAnIdAddedOnTheIdForm() {
        val main = openHousehold()
        clickComposeText(composeRoot(screen<MGHouseholdBeneficiarySelectionScreen>(main).requireView())!!, "Voahangy Rakotobe")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.mgWelbeViaScreen }
        idleFrames()
        // Add ID opens mgLorraTraScreen for this member.
        clickComposeText(composeRoot(screen<MGWelbeViaScreen>(main).requireView())!!, "Add ID")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.mgLorraTraScreen }
        val form = screen<MGLorraTraScreen>(main)
        idleFrames()
        val texts = composeTexts(composeRoot(form.requireView())!!)
        // The form shows its title, the family name, the full name and the document number label;
        // the message lists the texts when one is missing.
        assertTrue(texts.toString(), listOf("Add ID", "RAKOTOBE", "Voahangy Rakotobe", "Document number").all { it in texts })
        // The number is set through the field's own callback, and the field must not report an
        // error for it.
        form.viewModel.value.documentNumberField!!.onValueChanged("MG-ID-0002")
        assertEquals(false, form.viewModel.value.documentNumberField!!.isErrorState.value)

        // Back leaves the form without saving and returns to mgWelbeViaScreen.
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.mgWelbeViaScreen }
    }

    @Test
    fun theIdCheckOpensTheWitnessFormAndItsCancelAsksBeforeLeaving() {
        val main = openHousehold()
        // Picking this member opens the ID check, mgDocumentVerificationScreen.
        clickComposeText(composeRoot(screen<MGHouseholdBeneficiarySelectionScreen>(main).requireView())!!, "Nirina Rakotobe")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.mgDocumentVerificationScreen }
        idleFrames()
        clickComposeText(composeRoot(screen<MGDocumentVerificationScreen>(main).requireView())!!, "Add witness")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.mgDravoDorScreen }
        // Back from the witness form returns straight to the ID check.
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.mgDocumentVerificationScreen }
        idleFrames()
        // Cancel on the ID check asks before leaving; Confirm in the latest dialog takes the flow
        // back to the verification method.
        clickComposeText(composeRoot(screen<MGDocumentVerificationScreen>(main).requireView())!!, "Cancel")
        clickComposeText(composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!, "Confirm")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.mgVerificationMethodScreen }
    }

    @Test
    fun aCardNotKeptForTheHouseholdIsRefused() = runBlocking {
        val main = scanHouseholdAndChooseNirina()
        val scanner = screen<MGCardScannerScreen>(main)
        idleFrames()
        // mg-sc-0002 is not the card kept for this household.
        typeInto(scanner.requireView(), "enterNumber", "mg-sc-0002")
        composeButton(scanner.requireView(), "OK").config[SemanticsActions.OnClick].action!!()

        waitUntil(2000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("This instrument is not available for distribution",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.mgCardScannerScreen, main.getNavController().currentDestination?.id)
        // A refused card stores no distribution.
        assertTrue(app.appComponent.pit2DatabaseProvider.get().distributionDao().getAll().isEmpty())
    }

    @Test
    fun aCollectorFoundByTheirIdDocumentIsGivenTheHouseholdsCard() = runBlocking {
        // mg-1001 is one beneficiary's ID, so the document leads straight to card verification.
        val main = readIdDocument("mg-1001")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.mgCardVerificationScreen }
        idleFrames()
        clickComposeText(composeRoot(screen<MGCardVerificationScreen>(main).requireView())!!, "Scan the card")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.mgCardScannerScreen }
        handOutCard(main, "mg-sc-0001")

        // The card goes to b-mg-1, the holder of the document.
        assertEquals("b-mg-1", app.appComponent.pit2DatabaseProvider.get().distributionDao().getAll().single().beneficiaryId)
    }

    @Test
    fun anIdDocumentSeveralHoldOpensTheChoiceAmongThemAndOneNoOneHoldsIsReported() {
        // MG-9999 matches no record, so a snackbar shows and the scanner stays.
        val main = readIdDocument("MG-9999")
        waitUntil(2000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("Beneficiary not found", main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.mgDocumentScannerScreen, main.getNavController().currentDestination?.id)

        // mg-1003 goes straight to the view model's onDocumentScanned; two beneficiaries hold it,
        // so the duplicate ID choice opens.
        screen<MGDocumentScannerScreen>(main).viewModel.onDocumentScanned("mg-1003")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.mgDuplicateIdSelectionScreen }
        idleFrames()
        val choice = composeRoot(screen<MGDuplicateIdSelectionScreen>(main).requireView())!!
        assertTrue(composeTexts(choice).toString(), listOf("Fara Randria", "Hasina Randria").all { it in composeTexts(choice) })
        // Picking one of them goes on to card verification.
        clickComposeText(choice, "Hasina Randria")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.mgCardVerificationScreen }
    }

    @Test
    fun aCollectorFoundByNameWithoutAnIdGoesToTheCollectorWithoutAnId() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.tapTile(R.id.pridaTiaBtn)
        idleFrames()
        clickComposeText(composeRoot(screen<MGVerificationMethodScreen>(main).requireView())!!, "Name")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.mgSearchByNameScreen }
        val search = screen<MGSearchByNameScreen>(main)
        // A partial query, submitted to the view model's searchQuery rather than typed.
        search.viewModel.searchQuery.submit("voah")
        waitUntil(2000) { search.viewModel.value.filteredBeneficiaries.isNotEmpty() }
        // single: the query must match exactly one beneficiary.
        val found = search.viewModel.value.filteredBeneficiaries.single()
        assertEquals("Voahangy Rakotobe", found.middleText)
        // Selecting a member without an ID leads to mgWelbeViaScreen instead of the ID check.
        search.viewModel.onBeneficiarySelected(found.id)
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.mgWelbeViaScreen }
    }

    /** The verification method's Personal ID, then the ID typed on the document scanner. */
    private fun readIdDocument(id: String): MainActivity {
        // A fresh activity per call; the caller waits for whatever the typed ID leads to, a screen
        // or a snackbar.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.tapTile(R.id.pridaTiaBtn)
        idleFrames()
        clickComposeText(composeRoot(screen<MGVerificationMethodScreen>(main).requireView())!!, "Personal ID")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.mgDocumentScannerScreen }
        val scanner = screen<MGDocumentScannerScreen>(main)
        idleFrames()
        typeInto(scanner.requireView(), "enterNumber", id)
        // OK's OnClick action is run directly, and the helper returns without waiting for
        // navigation.
        composeButton(scanner.requireView(), "OK").config[SemanticsActions.OnClick].action!!()
        idleFrames()
        return main
    }

    /** From the cards tile to the card scanner: MG-HH-0001's card read, Nirina chosen, her ID verified on the ID check. */
    private fun scanHouseholdAndChooseNirina(): MainActivity {
        val main = openHousehold()
        clickComposeText(composeRoot(screen<MGHouseholdBeneficiarySelectionScreen>(main).requireView())!!, "Nirina Rakotobe")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.mgDocumentVerificationScreen }
        idleFrames()
        val idCheck = composeRoot(screen<MGDocumentVerificationScreen>(main).requireView())!!
        // The ID check lists the member with Add witness and Edit ID before Verify ID is pressed.
        assertTrue(composeTexts(idCheck).toString(), listOf("Nirina Rakotobe", "Add witness", "Edit ID").all { it in composeTexts(idCheck) })
        clickComposeText(idCheck, "Verify ID")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.mgCardVerificationScreen }
        idleFrames()
        clickComposeText(composeRoot(screen<MGCardVerificationScreen>(main).requireView())!!, "Scan the card")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.mgCardScannerScreen }
        return main
    }

    /** The household card MG-HH-0001 read: its beneficiaries to choose from. */
    private fun openHousehold(): MainActivity {
        // A fresh activity per call, opened at the cards tile.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.tapTile(R.id.pridaTiaBtn)
        val method = screen<MGVerificationMethodScreen>(main)
        idleFrames()
        clickComposeText(composeRoot(method.requireView())!!, "Household name")
        val householdScanner = screen<MGHouseholdScannerScreen>(main)
        idleFrames()
        // mg-hh-0001 is the site's household with two members, so the beneficiary choice opens.
        typeInto(householdScanner.requireView(), "enterNumber", "mg-hh-0001")
        composeButton(householdScanner.requireView(), "OK").config[SemanticsActions.OnClick].action!!()
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.mgHouseholdBeneficiarySelectionScreen }
        idleFrames()
        return main
    }

    /** The card typed on the scanner, then the photo said to match and Distribute on the success screen: the confirmation shows. */
    private fun handOutCard(main: MainActivity, number: String) {
        // Expects the card scanner to be the current screen.
        val scanner = screen<MGCardScannerScreen>(main)
        idleFrames()
        typeInto(scanner.requireView(), "enterNumber", number)
        // A card kept for the household leads to the success screen, which must say Card matched.
        composeButton(scanner.requireView(), "OK").config[SemanticsActions.OnClick].action!!()
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.mgCardVerificationSuccessScreen }
        idleFrames()
        val success = composeRoot(screen<MGCardVerificationSuccessScreen>(main).requireView())!!
        assertTrue(composeTexts(success).toString(), "Card matched" in composeTexts(success))
        // Yes answers the photo question; idleFrames lets the screen recompose before Distribute
        // is clicked.
        clickComposeText(success, "Yes")
        idleFrames()
        clickComposeText(success, "Distribute")
        // The helper ends when the confirmation screen is shown.
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.mgConfirmationScreen }
    }
}
