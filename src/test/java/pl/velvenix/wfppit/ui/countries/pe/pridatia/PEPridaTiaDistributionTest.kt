/*
 * Drives the cards distribution flow for Peru through its screens, feeding scans and form entries
 * straight to the screens' view models and callbacks. Setup signs in at pe-site-1 and runs a sync.
 * Nothing is inserted locally, so the beneficiaries and cards the tests find come from the backend
 * through that sync. The helpers nest: openDocumentScanner and openIdCheckOfLuis both start from
 * openVerificationMethod, which opens the home tile. The tests cover collectors found by ID, by
 * name with the ID scanned or added, and by two witnesses, plus refusals of an unknown ID and of
 * another record's ID.
 */
package pl.velvenix.wfppit.ui.countries.pe.pridatia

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
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.PitApplication
import androidx.compose.ui.semantics.SemanticsActions
import pl.velvenix.wfppit.click
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.forgetEarlierSnackbars
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.openHomeTile
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.screen
import pl.velvenix.wfppit.semanticsNodes
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.syncInFlow
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.ui.countries.pe.pridatia.cardverification.PECardVerificationScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.documentscanner.PEDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.documentverification.PEDocumentVerificationScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.dravodor.PEDravoDorScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.lorratra.PELorraTraScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.searchbyname.PESearchByNameScreen
import pl.velvenix.wfppit.ui.countries.pe.pridatia.welbevia.PEWelbeViaScreen
import pl.velvenix.wfppit.waitFor
import pl.velvenix.wfppit.waitUntil

/**
 * Peru's carmen hands a household its scope card: from the home grid's cards distribution tile, the
 * collector found by the ID read, or by name (her ID then checked or added on the ID form, or two
 * witnesses vouching for her when her record holds none), the card kept for her household read,
 * distributed and confirmed; the next sync uploads it.
 */
@RunWith(RobolectricTestRunner::class)
class PEPridaTiaDistributionTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val session get() = app.appComponent.sessionStorageProvider.get()
    private val pit2 get() = app.appComponent.pit2DatabaseProvider.get()

    @Before
    fun signInAndSync() = runBlocking {
        prepareDevice()
        forgetEarlierSnackbars()
        signInAtSite(backend, "carmen.quispe@example.org", "carmen-pass", PaymentInstrumentSubType.SCOPECARD, "pe-site-1")
        syncInFlow()
    }

    @After
    fun stop() {
        pit2.close()
        backend.stop()
    }

    @Test
    fun theCollectorFoundByHerIdGetsHerHouseholdsCardAndItIsUploaded() {
        val main = openDocumentScanner()
        // Typed in lower case, "pe-1001" still finds b-pe-1, as the distribution row below shows.
        typeInto(main.window.decorView, "enterNumber", "pe-1001")
        main.click("OK")
        main.waitFor(R.id.peCardVerificationScreen)

        // The card code goes straight to the view model's processCode rather than through a
        // scanner view.
        main.screen<PECardVerificationScreen>().viewModel.processCode("2640000000000001")
        main.waitFor(R.id.peConfirmationScreen)
        // Frames are drained before the distribution rows are read.
        idleFrames()
        assertEquals(listOf("b-pe-1" to "2640000000000001"), runBlocking { pit2.distributionDao().getAll() }.map { it.beneficiaryId to it.barcode })

        // The upload is checked in two tables: after the sync the local distribution rows are
        // gone, and the card is DISTRIBUTED for pe-hh-1.
        runBlocking { syncInFlow() }
        assertEquals(emptyList<Any>(), runBlocking { pit2.distributionDao().getAll() })
        val card = runBlocking { pit2.boxTabDao().getItemByBarcode("2640000000000001") }!!
        assertEquals(BoxTabEntity.DISTRIBUTED to "pe-hh-1", card.boxTab to card.householdId)
    }

    @Test
    fun anIdNoBeneficiaryHoldsIsRefused() {
        val main = openDocumentScanner()
        // onCode is called on the scanner screen directly, and "PE-9999" matches no beneficiary.
        main.screen<PEDocumentScannerScreen>().onCode("PE-9999")
        waitUntil(5000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals("The ID does not match or cannot be found",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        // A refusal leaves the flow on the document scanner rather than moving on.
        assertEquals(R.id.peDocumentScannerScreen, main.getNavController().currentDestination?.id)
    }

    @Test
    fun theCollectorFoundByNameHasHerIdCheckedAndGetsHerHouseholdsCard() {
        val main = openIdCheckOfLuis()
        main.click("Scan the ID")
        main.waitFor(R.id.peDocumentScannerScreen)
        // The lower-case "pe-1002" is accepted as the ID on the record of the collector picked by
        // name.
        main.screen<PEDocumentScannerScreen>().onCode("pe-1002")
        main.waitFor(R.id.peCardVerificationScreen)

        main.screen<PECardVerificationScreen>().viewModel.processCode("2640000000000002")
        main.waitFor(R.id.peConfirmationScreen)
        idleFrames()
        // The sync runs before the card's box tab and household are read.
        runBlocking { syncInFlow() }
        val card = runBlocking { pit2.boxTabDao().getItemByBarcode("2640000000000002") }!!
        assertEquals(BoxTabEntity.DISTRIBUTED to "pe-hh-2", card.boxTab to card.householdId)
    }

    @Test
    fun anIdOtherThanTheOneOnTheCollectorsRecordIsRefused() {
        val main = openIdCheckOfLuis()
        main.click("Scan the ID")
        // "PE-1001" is the ID that finds b-pe-1 in the first test, so it does not match the
        // collector picked here and is refused.
        main.screen<PEDocumentScannerScreen>().onCode("PE-1001")
        waitUntil(5000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals("The ID does not match or cannot be found",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.peDocumentScannerScreen, main.getNavController().currentDestination?.id)
    }

    @Test
    fun theCollectorsIdAddedOnTheIdFormGoesOnToHerHouseholdsCard() {
        val main = openVerificationMethod()
        main.click("Name")
        val search = main.screen<PESearchByNameScreen>()
        // The name is clicked only after the search has stopped loading.
        waitUntil(5000) { !search.viewModel.state.value.isLoading }
        main.click("Rosa Mamani")
        main.waitFor(R.id.peDocumentVerificationScreen)
        main.screen<PEDocumentVerificationScreen>()
        main.click("Add ID")
        main.waitFor(R.id.peLorraTraScreen)
        val form = main.screen<PELorraTraScreen>()
        idleFrames()
        // The lowered bar (AcceptCardsScannerContent's case 14) draws the form's title.
        assertTrue("Add ID" in composeTexts(composeRoot(form.requireView())!!))
        with(form.viewModel.value) {
            // The first document type offered is chosen, and the number is typed in lower case.
            documentDropdownState.onItemSelection(documentDropdownState.options.first())
            documentNumberInputField.onValueChanged("pe-7777")
        }
        main.click("Save")
        main.waitFor(R.id.peCardVerificationScreen)
        // The number saved comes back upper-cased, "pe-7777" becoming "PE-7777", in the card
        // step's flow data.
        assertEquals("PE-7777", main.screen<PECardVerificationScreen>().viewModel.flowData.beneficiary.documentNumber)

        main.screen<PECardVerificationScreen>().viewModel.processCode("2640000000000001")
        main.waitFor(R.id.peConfirmationScreen)
        // The row records b-pe-1 with the card ending 0001.
        assertEquals(listOf("b-pe-1" to "2640000000000001"), runBlocking { pit2.distributionDao().getAll() }.map { it.beneficiaryId to it.barcode })
    }

    @Test
    fun twoWitnessesVouchForTheCollectorWithoutAnIdAndSheGetsHerHouseholdsCard() {
        val main = openVerificationMethod()
        main.click("Name")
        val search = main.screen<PESearchByNameScreen>()
        waitUntil(5000) { !search.viewModel.state.value.isLoading }
        // Picking this name leads to PEWelbeViaScreen rather than to the ID check, and that
        // screen's OK opens the witness form.
        main.click("Ana Condori")
        main.waitFor(R.id.peWelbeViaScreen)
        main.screen<PEWelbeViaScreen>()
        main.click("OK")
        main.waitFor(R.id.peDravoDorScreen)
        val witnessForm = main.screen<PEDravoDorScreen>()
        idleFrames()
        // Each section gets the first document type, a number built from its index and fixed
        // names. Index 0 gives "PE-W-000" and index 1 gives "PE-W-001", the two numbers the card
        // step later holds.
        witnessForm.viewModel.value.witnessFormSections.forEachIndexed { index, section ->
            section.documentMenuDropdown.onItemSelection(section.documentMenuDropdown.options.first())
            section.documentNumberInputField.onValueChanged("PE-W-00$index")
            section.nameInputField.onValueChanged("Witness$index")
            section.lastNameInputField.onValueChanged("Quispe")
        }
        // Save is the form's last row, below the two witnesses.
        semanticsNodes(main.window.decorView).first { it.config.contains(SemanticsActions.ScrollBy) }.config[SemanticsActions.ScrollBy].action!!(0f, 5000f)
        // Before this click, the first node with a ScrollBy action is scrolled by (0, 5000), a
        // vertical scroll that brings Save within reach of click.
        main.click("Save")
        main.waitFor(R.id.peCardVerificationScreen)
        // The witnesses reach the card step in form order, one entry per section.
        assertEquals(listOf("PE-W-000", "PE-W-001"), main.screen<PECardVerificationScreen>().viewModel.flowData.witnesses.map { it.documentNumber })

        main.screen<PECardVerificationScreen>().viewModel.processCode("2640000000000003")
        main.waitFor(R.id.peConfirmationScreen)
        assertEquals(listOf("b-pe-3" to "2640000000000003"), runBlocking { pit2.distributionDao().getAll() }.map { it.beneficiaryId to it.barcode })
    }

    private fun openIdCheckOfLuis(): MainActivity {
        val main = openVerificationMethod()
        main.click("Name")
        main.waitFor(R.id.peSearchByNameScreen)
        val search = main.screen<PESearchByNameScreen>()
        waitUntil(5000) { !search.viewModel.state.value.isLoading }
        // The query "huam" has to narrow the list to exactly one entry before the name is clicked.
        search.viewModel.onQueryChanged("huam")
        waitUntil(5000) { search.viewModel.state.value.filteredBeneficiaries.size == 1 }
        main.click("Luis Huaman")
        main.waitFor(R.id.peDocumentVerificationScreen)
        main.screen<PEDocumentVerificationScreen>()
        return main
    }

    private fun openVerificationMethod(): MainActivity {
        // The tile first opens the verification method screen, where the route by personal ID or
        // by name is picked.
        val main = openHomeTile(R.id.pridaTiaBtn)
        main.waitFor(R.id.peVerificationMethodScreen)
        return main
    }

    private fun openDocumentScanner(): MainActivity {
        val main = openVerificationMethod()
        main.click("Personal ID")
        main.waitFor(R.id.peDocumentScannerScreen)
        return main
    }
}
