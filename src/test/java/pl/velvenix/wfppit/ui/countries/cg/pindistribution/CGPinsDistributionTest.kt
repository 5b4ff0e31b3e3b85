package pl.velvenix.wfppit.ui.countries.cg.pindistribution

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.EditText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.velvenix.wfppit.PitApplication
import androidx.compose.ui.semantics.SemanticsActions
import pl.velvenix.wfppit.click
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeButton
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.tapTile
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.screen
import pl.velvenix.wfppit.semanticsNodes
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdbeneficiaryselection.CGPinHouseholdBeneficiarySelectionScreen
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.syncInFlow
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.dravodor.CGPinDravoDorScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.householdscanner.CGPinHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinbarcodescanner.CGPinScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinbarcodescanner.InsertedCodeHandler
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.pinscanner.CGPinScannerScreen as CardScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.searchbyname.CGPinSearchByNameScreen
import pl.velvenix.wfppit.waitFor
import pl.velvenix.wfppit.waitUntil

/**
 * The Republic of Congo's grace hands a household its PIN: from the home grid's PINs tile, the
 * collector found by her ID, the beneficiary checked, the scope card checked against the PIN's and
 * the PIN's status read from the server, the household's PIN typed on the PIN scanner,
 * distributed and confirmed; the next sync uploads it.
 */
@RunWith(RobolectricTestRunner::class)
class CGPinsDistributionTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val session get() = app.appComponent.sessionStorageProvider.get()
    private val pit2 get() = app.appComponent.pit2DatabaseProvider.get()

    @Before
    fun signInAndSync() = runBlocking {
        prepareDevice()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        signInAtSite(backend, "grace.mabiala@example.org", "grace-pass", PaymentInstrumentSubType.SCOPECARD_PIN, "cg-site-1")
        syncInFlow(FlowType.PINS_DISTRIBUTION)
    }

    @After
    fun stop() {
        pit2.close()
        backend.stop()
    }

    @Test
    fun theHouseholdsPinIsHandedToTheBeneficiaryAndUploaded() {
        val main = openPinScanner()
        InsertedCodeHandler(main.screen<CGPinScannerScreen>())("8200000000000001")
        main.waitFor(R.id.cgPinMatchedScreen)

        waitUntil(5_000) { composeRoot(main.window.decorView)?.let { "PIN matched" in composeTexts(it) } == true }
        // The PIN match under the bar (simcards' ScreenContentLambda's case 25).
        assertTrue(listOf("Selected collector", "PIN matched").all { it in composeTexts(composeRoot(main.window.decorView)!!) })
        main.click("Distribute")
        main.waitFor(R.id.cgPinConfirmationScreen)
        val shown = composeTexts(composeRoot(main.window.decorView)!!)
        assertTrue("The PIN was distributed" in shown && "Mireille Nkounkou" in shown)
        main.click("OK")
        main.waitFor(R.id.cgSCLPinVerificationMethodScreen)

        // Kept with the household and site, or already sent; the next sync leaves nothing behind and
        // the PIN comes back handed out.
        runBlocking { syncInFlow(FlowType.PINS_DISTRIBUTION) }
        assertEquals(emptyList<Any>(), runBlocking { pit2.distributionDao().getAll() })
        val pin = runBlocking { pit2.boxTabDao().getItemByBarcode("8200000000000001") }!!
        assertEquals("DISTRIBUTED", pin.boxTab.name)
        assertEquals("cg-hh-1", pin.householdId)
    }

    @Test
    fun aPinThatIsNotTheHouseholdsIsRefused() {
        val main = openPinScanner()
        InsertedCodeHandler(main.screen<CGPinScannerScreen>())("8200000000000002")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.cgPinScannerScreen, main.getNavController().currentDestination?.id)
        assertTrue(main.screen<CGPinScannerScreen>().viewModel.value.scannedCodeLabel!!.contains("8200000000000002"))
        assertNull(runBlocking { pit2.distributionDao().getAll() }.firstOrNull())
    }

    @Test
    fun aScopeCardNotThePinsIsRefused() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.tapTile(R.id.pinsDistributionBtn)
        main.waitFor(R.id.cgSCLPinVerificationMethodScreen)
        main.click("Personal ID")
        main.waitFor(R.id.cgPinDocumentScannerScreen)
        main.findViewById<EditText>(R.id.input).setText("cg1001")
        main.findViewById<View>(R.id.primaryButton).performClick()
        main.waitFor(R.id.cgPinCardVerificationScreen)
        main.click("Continue")
        main.waitFor(R.id.cgPinCardScannerScreen)

        // Another household's card, typed on the scanner's content: Mireille's PIN was issued with SC-CG-0001.
        val scanner = main.screen<CardScannerScreen>()
        idleFrames()
        typeInto(scanner.requireView(), "enterNumber", "SC-CG-0002")
        composeButton(scanner.requireView(), "OK").config[SemanticsActions.OnClick].action!!()
        waitUntil(5_000) { !scanner.viewModel.value.isLoading }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.cgPinCardScannerScreen, main.getNavController().currentDestination?.id)
        assertTrue(scanner.viewModel.value.scannedCodeLabel!!.contains("SC-CG-0002"))
        // The content shows what was read; Scan again takes the next card.
        idleFrames()
        val root = composeRoot(scanner.requireView())!!
        assertTrue(composeTexts(root).any { "SC-CG-0002" in it })
        clickComposeText(root, "Scan again")
        assertNull(scanner.viewModel.value.scannedCodeLabel)
    }

    @Test
    fun theHouseholdCardFindsTheCollectorWhoseIdIsChecked() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.tapTile(R.id.pinsDistributionBtn)
        main.waitFor(R.id.cgSCLPinVerificationMethodScreen)
        main.click("Household name or household ID")
        main.waitFor(R.id.cgPinHouseholdScannerScreen)
        main.screen<CGPinHouseholdScannerScreen>().viewModel.processCode("cghh0001")
        main.waitFor(R.id.cgPinDocumentVerificationScreen)
        main.click("Scan the ID")
        main.waitFor(R.id.cgPinDocumentScannerScreen)

        // An ID not Mireille's is refused; hers goes on to her household's PIN.
        main.findViewById<EditText>(R.id.input).setText("CG1002")
        main.findViewById<View>(R.id.primaryButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.cgPinDocumentScannerScreen, main.getNavController().currentDestination?.id)
        main.findViewById<EditText>(R.id.input).setText("CG1001")
        main.findViewById<View>(R.id.primaryButton).performClick()
        main.waitFor(R.id.cgPinCardVerificationScreen)
        main.click("BOX-CG-02") // the box of her household's PIN shows
    }

    @Test
    fun oneOfTwoWhoShareTheHouseholdCardIsPicked() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.tapTile(R.id.pinsDistributionBtn)
        main.waitFor(R.id.cgSCLPinVerificationMethodScreen)
        main.click("Household name or household ID")
        main.waitFor(R.id.cgPinHouseholdScannerScreen)
        main.screen<CGPinHouseholdScannerScreen>().viewModel.processCode("CGHH0004")
        main.waitFor(R.id.cgPinHouseholdBeneficiarySelectionScreen)

        // Pauline and Joseph Ngoma share it; Joseph is picked and his ID is checked next.
        waitUntil(5_000) { composeRoot(main.window.decorView)?.let { "Pauline Ngoma" in composeTexts(it) } == true }
        // The choice (CardVerificationContent's CG PIN case) lists them under the card read: scrolled to Joseph.
        semanticsNodes(main.screen<CGPinHouseholdBeneficiarySelectionScreen>().requireView()).first { it.config.contains(SemanticsActions.ScrollBy) }
            .config[SemanticsActions.ScrollBy].action!!(0f, 5000f)
        idleFrames()
        main.click("Joseph Ngoma")
        main.waitFor(R.id.cgPinDocumentVerificationScreen)
        main.click("Scan the ID")
        main.waitFor(R.id.cgPinDocumentScannerScreen)
        main.findViewById<EditText>(R.id.input).setText("CG1004") // Pauline's, not his
        main.findViewById<View>(R.id.primaryButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.cgPinDocumentScannerScreen, main.getNavController().currentDestination?.id)
        main.findViewById<EditText>(R.id.input).setText("CG1005")
        main.findViewById<View>(R.id.primaryButton).performClick()
        main.waitFor(R.id.cgPinCardVerificationScreen)
        main.click("BOX-CG-02") // the box of his household's PIN shows
        assertTrue("Selected collector" in composeTexts(composeRoot(main.window.decorView)!!)) // the bar (ScreenContent's case 2)
    }

    @Test
    fun witnessesVouchForACollectorWithoutId() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.tapTile(R.id.pinsDistributionBtn)
        main.waitFor(R.id.cgSCLPinVerificationMethodScreen)
        main.click("Household name or household ID")
        main.waitFor(R.id.cgPinHouseholdScannerScreen)
        main.screen<CGPinHouseholdScannerScreen>().viewModel.processCode("CGHH0002")
        main.waitFor(R.id.cgPinWelbeViaScreen)
        // The bar (ScannerScreenComposable's case 7).
        waitUntil(5_000) { composeRoot(main.window.decorView)?.let { "Selected collector" in composeTexts(it) } == true }
        main.click("Add witness")
        main.waitFor(R.id.cgPinDravoDorScreen)

        // The witness's document, number and names, as the form's fields take them.
        val witness = main.screen<CGPinDravoDorScreen>().viewModel.value.witnessFormSections.single()
        witness.documentMenuDropdown.onItemSelection(witness.documentMenuDropdown.options.first())
        witness.documentNumberInputField.onValueChanged("W-77")
        witness.nameInputField.onValueChanged("Jean")
        witness.lastNameInputField.onValueChanged("Loubaki")
        main.click("Confirm")
        main.waitFor(R.id.cgPinCardVerificationScreen)
        main.click("W-77") // the witness's document listed where an ID would be
        main.checkScopeCard("SC-CG-0002")
        InsertedCodeHandler(main.screen<CGPinScannerScreen>())("8200000000000002")
        main.waitFor(R.id.cgPinMatchedScreen)
        main.click("Distribute")
        main.waitFor(R.id.cgPinConfirmationScreen)

        runBlocking { syncInFlow(FlowType.PINS_DISTRIBUTION) }
        assertEquals("DISTRIBUTED", runBlocking { pit2.boxTabDao().getItemByBarcode("8200000000000002") }!!.boxTab.name)
    }

    @Test
    fun aHouseholdWhosePinWasHandedOutIsRefused() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.tapTile(R.id.pinsDistributionBtn)
        main.waitFor(R.id.cgSCLPinVerificationMethodScreen)
        main.click("Name")
        main.waitFor(R.id.cgPinSearchByNameScreen)

        val search = main.screen<CGPinSearchByNameScreen>()
        search.viewModel.updateQuery("mavoungou")
        assertEquals(listOf("b-cg-3"), search.viewModel.value.listItems.map { it.id })
        search.viewModel.performPendingBeneficiaryValidation("b-cg-3")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.cgPinSearchByNameScreen, main.getNavController().currentDestination?.id)
    }

    /** From the PINs tile to the PIN scanner: Mireille found by her ID, her household's PIN to read. */
    private fun openPinScanner(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.tapTile(R.id.pinsDistributionBtn)
        main.waitFor(R.id.cgSCLPinVerificationMethodScreen)
        main.click("Personal ID")
        main.waitFor(R.id.cgPinDocumentScannerScreen)
        main.findViewById<EditText>(R.id.input).setText("cg1001")
        main.findViewById<View>(R.id.primaryButton).performClick()
        main.waitFor(R.id.cgPinCardVerificationScreen)
        main.checkScopeCard("SC-CG-0001")
        return main
    }

    /** Continue on the card verification: the scope card checked against the PIN's, the PIN's status read from the server, on to the PIN scanner. */
    private fun MainActivity.checkScopeCard(cardNumber: String) {
        click("Continue")
        waitFor(R.id.cgPinCardScannerScreen)
        screen<CardScannerScreen>().onCardNumber(cardNumber.lowercase())
        waitFor(R.id.cgPinCardVerificationResultScreen)
        waitUntil(5_000) { composeRoot(window.decorView)?.let { "Card matched" in composeTexts(it) } == true } // the server has the PIN not yet handed out
        assertTrue("Card matched" in composeTexts(composeRoot(window.decorView)!!))
        click("Continue")
        waitFor(R.id.cgPinScannerScreen)
    }

    /** A Compose button of the screen showing, once its frames have run. */}
