/*
 * Drives the card distribution flow end to end on Robolectric against a test backend, by finding
 * each screen's fragment among the nav host's children and calling its handlers or clicking its
 * Compose texts. Each test builds its own MainActivity after the sign-in in @Before has set the
 * site and payment instrument subtype. The helper scan() reaches the ID scanner and feeds it an
 * ID, and scanCard() builds on it to reach the card scanner and feed it a barcode. Results are
 * checked on the navigation destination, the rendered texts, the local distribution table and,
 * after a sync, the backend's copy of the card.
 */
package pl.velvenix.wfppit.ui.countries.co.pridatia

import android.os.Looper
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.idleUntil
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.openCardsStep
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.tapTile
import pl.velvenix.wfppit.waitUntil
import pl.velvenix.wfppit.startBackend
import app.providers.co.CoDistributionApi
import pl.velvenix.data.countries.co.CoDistributionRepository
import pl.velvenix.domain.common.types.BoxTab
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.ui.countries.co.pridatia.cardscanner.COCardScannerScreen
import pl.velvenix.wfppit.ui.countries.co.pridatia.cardverification.COCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.co.pridatia.cardverificationsuccess.COCardVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.co.pridatia.confirmation.COConfirmationScreen
import pl.velvenix.wfppit.ui.countries.co.pridatia.casenumberscanner.COCaseNumberScannerScreen
import pl.velvenix.wfppit.ui.countries.co.pridatia.duplicateidselection.CODuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.co.pridatia.verificationmethod.COVerificationMethodScreen
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner.CGCancelDistributionScannerScreen

/**
 * Colombia's lucia opens the card distribution from the home grid's cards tile: the flow starts at
 * the verification method, which looks the collector up by their personal ID in its scanner.
 */
@RunWith(RobolectricTestRunner::class)
class COPridaTiaFlowTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own backend, which
     * stop() ends.
     */
    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication

    @Before
    fun signIn() = runBlocking {
        prepareDevice()
        pointSessionAt(backend)
        signInAs("lucia.gomez@example.org", "lucia-pass")
        // The site ID and subtype are stored after signInAs and before any test builds an
        // activity. The site ID is the same "co-site-1" that the backend lookup later passes to
        // findCard.
        app.appComponent.sessionStorageProvider.get().setSiteId("co-site-1")
        app.appComponent.sessionStorageProvider.get().setPaymentInstrumentSubTypeAndItemType(PaymentInstrumentSubType.BANK_CARD)
    }

    @After
    fun stop() {
        // @After runs whether or not the test passed, so the database is closed before the backend
        // stops in every case.
        app.appComponent.pit2DatabaseProvider.get().close()
        backend.stop()
    }

    @Test
    fun theCardsTileOpensTheVerificationMethod() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.tapTile(R.id.pridaTiaBtn)
        // The block returns null until the screen has been added under a top-level fragment's
        // child manager, so idleUntil keeps going until it appears. The result is then used as
        // non-null.
        val method = idleUntil {
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<COVerificationMethodScreen>().firstOrNull()
        }
        // The fragment being present is not enough, so this also checks that the nav controller
        // has landed on the screen's destination.
        assertEquals(R.id.coVerificationMethodScreen, main.getNavController().currentDestination?.id)
        // Frames are idled before reading the Compose tree so its texts have rendered. The texts
        // list is passed as the assertion message so a failure shows what was on screen.
        idleFrames()
        val texts = composeTexts(composeRoot(method.requireView())!!)
        assertTrue(texts.toString(), "Personal ID" in texts)
    }

    /** The personal ID option of the verification method opens the scanner, which reads [idNumber]. */
    private fun scan(main: MainActivity, idNumber: String): COCaseNumberScannerScreen {
        main.tapTile(R.id.pridaTiaBtn)
        val method = idleUntil {
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<COVerificationMethodScreen>().firstOrNull()
        }
        // The screen's handler is called directly instead of clicking its option.
        method.onPersonalIdSelected()
        // Idling the main looper lets the navigation posted by the handler run before the
        // destination is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.coCaseNumberScannerScreen, main.getNavController().currentDestination?.id)
        // single() throws if no scanner or more than one is present.
        val scanner = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<COCaseNumberScannerScreen>().single()
        // The scanner's onCode callback is invoked directly with the ID, so no camera frame is
        // needed. Each !! throws if the scanner or its callback has not been set up yet.
        scanner.cameraScanner!!.onCode!!(idNumber)
        return scanner
    }

    @Test
    fun theScannerAsksForTheCameraOnceThoughItComesBackWithout() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = activity.get()
        main.tapTile(R.id.pridaTiaBtn)
        val method = idleUntil {
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<COVerificationMethodScreen>().firstOrNull()
        }
        method.onPersonalIdSelected()
        shadowOf(Looper.getMainLooper()).idle()
        // The shadow records the last permission request, and its requested permissions must be
        // exactly the camera.
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.CAMERA), asked.requestedPermissions.toList())

        // The camera refused: the prompt closing brings the scanner back, which does not ask again.
        activity.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // assertSame compares identity: the same request object still being the last one shows no
        // new request was made after the resume.
        assertSame(asked, shadowOf(main).lastRequestedPermission)
        assertEquals(R.id.coCaseNumberScannerScreen, main.getNavController().currentDestination?.id)
    }

    @Test
    fun aPersonalIdOnRecordGoesOnToItsCollectorsCardCheck() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // This ID is expected to match a single record, so the flow goes straight to the card
        // check.
        scan(main, "CO-CC-1001")
        val check = idleUntil {
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<COCardVerificationScreen>().firstOrNull()
        }
        assertEquals(R.id.coCardVerificationScreen, main.getNavController().currentDestination?.id)
        idleFrames()
        val texts = composeTexts(composeRoot(check.requireView())!!)
        // The check screen must show both the collector's name and the scanned ID.
        assertTrue(texts.toString(), "Mateo Rojas" in texts && "CO-CC-1001" in texts)
    }

    @Test
    fun aPersonalIdSeveralHoldOpensTheChoiceAndThePickedOneReachesTheirCardCheck() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // This ID is held by more than one record, so the duplicate choice screen opens instead of
        // the card check.
        scan(main, "CO-CC-1002")
        val choice = idleUntil {
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<CODuplicateIdSelectionScreen>().firstOrNull()
        }
        idleFrames()
        val texts = composeTexts(composeRoot(choice.requireView())!!)
        assertTrue(texts.toString(), "Camila Torres" in texts && "Valentina Torres" in texts)

        // The holder is picked by clicking the Compose node with that visible text.
        clickComposeText(composeRoot(choice.requireView())!!, "Valentina Torres")
        val check = idleUntil {
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<COCardVerificationScreen>().firstOrNull()
        }
        assertEquals(R.id.coCardVerificationScreen, main.getNavController().currentDestination?.id)
        idleFrames()
        val checked = composeTexts(composeRoot(check.requireView())!!)
        // The other holder's name must be absent, which shows it is the picked record that was
        // carried to the card check.
        assertTrue(checked.toString(), "Valentina Torres" in checked && "Camila Torres" !in checked)
    }

    @Test
    fun aPersonalIdOfNoRecordIsRefused() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val scanner = scan(main, "CO-CC-9999")
        // An unknown ID keeps the scanner open, and the shown resume button marks that its lookup
        // has finished. The wait has a limit of 5_000.
        waitUntil(5_000, moveClock = false) { scanner.binding!!.resumeScanBtn.isShown }
        assertEquals(R.id.coCaseNumberScannerScreen, main.getNavController().currentDestination?.id)
        // The refusal is written into the scanner's scannedCode view.
        assertEquals("The ID does not match or cannot be found", main.findViewById<TextView>(R.id.scannedCode).text.toString())
    }

    /** Mateo Rojas's card check's Scan the card opens the card scanner, which reads [barcode]. */
    private fun scanCard(main: MainActivity, barcode: String): COCardScannerScreen {
        scan(main, "CO-CC-1001")
        val check = idleUntil {
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<COCardVerificationScreen>().firstOrNull()
        }
        idleFrames()
        clickComposeText(composeRoot(check.requireView())!!, "Scan the card")
        val scanner = idleUntil {
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<COCardScannerScreen>().firstOrNull()?.takeIf { it.scanner != null }
        }
        assertEquals(R.id.coCardScannerScreen, main.getNavController().currentDestination?.id)
        // The barcode is handed to the scanner's onCode callback, just as scan() does with the ID.
        scanner.scanner!!.onCode!!(barcode)
        return scanner
    }

    @Test
    fun theCardScannedIsHandedOverAndSentAtTheNextSync() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        scanCard(main, "5000000000000001")
        // The read triggers navigation to the success screen, which is awaited before the fragment
        // is looked up.
        waitUntil(5_000, moveClock = false) { main.getNavController().currentDestination?.id == R.id.coCardVerificationSuccessScreen }
        idleFrames()
        val success = idleUntil {
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<COCardVerificationSuccessScreen>().firstOrNull()
        }
        idleFrames()
        val matched = composeTexts(composeRoot(success.requireView())!!)
        assertTrue(matched.toString(), "Mateo Rojas" in matched && "Card matched" in matched)

        // Distribute leads to the confirmation screen, and the row checked below is expected to
        // exist by the time that screen shows.
        clickComposeText(composeRoot(success.requireView())!!, "Distribute")
        val confirmation = idleUntil {
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<COConfirmationScreen>().firstOrNull()
        }
        idleFrames()
        val confirmed = composeTexts(composeRoot(confirmation.requireView())!!)
        assertTrue(confirmed.toString(), "The card was distributed" in confirmed && "Lucia Gomez" in confirmed)
        val db = app.appComponent.pit2DatabaseProvider.get()
        // Exactly one local row must be present: the scanned barcode paired with the household ID.
        assertEquals(listOf("5000000000000001" to "co-hh-1"), runBlocking { db.distributionDao().getAll() }.map { it.barcode to it.householdId })

        // After the sync the local table is empty (checked next), so the sent row was removed from
        // the device.
        runBlocking { app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = false, method = false) }
        assertTrue(runBlocking { db.distributionDao().getAll() }.isEmpty())
        // A repository is built directly on the app's Retrofit instance and DAO, so the card can
        // be looked up on the backend the way the app would.
        val repository = CoDistributionRepository(app.appComponent.retrofitProvider.get().create(CoDistributionApi::class.java), db.distributionDao())
        // The !! fails the test if the backend has no such card for the site.
        val card = runBlocking { repository.findCard(ItemType.BANK_CARD, "co-site-1", "5000000000000001") }!!
        // The backend must now list the card in the distributed tab, tied to the same household.
        assertEquals(BoxTab.DISTRIBUTED to "co-hh-1", card.boxTab to card.householdId)

        clickComposeText(composeRoot(confirmation.requireView())!!, "OK")
        shadowOf(Looper.getMainLooper()).idle()
        // OK brings the flow back to its start, ready for the next collector.
        assertEquals(R.id.coVerificationMethodScreen, main.getNavController().currentDestination?.id)
    }

    @Test
    fun aCardNotOfTheSiteIsRefused() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val scanner = scanCard(main, "5000000000009999")
        // The wait needs both the resume button and the "Card not found" text, so the exact text
        // check below does not run early.
        waitUntil(5_000, moveClock = false) { scanner.binding!!.resumeScanBtn.isShown && "Card not found" in scanner.binding!!.scannedCode.text }
        assertEquals(R.id.coCardScannerScreen, main.getNavController().currentDestination?.id)
        // The message holds the scanned barcode on its first line and the refusal on the second.
        assertEquals("Barcode scanned: 5000000000009999\nCard not found", scanner.binding!!.scannedCode.text.toString())
    }

    /** The distributed tab's button (ColombiaFlowProvider's default flow) opens the return scanner. */
    @Test
    fun theCardsStepOpensTheReturnScanner() {
        // Only the activity is kept; the screen in the pair's second half is not used.
        val (main, _) = openCardsStep<ReturnScannerScreen>()
        assertEquals(R.id.returnScannerScreen, main.getNavController().currentDestination?.id)
    }

    @Test
    fun theCardsSecondaryStepOpensTheCancelScanner() {
        // With secondary = true the helper takes the cards step's other button, which leads to the
        // cancel scanner.
        val (main, _) = openCardsStep<CGCancelDistributionScannerScreen>(secondary = true)
        assertEquals(R.id.cgCancelDistributionScannerScreen, main.getNavController().currentDestination?.id)
    }
}
