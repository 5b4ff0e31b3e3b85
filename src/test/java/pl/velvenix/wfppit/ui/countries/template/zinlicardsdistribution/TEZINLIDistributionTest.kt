/*
 * Runs the Template country's card distribution flow, opened from the `pridaTiaBtn` home tile,
 * under Robolectric against a local backend. Each test signs in at te-site-1 with the PRIROTRO
 * subtype and then syncs inside the test, through `openTile` or on its own. Tests move through
 * search by name, document verification, the witness form, card scanning, success and
 * confirmation. They do this by calling view models, invoking action objects with an index,
 * clicking Compose texts and feeding barcodes to the scanner callbacks. Results are checked
 * through navigation destinations, snackbar text and the local database.
 */
package pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution

import org.robolectric.annotation.Config
import app.dravito.DravoDorAction
import pl.velvenix.wfppit.openHomeTile
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.syncInFlow
import prirotro.VerificationScreenNavigation
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverification.TEZINLICardVerificationScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentverification.TEZINLIDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.dravodor.TEZINLIDravoDorScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.welbevia.TEZINLIWelbeViaScreen
import android.widget.TextView
import androidx.fragment.app.Fragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import prirotro.VerificationScreenAction
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentscanner.DocumentScannerAction
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.documentscanner.TEZINLIDocumentScannerScreen
import app.injection.ScannedBarcode
import cardverification3.CardVerificationAction
import com.google.mlkit.vision.barcode.common.Barcode
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardscanner.TEZINLICardScannerScreen
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.clickFlashBarClose
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.cardverificationsuccess.TEZINLICardVerificationSuccessScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.idleUntil
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.searchbyname.TEZINLISearchByNameScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.confirmation.TEZINLIConfirmationScreen
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.verificationmethod.TEZINLIVerificationMethodScreen
import pl.velvenix.wfppit.waitUntil
import pl.velvenix.wfppit.screen
import pl.velvenix.wfppit.screens

/**
 * The Template country's prirotro (ZINLI) card distribution, from the home grid's tile: elena
 * (stubs/data.json) at the site te-site-1, synced. States are read from the view models: under
 * Robolectric a Compose screen of a later test in the JVM does not always lay out what arrives
 * after its first frame.
 */
@RunWith(RobolectricTestRunner::class)
class TEZINLIDistributionTest {

    /**
     * Started when each test instance is constructed, so every test gets its own backend, which
     * `stop` shuts down.
     */
    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * A getter, so the provider is asked for the database each time it is used.
     */
    private val db get() = app.appComponent.pit2DatabaseProvider.get()

    @Before
    fun signInAndSync() = runBlocking {
        prepareDevice()
        // Unlike the verification tests, setup does not sync; each test syncs after sign-in.
        signInAtSite(backend, "elena.torres@example.org", "elena-pass", PaymentInstrumentSubType.PRIROTRO, "te-site-1", flow = null)
    }

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    @Test
    @Config(qualifiers = "w400dp-h1200dp")
    fun aBeneficiaryFoundByNameIsVouchedForByAWitness() {
        // The pair destructures into the activity and the search screen, which already lists all
        // four beneficiaries.
        val (main, search) = openTile()
        // A query of four letters or more narrows the list by name.
        search.viewModel.performFilteringEventDebounced("amin")
        // The filtering is debounced, so the result is waited for rather than read at once.
        waitUntil(2000) { search.viewModel.value.filteredBeneficiaries.isNotEmpty() }
        assertEquals(listOf("Amina Yusuf"), search.viewModel.value.filteredBeneficiaries.map { it.middleText })

        // Amina has an ID on record: her document is checked, or a witness vouches for her.
        search.viewModel.performPendingBeneficiaryValidation("te-b-1")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.tezinliDocumentVerificationScreen }
        // The content draws the check: who collects, their household, Verify ID, under its bar.
        val verification = composeRoot(screen<TEZINLIDocumentVerificationScreen>(main).requireView())!!
        // Lets the frames after navigation lay out before the texts are read.
        idleFrames()
        assertTrue(listOf("Verify collector", "Amina Yusuf", "HOUSEHOLD INFORMATION", "Verify ID").all { it in composeTexts(verification) })
        // "Add witness" leads to the witness form instead of the document check.
        clickComposeText(verification, "Add witness")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.tezinliDravoDorScreen }

        val witnessForm = screen<TEZINLIDravoDorScreen>(main)
        // `single` requires the form to start with exactly one witness section.
        val section = witnessForm.viewModel.value.witnessFormSections.single()
        section.documentMenuDropdown.onItemSelection(section.documentMenuDropdown.options.first())
        section.documentNumberInputField.onValueChanged("W-555")
        section.nameInputField.onValueChanged("Ali")
        section.lastNameInputField.onValueChanged("Bako")
        // Filling the document type, number, first name and last name is what the test takes to
        // enable Confirm.
        assertEquals(true, witnessForm.viewModel.value.isConfirmButtonEnabled)
        // Confirm: the footer under the form.
        idleFrames()
        clickComposeText(composeRoot(witnessForm.requireView())!!, "Confirm")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.tezinliCardVerificationScreen }

        val cardVerification = screen<TEZINLICardVerificationScreen>(main)
        // The witness's document number becomes the card verification's only identity item.
        assertEquals(listOf("W-555"), cardVerification.viewModel.value.identityVerificationItems.map { it.middleText })
        // The bar (x0_2's case 21).
        idleFrames()
        assertTrue("Selected collector" in composeTexts(composeRoot(cardVerification.requireView())!!))
    }

    @Test
    fun omarWithoutAnIdIsOfferedAWitness() {
        val (main, search) = openTile()
        // Omar has no ID on record: the content for the collector without one.
        search.viewModel.performPendingBeneficiaryValidation("te-b-2")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.tezinliWelbeViaScreen }
        idleFrames()
        val missing = composeRoot(screen<TEZINLIWelbeViaScreen>(main).requireView())!!
        // The failure message prints every text on the screen, to show what was drawn instead.
        assertTrue(composeTexts(missing).toString(), listOf("Selected collector", "Omar Haddou", "NO ID IN THE SYSTEM", "Add ID").all { it in composeTexts(missing) })
        clickComposeText(missing, "Add witness")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.tezinliDravoDorScreen }
    }

    @Test
    fun aCardScannedForAminaIsDistributedAndSent() {
        val (main, search) = openTile()
        search.viewModel.performPendingBeneficiaryValidation("te-b-1")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.tezinliDocumentVerificationScreen }
        // Invokes the document verification screen's action at index 0, which opens the witness
        // form that the next line looks up.
        VerificationScreenNavigation(screen<TEZINLIDocumentVerificationScreen>(main), 0)()
        val witnessForm = screen<TEZINLIDravoDorScreen>(main)
        val section = witnessForm.viewModel.value.witnessFormSections.single()
        section.documentMenuDropdown.onItemSelection(section.documentMenuDropdown.options.first())
        section.documentNumberInputField.onValueChanged("W-555")
        section.nameInputField.onValueChanged("Ali")
        section.lastNameInputField.onValueChanged("Bako")
        // Invokes the witness form's action at index 0, which leads to card verification, as the
        // wait below checks.
        DravoDorAction(witnessForm, 0).invoke()
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.tezinliCardVerificationScreen }
        // Scan card opens the card scanner, whose camera reads the card waiting at the site.
        CardVerificationAction(screen<TEZINLICardVerificationScreen>(main), 0).invoke()
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.tezinliCardScannerScreen }
        val scanner = screen<TEZINLICardScannerScreen>(main)
        waitUntil(5_000, moveClock = false) { scanner.scanner?.onBarcode != null }
        // The card is read as a CODE_128 barcode.
        scanner.scanner!!.onBarcode!!(ScannedBarcode("7000000000000001", Barcode.FORMAT_CODE_128))
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.tezinliCardVerificationSuccessScreen }
        val success = screen<TEZINLICardVerificationSuccessScreen>(main)
        idleFrames()
        // The content case: the collector, the card matched, Cancel and Distribute.
        assertTrue(composeTexts(composeRoot(success.requireView())!!).containsAll(listOf("Card matched", "Cancel")))
        // Distribute leads to the confirmation screen.
        clickComposeText(composeRoot(success.requireView())!!, "Distribute")
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.tezinliConfirmationScreen }
        // OK goes back to the flow's start for the next beneficiary.
        idleFrames()
        clickComposeText(composeRoot(screen<TEZINLIConfirmationScreen>(main).requireView())!!, "OK")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.tezinliVerificationMethodScreen }

        // Sent at once (and dropped from the device once sent); the next sync brings the card back
        // as distributed to Amina's household.
        waitUntil(3000) {
            // Syncs again on every poll, until the card's box tab comes down as DISTRIBUTED or
            // three seconds pass.
            runBlocking { syncInFlow(userInitiated = true) }
            runBlocking { db.boxTabDao().getItemByBarcode("7000000000000001") }?.boxTab == BoxTabEntity.DISTRIBUTED
        }
        // The card is now tied to Amina's household, te-hh-1.
        assertEquals("te-hh-1", runBlocking { db.boxTabDao().getItemByBarcode("7000000000000001") }?.householdId)
        // No distribution is left on the device once it has been sent.
        assertEquals(emptyList<Any>(), runBlocking { db.distributionDao().getAllWhole() })
    }

    @Test
    fun aBeneficiaryWhoAlreadyHasACardIsNotGivenAnother() {
        val (main, search) = openTile()
        // te-b-3 already has a card, so validation shows a snackbar instead of navigating.
        search.viewModel.performPendingBeneficiaryValidation("te-b-3")
        waitUntil(2000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals("This beneficiary has already received a card",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        // The flow stays on the search screen.
        assertEquals(R.id.tezinliSearchByNameScreen, main.getNavController().currentDestination?.id)
    }

    @Test
    fun aCardAlreadyDistributedIsRefusedByTheScanner() {
        val (main, search) = openTile()
        search.viewModel.performPendingBeneficiaryValidation("te-b-1")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.tezinliDocumentVerificationScreen }
        val flowData = screen<TEZINLIDocumentVerificationScreen>(main).requireArguments()
        // Jumps straight to the card scanner with the document screen's arguments, skipping the
        // witness and card verification steps.
        main.getNavController().navigate(R.id.tezinliCardScannerScreen, flowData)
        val scanner = screen<TEZINLICardScannerScreen>(main)
        waitUntil(5_000, moveClock = false) { scanner.scanner?.onBarcode != null }
        // Sara's card was handed out before.
        scanner.scanner!!.onBarcode!!(ScannedBarcode("7000000000000002", Barcode.FORMAT_CODE_128))
        waitUntil(2000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("This beneficiary has already received a card",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        // A refused card leaves the flow on the scanner screen.
        assertEquals(R.id.tezinliCardScannerScreen, main.getNavController().currentDestination?.id)
        // The bar (the rw ScreenContentLambda's case 21): the flash buttons; their close goes back.
        idleFrames()
        assertTrue(listOf("Flash off", "Flash on").all { it in composeTexts(composeRoot(scanner.requireView())!!) })
        // Closing the flash bar pops back to document verification.
        clickFlashBarClose(scanner.requireView())
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.tezinliDocumentVerificationScreen }
    }

    @Test
    fun aminasIdDocumentReadByTheCameraLeadsToTheCard() {
        val (main, search) = openTile()
        search.viewModel.performPendingBeneficiaryValidation("te-b-1")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.tezinliDocumentVerificationScreen }
        // The document screen's action at index 1 opens the document scanner.
        VerificationScreenAction(screen<TEZINLIDocumentVerificationScreen>(main), 1)()
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.tezinliDocumentScannerScreen }
        val scanner = screen<TEZINLIDocumentScannerScreen>(main)
        waitUntil(5_000, moveClock = false) { scanner.barcodeScanner?.onBarcode != null }
        // A document nobody of the site holds is refused; Amina's leads on to the card.
        scanner.barcodeScanner!!.onBarcode!!(ScannedBarcode("Z9999999", Barcode.FORMAT_PDF417))
        waitUntil(2000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("The ID does not match or cannot be found",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        DocumentScannerAction(scanner, 1).invoke()
        // Amina's document, A1234567, leads on to card verification.
        scanner.barcodeScanner!!.onBarcode!!(ScannedBarcode("A1234567", Barcode.FORMAT_PDF417))
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.tezinliCardVerificationScreen }
        // The beneficiary's full name is trimmed before comparing, as it may carry surrounding
        // spaces.
        assertEquals("Amina Yusuf", screen<TEZINLICardVerificationScreen>(main).viewModel.cardTeldaTixData.beneficiary.fullName.trim())
    }

    @Test
    fun aminaFoundByHerPersonalIdGoesOnToTheCard() {
        // Syncs here because this test starts from the verification method's Personal ID, not
        // through `openTile`.
        runBlocking { syncInFlow(userInitiated = true) }
        val main = openHomeTile(R.id.pridaTiaBtn)
        // The verification method's Personal ID opens the document scanner with no one picked yet.
        clickComposeText(composeRoot(screen<TEZINLIVerificationMethodScreen>(main).requireView())!!, "Personal ID")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.tezinliDocumentScannerScreen }
        val scanner = screen<TEZINLIDocumentScannerScreen>(main)
        waitUntil(5_000, moveClock = false) { scanner.barcodeScanner?.onBarcode != null }
        scanner.barcodeScanner!!.onBarcode!!(ScannedBarcode("Z9999999", Barcode.FORMAT_PDF417))
        waitUntil(2000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("The ID does not match or cannot be found",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        DocumentScannerAction(scanner, 1).invoke()
        scanner.barcodeScanner!!.onBarcode!!(ScannedBarcode("A1234567", Barcode.FORMAT_PDF417))
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.tezinliCardVerificationScreen }
        // The document alone identifies Amina, even though no one was picked from the search.
        assertEquals("Amina Yusuf", screen<TEZINLICardVerificationScreen>(main).viewModel.cardTeldaTixData.beneficiary.fullName.trim())
    }

    private fun openTile(): Pair<MainActivity, TEZINLISearchByNameScreen> {
        // Items come down in the card distribution flows only.
        runBlocking { syncInFlow(userInitiated = true) }
        val main = openHomeTile(R.id.pridaTiaBtn)
        // The flow starts on its verification method; Name opens the search.
        screen<TEZINLIVerificationMethodScreen>(main).onNameSelected()
        // Polls until a search-by-name fragment exists among the activity's screens, then returns
        // it.
        val search = idleUntil { screens(main).filterIsInstance<TEZINLISearchByNameScreen>().firstOrNull() }
        waitUntil(2000) { search.viewModel.value.beneficiaries.isNotEmpty() }
        // The beneficiaries appear in this order once loaded; tests rely on these four names and
        // their ids te-b-1 to te-b-3.
        assertEquals(listOf("Amina Yusuf", "Omar Haddou", "Sara Bello", "Layla Haddou"), search.viewModel.value.beneficiaries.map { it.middleText })
        return main to search
    }
}
