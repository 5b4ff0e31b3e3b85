/*
 * Drives Lebanon's scope card light distribution from the cards tile's verification method to the
 * card check, confirmation and sync. Collectors are found by name, by an ID document or by a
 * household card, and a witness or an edited ID can be added before the card is scanned and
 * distributed. The helpers act on screen, the nav host's current fragment, either through Compose
 * semantics in clickNodeWithText or directly on a screen's view model. Setup signs in, syncs and
 * opens the tile before each test, and stop closes the database and the backend.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia

import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import org.robolectric.annotation.Config
import pl.velvenix.design.components.dropdown.DropdownItem
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.openHomeTile
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.semanticsNodes
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.syncInFlow
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardscanner.LBCardScannerScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.cardverification.LBCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.documentscanner.CodeInputListener
import pl.velvenix.wfppit.ui.countries.lb.pridatia.documentscanner.LBDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.householdbeneficiaryselection.LBHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner.CodeInsertedHandler
import pl.velvenix.wfppit.ui.countries.lb.pridatia.householdscanner.LBHouseholdScannerScreen
import app.injection.ScannedBarcode
import com.google.mlkit.vision.barcode.common.Barcode
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.ui.countries.lb.pridatia.dravodor.LBDravoDorScreen
import pl.velvenix.wfppit.ui.countries.lb.pridatia.searchbyname.LBSearchByNameScreen
import pl.velvenix.wfppit.waitUntil

/**
 * Lebanon's nadia distributes scope cards light at lb-site-1, whose households and cards the sync
 * brought down: the cards tile opens the flow at the verification method.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class LBPridaTiaFlowTest {

    /**
     * Started per test instance, so each test has its own backend.
     */
    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private lateinit var main: MainActivity

    @Before
    fun openTheFlow() {
        prepareDevice()
        runBlocking {
            signInAtSite(backend, "nadia.khoury@example.org", "nadia-pass", PaymentInstrumentSubType.SCOPECARD_LIGHT, "lb-site-1")
            syncInFlow()
        }
        main = openHomeTile(R.id.pridaTiaBtn)
        // Every test starts from the verification method screen.
        assertEquals(R.id.lbSCLVerificationMethodScreen, currentDestination)
    }

    @After
    fun stop() {
        app.appComponent.pit2DatabaseProvider.get().close()
        backend.stop()
    }

    private val currentDestination get() = main.getNavController().currentDestination?.id

    /**
     * The fragment on show is the nav host's primaryNavigationFragment, looked up on every read so
     * it follows navigation; either !! throws if the host or that fragment is missing.
     */
    private val screen: Fragment get() = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.primaryNavigationFragment!!

    private fun clickNodeWithText(text: String) {
        // True when the node or any descendant carries exactly this text, since a clickable row
        // may hold its label in a child.
        fun hasText(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || node.children.any { hasText(it) }
        // The last clickable node with the text, in the order semanticsNodes returns them.
        fun button() = semanticsNodes(screen.requireView()).lastOrNull { it.config.contains(SemanticsActions.OnClick) && hasText(it) }
        waitUntil(5_000, moveClock = false) { button() != null }
        if (button() == null) println("TEXTS " + semanticsNodes(screen.requireView()).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } })
        // Runs the node's OnClick action directly, then idles the main looper so the click's work
        // and navigation happen before the helper returns.
        button()!!.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Types the query and picks the one found. What arrives after a Compose screen's first frame is
     * read from its view model: under Robolectric a later test's screen does not always lay it out.
     */
    private fun searchByName(query: String, name: String) {
        clickNodeWithText("Name")
        assertEquals(R.id.lbSearchByNameScreen, currentDestination)
        val search = screen as LBSearchByNameScreen
        // The query goes straight to the view model, not through the text field.
        search.viewModel.search(query)
        waitUntil(5_000) { search.viewModel.viewState.value.filteredBeneficiaries.isNotEmpty() }
        // single: the query must match exactly one beneficiary.
        val found = search.viewModel.viewState.value.filteredBeneficiaries.single()
        assertEquals(name, found.middleText)
        // Choosing validates the beneficiary: the flow either moves on or shows a snackbar.
        search.viewModel.performPendingBeneficiaryValidation(found.id)
        // Either outcome ends the wait; aHouseholdWhoseCardWasHandedOutIsRefused relies on the
        // snackbar case.
        waitUntil(5_000) { currentDestination != R.id.lbSearchByNameScreen || snackbar() != null }
    }

    /**
     * Null while no snackbar is shown.
     */
    private fun snackbar(): String? = main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun aCollectorVouchedForByAWitnessGoesOnToTheCardOfTheirHousehold() {
        searchByName("rima", "Rima Haddad")
        // A beneficiary picked by name goes on to the document verification screen.
        assertEquals(R.id.lbDocumentVerificationScreen, currentDestination)

        clickNodeWithText("Add witness")
        assertEquals(R.id.lbDravoDorScreen, currentDestination)
        val witnessForm = screen as LBDravoDorScreen
        // The form has a single witness section here; NATIONAL_ID is picked through the dropdown's
        // own selection callback.
        witnessForm.viewModel.value.witnessFormSections.single().documentMenuDropdown.onItemSelection(DropdownItem("NATIONAL_ID", "National ID"))
        // typeInto finds each field by its test tag.
        typeInto(witnessForm.requireView(), "documentNumberInputTag", "LB9001")
        typeInto(witnessForm.requireView(), "nameInputTag", "Omar")
        typeInto(witnessForm.requireView(), "lastNameInputTag", "Saad")
        // Confirm is enabled once type, number and both names are filled.
        assertTrue(witnessForm.viewModel.value.isConfirmButtonEnabled)
        // Confirm: the footer under the form.
        clickNodeWithText("Confirm")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.lbCardVerificationScreen, currentDestination)
        val verification = screen as LBCardVerificationScreen
        // cardTeldaTixData holds what the flow picked: beneficiary, card and witnesses.
        val flowData = verification.viewModel.cardTeldaTixData
        // Beneficiary b-lb-1 gets the card 8100000000000001 from box BOX-0801.
        assertEquals(listOf("b-lb-1", "8100000000000001", "BOX-0801"),
            listOf(flowData.selectedBeneficiary.id, flowData.cardToDistribution.barcode, flowData.cardToDistribution.boxNumber))
        // The witness arrives as one LBWitnessFlowData holding the typed number, the picked type
        // and both names.
        assertEquals(listOf(LBWitnessFlowData("LB9001", "NATIONAL_ID", "Omar", "Saad")), flowData.witnesses)
        // The witness's number is also listed as the identity verification item.
        assertEquals("LB9001", verification.viewModel.value.identityVerificationItems.single().middleText)
    }

    /**
     * Rima's ID document is read by the camera; her household's card is read too, handed out and, at
     * the next sync, sent: the stand-in then has it distributed to her household.
     */
    @Test
    fun aCollectorFoundByHerIdDocumentIsHandedHerHouseholdsCardWhichTheSyncSends() {
        clickNodeWithText("Personal ID")
        assertEquals(R.id.lbDocumentScannerScreen, currentDestination)
        val documentScanner = screen as LBDocumentScannerScreen
        waitUntil(5_000, moveClock = false) { documentScanner.barcodeScanner?.onBarcode != null }
        // The ID document is fed as a PDF417 barcode; lb-1001 leads straight to the card check for
        // b-lb-1.
        documentScanner.barcodeScanner!!.onBarcode!!(ScannedBarcode("lb-1001", Barcode.FORMAT_PDF417))
        waitUntil(5_000) { currentDestination == R.id.lbCardVerificationScreen }
        assertEquals("b-lb-1", (screen as LBCardVerificationScreen).viewModel.cardTeldaTixData.selectedBeneficiary.id)

        clickNodeWithText("Scan the card")
        assertEquals(R.id.lbCardScannerScreen, currentDestination)
        val cardScanner = screen as LBCardScannerScreen
        // A card not in the device's data: the scanner refuses it with no_payment_instrument_in_db
        // and stays.
        cardScanner.validate("8100000000000002", isBarcode = true)
        waitUntil(5_000) { snackbar() != null }
        assertEquals(R.id.lbCardScannerScreen, currentDestination)
        assertEquals(main.getString(R.string.no_payment_instrument_in_db), snackbar())
        waitUntil(5_000, moveClock = false) { cardScanner.scannerCamera?.onCode != null }
        // Then the household's own card comes through the camera's onCode callback, which reaches
        // the success screen.
        cardScanner.scannerCamera!!.onCode!!("8100000000000001")
        waitUntil(5_000) { currentDestination == R.id.lbCardVerificationSuccessScreen }

        clickNodeWithText("Distribute")
        waitUntil(5_000) { currentDestination == R.id.lbConfirmationScreen }
        val db = app.appComponent.pit2DatabaseProvider.get()
        // Distribute stores exactly one distribution before any sync, tied to the card,
        // beneficiary, household and site.
        val stored = runBlocking { db.distributionDao().getAllWhole() }.single()
        assertEquals(listOf("8100000000000001", "b-lb-1", "hh-lb-1", "lb-site-1"),
            stored.distribution.run { listOf(barcode, beneficiaryId, householdId, distributionSiteId) })

        runBlocking {
            // The flow is set on the session storage before synchronize is called.
            app.appComponent.sessionStorageProvider.get().setFlow(FlowType.CARDS_DISTRIBUTION)
            app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = true, method = false)
        }
        // The first sync sends the stored distribution, leaving the table empty.
        assertTrue(runBlocking { db.distributionDao().getAllWhole() }.isEmpty())
        // The second sync brings the card back as the stand-in now has it: handed out to Rima's household.
        runBlocking { app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = true, method = false) }
        // single throws unless exactly one DISTRIBUTED card has this barcode.
        val card = runBlocking { db.boxTabDao().getItemsByBoxTab(BoxTabEntity.DISTRIBUTED, null) }.single { it.barcode == "8100000000000001" }
        assertEquals("hh-lb-1", card.householdId)
    }

    /** Rima's ID edited in the flow goes up with her card: the next sync brings her record down with it. */
    @Test
    fun anIdEditedForTheCollectorIsSentWithHerCard() {
        searchByName("rima", "Rima Haddad")
        clickNodeWithText("Edit ID")
        // Edit ID opens lbLorraTraScreen, where the ID number is typed over by its test tag.
        assertEquals(R.id.lbLorraTraScreen, currentDestination)
        typeInto(screen.requireView(), "documentNumberInputTag", "LB-7007")
        clickNodeWithText("Save")
        // Save returns to card verification, and the card is then scanned and distributed as in
        // the previous test.
        assertEquals(R.id.lbCardVerificationScreen, currentDestination)
        clickNodeWithText("Scan the card")
        val cardScanner = screen as LBCardScannerScreen
        waitUntil(5_000, moveClock = false) { cardScanner.scannerCamera?.onCode != null }
        cardScanner.scannerCamera!!.onCode!!("8100000000000001")
        waitUntil(5_000) { currentDestination == R.id.lbCardVerificationSuccessScreen }
        clickNodeWithText("Distribute")
        waitUntil(5_000) { currentDestination == R.id.lbConfirmationScreen }

        val db = app.appComponent.pit2DatabaseProvider.get()
        runBlocking {
            app.appComponent.sessionStorageProvider.get().setFlow(FlowType.CARDS_DISTRIBUTION)
            // Two syncs back to back: the first sends the distribution with the edited ID, and the
            // second brings the beneficiary record down.
            repeat(2) { app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = true, method = false) }
        }
        // first throws if b-lb-1 is missing from the stored beneficiaries.
        assertEquals("LB-7007", runBlocking { db.beneficiaryDao().getAllBeneficiaries() }.first { it.beneficiary.id == "b-lb-1" }.beneficiary.idNumber)
    }

    /** A household card read by the camera whose household has two members: one is picked. */
    @Test
    fun aHouseholdCardOfSeveralMembersAsksWhichOfThemCollects() {
        clickNodeWithText("Household name or household ID")
        assertEquals(R.id.lbHouseholdScannerScreen, currentDestination)
        val householdScanner = screen as LBHouseholdScannerScreen
        waitUntil(5_000, moveClock = false) { householdScanner.barcodeScanner?.onBarcode != null }
        // A household QR code the device does not hold: the scanner stays and shows
        // id_does_not_match_or_cannot_be_found.
        householdScanner.barcodeScanner!!.onBarcode!!(ScannedBarcode("LB-HH-0009", Barcode.FORMAT_QR_CODE))
        waitUntil(5_000) { snackbar() != null }
        assertEquals(R.id.lbHouseholdScannerScreen, currentDestination)
        assertEquals(main.getString(R.string.id_does_not_match_or_cannot_be_found), snackbar())

        // CodeInsertedHandler, built on the scanner, is invoked with lb-hh-0001, whose household
        // has two members, so the selection screen opens.
        CodeInsertedHandler(householdScanner)("lb-hh-0001")
        waitUntil(5_000) { currentDestination == R.id.lbHouseholdBeneficiarySelectionScreen }
        val selection = screen as LBHouseholdBeneficiarySelectionScreen
        // Sorted, so the order in which the view model lists the members does not matter.
        assertEquals(listOf("b-lb-1", "b-lb-2"), selection.viewModel.pridaTiaCollectorFlowData.multipleBeneficiaries.map { it.id }.sorted())
    }

    /** An ID number on no beneficiary's record is refused on the document scanner. */
    @Test
    fun anIdDocumentOfNoBeneficiaryIsRefused() {
        clickNodeWithText("Personal ID")
        val documentScanner = screen as LBDocumentScannerScreen
        // CodeInputListener, built on the scanner, is invoked with an ID that no record holds.
        CodeInputListener(documentScanner)("LB-9999")
        waitUntil(5_000) { snackbar() != null }
        assertEquals(R.id.lbDocumentScannerScreen, currentDestination)
        assertEquals(main.getString(R.string.id_does_not_match_or_cannot_be_found), snackbar())
    }

    @Test
    fun aHouseholdWhoseCardWasHandedOutIsRefused() {
        searchByName("samir", "Samir Nassar")

        // searchByName returned on the snackbar, so the search screen is still shown.
        assertEquals(R.id.lbSearchByNameScreen, currentDestination)
        assertEquals("This beneficiary has already received a card", snackbar())
    }
}
