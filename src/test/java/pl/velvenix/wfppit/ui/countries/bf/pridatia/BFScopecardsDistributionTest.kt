/*
 * Robolectric tests of the Burkina Faso cards distribution flow, entered from the home grid's
 * cards distribution tile. signInAndSync signs in at a site with the scope card sub type and syncs
 * before each test, so the local database holds that site's households and cards. Three helpers
 * open the flow's three verification methods: the personal ID scanner, the household scanner and
 * the name search. The tests then feed a scan result or typed text and walk the screens with
 * waitFor and click. They check the destination, the snackbar text, or the distribution and card
 * rows in the local database. stop() closes that database before stopping the backend.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia

import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.PitApplication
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
import pl.velvenix.wfppit.ui.countries.bf.pridatia.cardscanner.BFCardScannerScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.documentscanner.BFDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.documentscanner.ScanResultListener
import pl.velvenix.wfppit.ui.countries.bf.pridatia.householdscanner.BFHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.lorratra.BFLorraTraScreen
import pl.velvenix.wfppit.ui.countries.bf.pridatia.searchbyname.BFSearchByNameScreen
import pl.velvenix.wfppit.waitFor
import pl.velvenix.wfppit.waitUntil

/**
 * Burkina Faso's awa hands a household its scope card: from the home grid's cards distribution
 * tile, the collector found by the personal ID read, the card kept for her household read and
 * checked, distributed and confirmed; the next sync uploads it.
 */
@RunWith(RobolectricTestRunner::class)
class BFScopecardsDistributionTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val session get() = app.appComponent.sessionStorageProvider.get()
    /**
     * A getter, so each use fetches the database from the provider; stop() closes the instance it
     * returns.
     */
    private val pit2 get() = app.appComponent.pit2DatabaseProvider.get()

    @Before
    fun signInAndSync() = runBlocking {
        prepareDevice()
        forgetEarlierSnackbars()
        // Sign-in is tied to the site bf-site-1 and the SCOPECARD sub type, the same site whose
        // data the sync then brings down.
        signInAtSite(backend, "awa.ouedraogo@example.org", "awa-pass", PaymentInstrumentSubType.SCOPECARD, "bf-site-1")
        syncInFlow()
    }

    @After
    fun stop() {
        // The database is closed first, then the backend is stopped.
        pit2.close()
        backend.stop()
    }

    @Test
    fun theCollectorFoundByHerIdGetsHerHouseholdsCardAndItIsUploaded() {
        val main = openDocumentScanner()
        // The document number is fed straight to the screen's ScanResultListener instead of coming
        // from a camera read.
        main.screen<BFDocumentScannerScreen>().let { ScanResultListener(it, 1)("bf-1001") }
        main.waitFor(R.id.bfCardScannerScreen)

        // The card number is validated through the scanner's view model; here the second argument
        // is false, while the lower-case test below passes true.
        main.screen<BFCardScannerScreen>().viewModel.let { runBlocking { it.validateCardNumber("2260000000000001", false) } }
        main.waitFor(R.id.bfCardVerificationSuccessScreen)
        main.click("Distribute")
        main.waitFor(R.id.bfPridaTiaConfirmationScreen)
        idleFrames()
        // Before the sync there is one local distribution row, pairing the collector's beneficiary
        // id with the card's barcode.
        assertEquals(listOf("b-bf-1" to "2260000000000001"), runBlocking { pit2.distributionDao().getAll() }.map { it.beneficiaryId to it.barcode })

        runBlocking { syncInFlow() }
        // After the sync the local distribution row is gone, and the card is stored as DISTRIBUTED
        // to the household bf-hh-1.
        assertEquals(emptyList<Any>(), runBlocking { pit2.distributionDao().getAll() })
        val card = runBlocking { pit2.boxTabDao().getItemByBarcode("2260000000000001") }!!
        assertEquals(BoxTabEntity.DISTRIBUTED to "bf-hh-1", card.boxTab to card.householdId)
    }

    @Test
    fun theHouseholdsCardReadOverNfcInLowerCaseIsAccepted() {
        val main = openDocumentScanner()
        main.screen<BFDocumentScannerScreen>().let { ScanResultListener(it, 1)("bf-1001") }
        main.waitFor(R.id.bfCardScannerScreen)

        // A lower-case card value passed with true must reach the same success screen.
        main.screen<BFCardScannerScreen>().viewModel.let { runBlocking { it.validateCardNumber("bf-sc-0001", true) } }
        main.waitFor(R.id.bfCardVerificationSuccessScreen)
    }

    @Test
    fun aHouseholdWhoseCardWasHandedOutIsRefused() {
        val main = openDocumentScanner()
        // This document's household already had its card handed out, so the flow stays on the
        // document scanner and shows a snackbar.
        main.screen<BFDocumentScannerScreen>().let { ScanResultListener(it, 1)("BF-1002") }
        waitUntil(5000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals(main.getString(R.string.payment_instrument_already_distributed),
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.bfDocumentScannerScreen, main.getNavController().currentDestination?.id)
    }

    @Test
    fun theHouseholdReadLeadsThroughHerIdCheckToHerCard() {
        val main = readHousehold("BF-HH-0001")
        main.waitFor(R.id.bfDocumentVerificationScreen)
        idleFrames()
        // The ID check shows the collector's document number, BF-1001.
        assertTrue("BF-1001" in composeTexts(composeRoot(main.window.decorView)!!))
        main.click("The ID document matches")
        main.waitFor(R.id.bfCardScannerScreen)
        idleFrames()
        // The lowered scanner content draws it: Scan again under the camera's picture.
        assertTrue(main.getString(R.string.scan_again) in composeTexts(composeRoot(main.window.decorView)!!))

        // The card number is typed into the field tagged enterNumber and confirmed with OK instead
        // of being scanned.
        typeInto(main.screen<BFCardScannerScreen>().requireView(), "enterNumber", "2260000000000001")
        main.click("OK")
        main.waitFor(R.id.bfCardVerificationSuccessScreen)
        main.click("Distribute")
        main.waitFor(R.id.bfPridaTiaConfirmationScreen)
        idleFrames()
        assertEquals(listOf("b-bf-1" to "2260000000000001"), runBlocking { pit2.distributionDao().getAll() }.map { it.beneficiaryId to it.barcode })
    }

    @Test
    fun anIdReadThatIsNotTheCollectorsIsRefusedAtHerIdCheck() {
        val main = readHousehold("BF-HH-0001")
        main.waitFor(R.id.bfDocumentVerificationScreen)
        main.click("Scan ID document")
        main.waitFor(R.id.bfDocumentScannerScreen)
        // BF-1002 belongs to someone other than the household's collector, so the scanner refuses
        // it and stays open.
        main.screen<BFDocumentScannerScreen>().let { ScanResultListener(it, 1)("BF-1002") }
        waitUntil(5000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals(main.getString(R.string.id_does_not_match_or_cannot_be_found),
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.bfDocumentScannerScreen, main.getNavController().currentDestination?.id)
    }

    @Test
    fun addIdOnHerIdCheckOpensTheIdFormWithNoIdWhereABlankNumberIsAnError() {
        val main = readHousehold("BF-HH-0001")
        main.waitFor(R.id.bfDocumentVerificationScreen)
        main.click("Add ID")
        main.waitFor(R.id.bfLorraTraScreen)
        val form = main.screen<BFLorraTraScreen>()
        idleFrames()
        assertTrue(listOf("Add ID", "Fati Sawadogo").all { it in composeTexts(composeRoot(form.requireView())!!) })
        // The ID form opens with an empty number field.
        assertEquals("", form.viewModel.state.documentNumberField!!.value.value)

        // The first Compose node offering a SetText action receives a single space. The field must
        // then be in its error state, so a blank number counts as missing.
        semanticsNodes(form.requireView()).first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(" "))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, form.viewModel.state.documentNumberField!!.isErrorState.value)
    }

    @Test
    fun theCollectorChosenInAHouseholdOfTwoWithNoIdOnRecordIsShownAsSuch() {
        // This household has two members, so reading it leads to choosing one of them rather than
        // to the ID check.
        val main = readHousehold("BF-HH-0003")
        main.waitFor(R.id.bfHouseholdBeneficiarySelectionScreen)
        main.click("Salif Ouedraogo")
        // After the choice, the screen shown must carry the chosen member's name.
        main.waitFor(R.id.bfWelbeViaScreen)
        idleFrames()
        assertTrue("Salif Ouedraogo" in composeTexts(composeRoot(main.window.decorView)!!))
    }

    @Test
    fun aHouseholdWhoseCardWasHandedOutIsRefusedByTheHouseholdScanner() {
        // This household's card was already handed out, so the household scanner shows the
        // snackbar and stays open.
        val main = readHousehold("BF-HH-0002")
        waitUntil(5000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals(main.getString(R.string.payment_instrument_already_distributed),
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.bfHouseholdScannerScreen, main.getNavController().currentDestination?.id)
    }

    @Test
    fun theCollectorFoundByHerNameGoesToHerIdCheck() {
        // A partial name is enough for the search; the matching person is then clicked by full
        // name.
        val main = searchByName("sawa")
        main.click("Fati Sawadogo")
        main.waitFor(R.id.bfDocumentVerificationScreen)
        idleFrames()
        assertTrue("BF-1001" in composeTexts(composeRoot(main.window.decorView)!!))
    }

    @Test
    fun aCollectorFoundByNameWhoseHouseholdsCardWasHandedOutIsRefused() {
        // The name found here belongs to a household whose card was already handed out, so
        // selecting it must refuse and stay on the search.
        val main = searchByName("issa")
        main.click("Issa Kabore")
        waitUntil(5000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals(main.getString(R.string.payment_instrument_already_distributed),
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.bfSearchByNameScreen, main.getNavController().currentDestination?.id)
    }

    private fun searchByName(name: String): MainActivity {
        val main = openHomeTile(R.id.pridaTiaBtn)
        main.waitFor(R.id.bfVerifyMethodScreen)
        main.click("Name")
        main.waitFor(R.id.bfSearchByNameScreen)
        val search = main.screen<BFSearchByNameScreen>()
        // Waits up to 5000 ms until the view model holds beneficiaries, then types the query into
        // the field tagged searchInputTextFieldTag.
        waitUntil(5000) { search.viewModel.value.beneficiaries.isNotEmpty() }
        typeInto(search.requireView(), "searchInputTextFieldTag", name)
        return main
    }

    /**
     * The household's ID typed on the household scanner opened from the verification method.
     */
    private fun readHousehold(householdId: String): MainActivity {
        val main = openHomeTile(R.id.pridaTiaBtn)
        main.waitFor(R.id.bfVerifyMethodScreen)
        main.click("Household name or household ID")
        main.waitFor(R.id.bfHouseholdScannerScreen)
        val scanner = main.screen<BFHouseholdScannerScreen>()
        // The ID is typed into the field tagged enterNumber and confirmed with OK. Callers wait
        // for whichever screen or snackbar comes next.
        typeInto(scanner.requireView(), "enterNumber", householdId)
        main.click("OK")
        return main
    }

    private fun openDocumentScanner(): MainActivity {
        val main = openHomeTile(R.id.pridaTiaBtn)
        main.waitFor(R.id.bfVerifyMethodScreen)
        main.click("Personal ID")
        // Each helper waits for its scanner or search screen, so callers start on a settled
        // destination.
        main.waitFor(R.id.bfDocumentScannerScreen)
        return main
    }
}
