/*
 * Robolectric tests of scope card distribution. Setup signs in at a site with the SCOPECARD
 * subtype and syncs. Each test then builds MainActivity itself and opens the cards tile to reach
 * the verification-method screen. typeCard and type drive the document scanner, while
 * openOtherVerificationMethod navigates to a second method screen whose name and household ways
 * are checked. A handed-out card is written as one pit2 distribution row; after a sync, that row
 * is gone and the box tab reads DISTRIBUTED. The pit2 database and the backend are closed in stop.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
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
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeButton
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.forgetEarlierSnackbars
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.screen
import pl.velvenix.wfppit.semanticsNodes
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.snackbarText
import pl.velvenix.wfppit.syncInFlow
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.tapTile
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.ui.countries.ss.pridatia.cardverification.SSCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.cardverificationsuccess.SSCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.confirmation.SSConfirmationScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.documentscanner.SSDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.householdscanner.SSHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.lorratra.SSLorraTraScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.searchbyname.SSSearchByNameScreen
import pl.velvenix.wfppit.ui.countries.ss.pridatia.verificationmethod.SSVerificationMethodScreen
import pl.velvenix.wfppit.click
import pl.velvenix.wfppit.waitFor

/**
 * South Sudan's deng hands out scope cards at Gudele hall from the home grid's cards tile: the card
 * read by the distribution document's way goes to its household's main beneficiary, is kept and
 * sent at the next sync; a card already received shows so, an unknown one is refused.
 */
@RunWith(RobolectricTestRunner::class)
class SSScopecardsDistributionTest {

    /**
     * Started at construction, before signInAndSync uses it.
     */
    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * A getter, so every use asks the provider for the pit2 database.
     */
    private val pit2 get() = app.appComponent.pit2DatabaseProvider.get()

    @Before
    fun signInAndSync() = runBlocking {
        prepareDevice()
        forgetEarlierSnackbars()
        // Camera is granted before any scanner screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        signInAtSite(backend, "deng.garang@example.org", "deng-pass", PaymentInstrumentSubType.SCOPECARD, "ss-site-1")
        // The sync loads the site's data into the app before the tests look cards and households
        // up.
        syncInFlow()
    }

    @After
    fun stop() {
        pit2.close()
        backend.stop()
    }

    /** The cards tile, the distribution document's way, and the card's number typed on the scanner. */
    private fun typeCard(number: String): MainActivity {
        // Built only after setup, so the activity starts on a signed-in, synced device.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling lets the home grid finish its posted work before the tile is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        main.tapTile(R.id.pridaTiaBtn)
        main.waitFor(R.id.ssVerificationMethodScreen)
        // The distribution-document option leads to the document scanner, where type waits.
        main.findViewById<View>(R.id.verifyWithDistributionDocument).performClick()
        return main.apply { type(number) }
    }

    /**
     * An extension, so it can be reused on an activity already past the method screen, as after
     * back.
     */
    private fun MainActivity.type(number: String) {
        waitFor(R.id.ssDocumentScannerScreen)
        val scanner = screen<SSDocumentScannerScreen>()
        // Frames are advanced so the Compose input exists before text is typed into it.
        idleFrames()
        typeInto(scanner.requireView(), "enterNumber", number)
        // OK is pressed by invoking its semantics OnClick action directly.
        composeButton(scanner.requireView(), "OK").config[SemanticsActions.OnClick].action!!()
    }

    @Test
    fun theCardReadIsHandedToItsHouseholdsMainBeneficiaryAndTheSyncSendsIt() = runBlocking {
        val main = typeCard("ss-sc-0001")
        main.waitFor(R.id.ssCardVerificationSuccessScreen)
        idleFrames()
        val success = composeRoot(main.screen<SSCardVerificationSuccessScreen>().requireView())!!
        assertTrue(composeTexts(success).toString(), listOf("Achol Deng", "SS-HH-0001 - Deng", "BOX-SS-01").all { it in composeTexts(success) })
        clickComposeText(success, "Distribute")
        main.waitFor(R.id.ssConfirmationScreen)

        // The single row's barcode differs from the typed card number; beneficiary, household,
        // user and site come from the synced data.
        assertEquals(listOf("2110000000000001", "b-ss-1", "ss-hh-1", "u-ss", "ss-site-1"), pit2.distributionDao().getAll().single().run {
            listOf(barcode, beneficiaryId, householdId, userId, distributionSiteId) })
        idleFrames()
        // The confirmation shows the signed-in user's name.
        assertTrue("Deng Garang" in composeTexts(composeRoot(main.screen<SSConfirmationScreen>().requireView())!!))

        // Sync runs inside the test's runBlocking, since synchronize is called here from a
        // coroutine.
        app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = false, method = false)
        // The distribution row is gone after the sync.
        assertTrue(pit2.distributionDao().getAll().isEmpty())
        // The box with that barcode is marked DISTRIBUTED.
        assertEquals(BoxTabEntity.DISTRIBUTED, pit2.boxTabDao().getItemByBarcode("2110000000000001")!!.boxTab)
    }

    @Test
    fun aCardAlreadyReceivedShowsSoAndAnUnknownOneIsRefused() = runBlocking {
        val main = typeCard("SS-SC-0002")
        main.waitFor(R.id.ssCardVerificationScreen)
        idleFrames()
        val check = composeTexts(composeRoot(main.screen<SSCardVerificationScreen>().requireView())!!)
        // A card already received opens the check screen rather than the success screen, with the
        // holder and their document shown.
        assertTrue(check.toString(), listOf("Majok Chol", "Card already received", "SS-1003").all { it in check })

        // Back returns to the document scanner, which type waits for before typing again.
        main.onBackPressedDispatcher.onBackPressed()
        main.type("SS-SC-9999")
        // An unknown card gives only a snackbar and stays on the scanner.
        assertEquals("Card not found", snackbarText(main))
        assertEquals(R.id.ssDocumentScannerScreen, main.getNavController().currentDestination?.id)
        // Neither case writes a distribution row.
        assertTrue(pit2.distributionDao().getAll().isEmpty())
    }

    /**
     * The other version's verification method (opened here as AllDestinationsTest opens it: nothing
     * in the app does): its name way finds the collector by name, whose household's card goes
     * on to the card success screen; one whose household has no card waiting is refused.
     */
    private fun openOtherVerificationMethod(): MainActivity {
        // Same start as typeCard, up to the method screen.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.tapTile(R.id.pridaTiaBtn)
        main.waitFor(R.id.ssVerificationMethodScreen)
        // Navigated by destination id, since no choice on the method screen leads there.
        main.getNavController().navigate(R.id.ssSearchByMethodScreen)
        // The method screen is then looked up as the current screen before the caller clicks its
        // options.
        main.screen<SSVerificationMethodScreen>()
        return main
    }

    @Test
    fun theOtherVerificationMethodsNameWayFindsTheCollectorWithTheirHouseholdsCard() = runBlocking {
        val main = openOtherVerificationMethod()
        main.click("Name")
        main.waitFor(R.id.ssSearchByNameScreen)
        val search = main.screen<SSSearchByNameScreen>().requireView()
        idleFrames()
        // The first node accepting SetText is taken as the search field; the typed name narrows
        // the list to click from.
        semanticsNodes(search).first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!(AnnotatedString("Majok"))
        main.click("Majok Chol")
        // This household has no card waiting, so selection is refused with a snackbar and the
        // search screen stays.
        assertEquals("No card waits for this beneficiary's household", snackbarText(main))
        assertEquals(R.id.ssSearchByNameScreen, main.getNavController().currentDestination?.id)

        // The same field is reused for the second search.
        semanticsNodes(search).first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!(AnnotatedString("Achol"))
        main.click("Achol Deng")
        // A household with a waiting card goes straight on to the success screen.
        main.waitFor(R.id.ssCardVerificationSuccessScreen)
        idleFrames()
        val success = composeTexts(composeRoot(main.screen<SSCardVerificationSuccessScreen>().requireView())!!)
        assertTrue(success.toString(), listOf("Achol Deng", "SS-HH-0001 - Deng", "BOX-SS-01").all { it in success })
    }

    /** Its household way: the household read is listed to choose from; one no one belongs to is refused. */
    @Test
    fun theOtherVerificationMethodsHouseholdWayListsTheHouseholdReadToChooseTheCollector() = runBlocking {
        val main = openOtherVerificationMethod()
        main.click("Household name or household ID")
        main.waitFor(R.id.ssHouseholdScannerScreen)
        val scanner = main.screen<SSHouseholdScannerScreen>().viewModel
        // Codes are fed to the view model directly instead of through the camera.
        scanner.processCode("SS-HH-9999")
        assertEquals("Beneficiary not found", snackbarText(main))
        // An unknown household is refused with a snackbar, and the scanner screen stays.
        assertEquals(R.id.ssHouseholdScannerScreen, main.getNavController().currentDestination?.id)

        // scanAgain is called before the next code, as after a refusal on screen.
        scanner.scanAgain()
        scanner.processCode("SS-HH-0001")
        // A known household lists its members to choose from.
        main.waitFor(R.id.ssHouseholdBeneficiarySelectionScreen)
        main.click("Nyandeng Deng")
        main.waitFor(R.id.ssBeneficiaryEntryScreen)
        // She has no ID on record: the form takes one; Save goes on to the card.
        val form = main.screen<SSLorraTraScreen>()
        idleFrames()
        // Under the bar (simcards' ScreenContentLambda's case 16): the form's title.
        assertTrue(listOf("Add ID", "Nyandeng Deng", "HOUSEHOLD INFORMATION", "Save").all { it in composeTexts(composeRoot(form.requireView())!!) })
        val state = form.viewModel.currentViewState
        // The form is filled through its view-state callbacks: the first document type on offer,
        // then the number below.
        state.documentDropdownState.onItemSelection(state.documentDropdownState.options.first())
        state.documentNumberInputField.onValueChanged("SS-2002")
        // Save, with a document now on record, leads on to the card success screen.
        main.click("Save")
        main.waitFor(R.id.ssCardVerificationSuccessScreen)
        // The success screen shows the member chosen from the household.
        assertTrue("Nyandeng Deng" in composeTexts(composeRoot(main.screen<SSCardVerificationSuccessScreen>().requireView())!!))
    }
}
