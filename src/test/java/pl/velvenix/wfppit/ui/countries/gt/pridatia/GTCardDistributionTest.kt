/*
 * Runs Guatemala's card distribution screens under Robolectric against a local backend. Setup
 * signs in at gt-site-1, syncs, and leaves no flow selected. Each test opens a new MainActivity
 * through helpers that build on one another: openVerificationMethod taps the tile,
 * openDocumentVerification picks Name and validates b-1, and openDocumentScanner adds "Scan ID
 * document". Compose screens are driven through texts, semantics actions and view models. Tests
 * check navigation destinations, snackbar texts and pit2 rows, including what the next sync leaves
 * in them.
 */
package pl.velvenix.wfppit.ui.countries.gt.pridatia

import android.Manifest
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.distribution.model2.DistributionEntity
import app.injection.ScannedBarcode
import app.distribution.model2.Beneficiary2
import com.google.mlkit.vision.barcode.common.Barcode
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
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeButton
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.idleUntil
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.signInAsAnaAtHerSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.tapTile
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.click
import pl.velvenix.wfppit.waitFor
import pl.velvenix.wfppit.ui.countries.gt.pridatia.dravodor.GTDravoDorScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.cardscanner.GTCardScannerScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.cardverification.RalmeNoScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.cardverificationsuccess.RalmeNoSuccessScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.confirmation.GTConfirmationScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.documentscanner.GTDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.lorratra.GTLorraTraScreen
import pl.velvenix.wfppit.ui.countries.gt.pridatia.searchbyname.GTSearchByNameScreen
import pl.velvenix.wfppit.waitUntil
import pl.velvenix.wfppit.screens

/**
 * Guatemala's card distribution from the home grid's tile (its verification method): ana
 * (stubs/data.json) at gt-site-1, synced; Maria's ID on record is checked, a card is scanned for her
 * and handed over, and the next sync sends it; an ID read finds its holder, or the choice among
 * several; a collector without an ID gets a witness, kept with the card.
 */
@RunWith(RobolectricTestRunner::class)
class GTCardDistributionTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * Getters, so each use calls the provider's get() again.
     */
    private val session get() = app.appComponent.sessionStorageProvider.get()
    private val db get() = app.appComponent.pit2DatabaseProvider.get()

    @Before
    fun signInAndSync() = runBlocking {
        // Sign-in and sync run inside runBlocking, so the synced data is local before any test
        // builds an activity.
        prepareDevice()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        signInAsAnaAtHerSite(backend)
        sync()
        // sync() leaves the flow at CARDS_DISTRIBUTION; this sets it back before the tests start.
        session.setFlow(FlowType.NOT_SELECTED)
    }

    @After
    fun stop() {
        // Only the pit2 database is closed here.
        db.close()
        backend.stop()
    }

    @Test
    fun theCollectorsDocumentMustBeTheOneOnRecord() {
        val main = openDocumentScanner()
        val scanner = screen<GTDocumentScannerScreen>(main)

        // A number not on record is refused with a snackbar, and the document scanner stays
        // current.
        enterNumber(scanner, "1111 22222 0101")
        assertEquals("The ID does not match or cannot be found", snackbar(main))
        assertEquals(R.id.gtDocumentScannerScreen, main.getNavController().currentDestination?.id)

        // Scan again takes the next code: Maria's own ID leads on to her card.
        clickComposeText(composeRoot(scanner.requireView())!!, "Scan again")
        enterNumber(scanner, "2345 67890 0101")
        // The number on record for b-1 moves on to the card scanner.
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.gtCardScannerScreen }
    }

    @Test
    fun aCardScannedForMariaIsHandedOverAndSentWithTheNextSync() {
        val main = openDocumentScanner()
        enterNumber(screen<GTDocumentScannerScreen>(main), "2345 67890 0101")
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.gtCardScannerScreen }
        val cardScanner = screen<GTCardScannerScreen>(main)
        // Waits until the scanner has a barcode callback, then calls it directly with a CODE_128
        // value instead of reading from a camera.
        waitUntil(5_000) { cardScanner.scanner?.onBarcode != null }
        cardScanner.scanner!!.onBarcode!!(ScannedBarcode("4000000000000001", Barcode.FORMAT_CODE_128))
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.gtCardVerificationSuccessScreen }

        val success = screen<RalmeNoSuccessScreen>(main)
        idleFrames()
        // containsAll only checks presence, so the order of texts and any extra texts do not
        // matter.
        assertEquals(true, composeTexts(composeRoot(success.requireView())!!).containsAll(listOf("Maria Garcia", "Card matched")))
        clickComposeText(composeRoot(success.requireView())!!, "Distribute")
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.gtConfirmationScreen }
        val confirmation = screen<GTConfirmationScreen>(main)
        idleFrames()
        val texts = composeTexts(composeRoot(confirmation.requireView())!!)
        assertEquals(true, texts.containsAll(listOf("The card was distributed", "Maria Garcia", "hh-1", "Ana Lopez")))

        // Kept on the device until the next sync sends it; the stand-in then has the card out to
        // Maria's household, and Maria comes down served.
        val stored = runBlocking { db.distributionDao().getAll() }.single()
        // Before the sync the row holds the card, b-1, hh-1 and the signed-in site.
        assertEquals(listOf("4000000000000001", "b-1", "hh-1", "gt-site-1"),
            listOf(stored.barcode, stored.beneficiaryId, stored.householdId, stored.distributionSiteId))
        // After this sync the distribution table is empty, the card's item is DISTRIBUTED for
        // hh-1, and b-1's distributedItemId is i-1.
        runBlocking { sync() }
        assertEquals(emptyList<DistributionEntity>(), runBlocking { db.distributionDao().getAll() })
        val card = runBlocking { db.boxTabDao().getItemByBarcode("4000000000000001") }!!
        assertEquals(BoxTabEntity.DISTRIBUTED to "hh-1", card.boxTab to card.householdId)
        assertEquals("i-1", runBlocking { db.beneficiaryDao().getAllBeneficiaries() }.single { it.beneficiary.id == "b-1" }.beneficiary.distributedItemId)
    }

    @Test
    fun aCardAlreadyHandedOutIsRefused() {
        // Handed to Jose, not yet sent.
        runBlocking {
            // A pending, unsent row for card ...0002 is enough for the scan of that card to be
            // refused.
            db.distributionDao().insertDistribution(
                DistributionEntity(null, "4000000000000002", "b-2", "hh-2", "2024-03-02T10:00:00Z", "u-1", "gt-site-1"))
        }
        val main = openDocumentScanner()
        enterNumber(screen<GTDocumentScannerScreen>(main), "2345 67890 0101")
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.gtCardScannerScreen }
        val cardScanner = screen<GTCardScannerScreen>(main)
        waitUntil(5_000) { cardScanner.scanner?.onBarcode != null }
        cardScanner.scanner!!.onBarcode!!(ScannedBarcode("4000000000000002", Barcode.FORMAT_CODE_128))

        assertEquals("This card has already been distributed", snackbar(main))
        // After the refusal the card scanner stays current, so another card can be scanned.
        assertEquals(R.id.gtCardScannerScreen, main.getNavController().currentDestination?.id)
    }

    @Test
    fun anIdCorrectedOnTheFormGoesWithTheCollectorToTheCard() {
        val main = openDocumentVerification()
        main.click("Edit ID")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.gtLorraTraScreen }
        val form = screen<GTLorraTraScreen>(main)
        // The form is driven through its state's field handlers rather than through typing, and
        // isSaveBtnEnabled is read again from viewModel.value after the change.
        val state = form.viewModel.value
        // Maria's national ID on record is filled in; a new number is typed.
        assertEquals("National ID", state.documentDropdownState.selectedOption.value?.text)
        state.documentNumberInputField.onValueChanged("2345 67890 0199")
        assertEquals(true, form.viewModel.value.isSaveBtnEnabled)
        // Calls the view model's next step directly instead of clicking a button.
        form.viewModel.onNextClicked()

        // The card check shows the ID as corrected; Scan the card goes on to the card.
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.gtCardVerificationScreen }
        val check = screen<RalmeNoScreen>(main)
        idleFrames()
        assertEquals(true, composeTexts(composeRoot(check.requireView())!!).containsAll(listOf("Maria Garcia", "2345 67890 0199", "NATIONAL ID")))
        clickComposeText(composeRoot(check.requireView())!!, "Scan the card")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.gtCardScannerScreen }
        // The corrected number reaches the card scanner's flowData for the selected beneficiary.
        assertEquals("2345 67890 0199", screen<GTCardScannerScreen>(main).viewModel.flowData.selectedBeneficiary.idNumber)
    }

    @Test
    fun thePersonalIdWayFindsTheCollectorByTheIdRead() {
        val main = openVerificationMethod()
        main.click("Personal ID")
        main.waitFor(R.id.gtDocumentScannerScreen)
        val scanner = screen<GTDocumentScannerScreen>(main)

        // An unknown number is refused first; after "Scan again", b-1's number selects b-1.
        enterNumber(scanner, "9999 99999 0101")
        assertEquals("The ID does not match or cannot be found", snackbar(main))
        clickComposeText(composeRoot(scanner.requireView())!!, "Scan again")
        enterNumber(scanner, "2345 67890 0101")
        main.waitFor(R.id.gtCardScannerScreen)
        assertEquals("b-1", screen<GTCardScannerScreen>(main).viewModel.flowData.selectedBeneficiary.id)
    }

    @Test
    fun anIdTwoHoldOffersTheChoiceAndTheOnePickedGoesOnToTheCard() {
        runBlocking {
            // b-3 and b-4 share hh-3 and one NATIONAL_ID number, so entering that number leads to
            // the duplicate selection screen.
            db.beneficiaryDao().insertBeneficiary(Beneficiary2("b-3", "Rosa", "Perez", true, "hh-3", "hh-3", "GT-HH-0003", "5678 90123 0101", "NATIONAL_ID", null))
            db.beneficiaryDao().insertBeneficiary(Beneficiary2("b-4", "Carmen", "Perez", false, "hh-3", "hh-3", "GT-HH-0003", "5678 90123 0101", "NATIONAL_ID", null))
        }
        val main = openVerificationMethod()
        main.click("Personal ID")
        enterNumber(screen<GTDocumentScannerScreen>(main), "5678 90123 0101")
        main.waitFor(R.id.gtDuplicateIdSelectionScreen)

        // Choosing the second of the two by its shown name carries b-4 into the card scanner.
        main.click("Carmen Perez")
        main.waitFor(R.id.gtCardScannerScreen)
        assertEquals("b-4", screen<GTCardScannerScreen>(main).viewModel.flowData.selectedBeneficiary.id)
    }

    @Test
    fun aWitnessForTheCollectorWithoutAnIdIsKeptWithTheCardHandedOver() {
        val form = openWitnessForm()
        val section = form.viewModel.value.witnesses.single()
        // Picks the option whose id is NATIONAL_ID; first throws if no option has that id.
        section.documentMenuDropdown.onItemSelection(section.documentMenuDropdown.options.first { it.id == "NATIONAL_ID" })
        section.documentNumberInputField.onValueChanged("7777 11111 0101")
        section.nameInputField.onValueChanged("Lucia")
        section.lastNameInputField.onValueChanged("Ramos")
        val main = form.requireActivity() as MainActivity
        main.click("Confirm")

        main.waitFor(R.id.gtCardScannerScreen)
        val cardScanner = screen<GTCardScannerScreen>(main)
        // The witness entered on the form arrives in the card scanner's flowData as one
        // GTWitnessFlowData.
        assertEquals(listOf(GTWitnessFlowData("7777 11111 0101", "NATIONAL_ID", "Lucia", "Ramos")), cardScanner.viewModel.flowData.witnesses)
        waitUntil(5_000) { cardScanner.scanner?.onBarcode != null }
        cardScanner.scanner!!.onBarcode!!(ScannedBarcode("4000000000000001", Barcode.FORMAT_CODE_128))
        main.waitFor(R.id.gtCardVerificationSuccessScreen)
        main.click("Distribute")
        main.waitFor(R.id.gtConfirmationScreen)

        // getAllWhole pairs each distribution with its witnesses; single and the !! fail unless
        // there is one row with a witness list.
        val (stored, witnesses) = runBlocking { db.distributionDao().getAllWhole() }.single()
        assertEquals("b-9" to listOf("7777 11111 0101", "NATIONAL_ID", "Lucia", "Ramos"),
            stored.beneficiaryId to witnesses!!.single().let { listOf(it.idNumber, it.idType, it.firstName, it.lastName) })
    }

    @Test
    fun aWitnessFieldLeftEmptyIsRefused() {
        val form = openWitnessForm()
        val section = form.viewModel.value.witnesses.single()
        // The first option is taken whatever it is; only the last name is left empty.
        section.documentMenuDropdown.onItemSelection(section.documentMenuDropdown.options.first())
        section.documentNumberInputField.onValueChanged("7777 11111 0101")
        section.nameInputField.onValueChanged("Lucia")
        val main = form.requireActivity() as MainActivity
        main.click("Confirm")

        // Confirm marks the empty last-name field as in error and the witness form stays current.
        assertEquals(true, section.lastNameInputField.isErrorState.value)
        assertEquals(R.id.gtDravoDorScreen, main.getNavController().currentDestination?.id)
    }

    /** Rosa, with no ID on record, found by name and taken as collector without one; OK opens the witness form. */
    private fun openWitnessForm(): GTDravoDorScreen {
        // b-9 has no ID number or type, which leads the name path to the welbe-via screen instead
        // of document verification.
        runBlocking { db.beneficiaryDao().insertBeneficiary(Beneficiary2("b-9", "Rosa", "Lopez", true, "hh-9", "hh-9", "GT-HH-0009", null, null, null)) }
        val main = openVerificationMethod()
        main.click("Name")
        val search = screen<GTSearchByNameScreen>(main)
        waitUntil(2000) { search.viewModel.viewState.value.list.isNotEmpty() }
        // Validates b-9 through the view model directly instead of clicking its list row.
        search.viewModel.performPendingBeneficiaryValidation("b-9")
        main.waitFor(R.id.gtWelbeViaScreen)
        main.click("OK")
        main.waitFor(R.id.gtDravoDorScreen)
        return screen<GTDravoDorScreen>(main)
    }

    /**
     * The flow is set to CARDS_DISTRIBUTION before synchronize runs.
     */
    private fun sync() = runBlocking {
        session.setFlow(FlowType.CARDS_DISTRIBUTION)
        app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = true, method = false)
    }

    private fun openDocumentVerification(): MainActivity {
        val main = openVerificationMethod()
        main.click("Name")
        val search = screen<GTSearchByNameScreen>(main)
        waitUntil(2000) { search.viewModel.viewState.value.list.isNotEmpty() }
        search.viewModel.performPendingBeneficiaryValidation("b-1")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.gtDocumentVerificationScreen }
        return main
    }

    private fun openVerificationMethod(): MainActivity {
        // Every call builds a new activity, so each test starts from the home grid.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.tapTile(R.id.pridaTiaBtn)
        main.waitFor(R.id.gtVerificationMethodScreen)
        return main
    }

    private fun openDocumentScanner(): MainActivity {
        val main = openDocumentVerification()
        main.click("Scan ID document")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.gtDocumentScannerScreen }
        return main
    }

    private fun enterNumber(scanner: Fragment, number: String) {
        // Types into the node tagged enterNumber, then runs the OK button's OnClick action
        // directly. idleFrames lets the result be processed before the caller asserts.
        typeInto(scanner.requireView(), "enterNumber", number)
        composeButton(scanner.requireView(), "OK").config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!()
        idleFrames()
    }

    private fun snackbar(main: MainActivity): String {
        // Waits up to 2000 ms for any snackbar text view, then returns its text.
        waitUntil(2000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        return main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString()
    }


    /**
     * reified lets filterIsInstance<T> and T::class work. idleUntil retries until a screen of type
     * T is found. If it throws an AssertionError, a new one names T, the current screens and the
     * destination, and keeps the original as its cause.
     */
    private inline fun <reified T : Fragment> screen(main: MainActivity): T = try {
        idleUntil { screens(main).filterIsInstance<T>().firstOrNull() }
    } catch (e: AssertionError) {
        throw AssertionError("no ${T::class.simpleName} among ${screens(main)} at ${main.getNavController().currentDestination}", e)
    }
}
