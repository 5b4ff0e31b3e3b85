/*
 * Robolectric tests of the Jordan bank card distribution flow, run against a per-test backend
 * after signing in at a site and running a user-initiated sync. Each test builds MainActivity,
 * taps the cards tile, picks "Case number" and types codes into the scanner screens' enterNumber
 * field, pressing OK. It follows the flow by waiting on the nav controller's current destination
 * id. The success path checks the stored distribution row, the confirmation text and, after a
 * second sync, the DISTRIBUTED box tab state. The refusal path checks snackbar texts, that the
 * destination stays put and that nothing is stored.
 */
package pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution

import android.Manifest
import android.view.View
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
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeButton
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.forgetEarlierSnackbars
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.idleUntil
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.syncInFlow
import pl.velvenix.wfppit.tapTile
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardscanner.JOCardScannerScreen
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardverification.BelneViaScreen
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.cardverificationsuccess.BelneViaSuccessScreen
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.casenumberscanner.JOCaseNumberScannerScreen
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.confirmation.JOConfirmationScreen
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.verificationmethod.JOVerificationMethodScreen
import pl.velvenix.wfppit.waitUntil
import pl.velvenix.wfppit.screen

/**
 * Jordan's rania hands out bank cards at jo-site-1, whose cards the sync brought down, each kept for
 * a case: the cards tile opens the flow at the verification method, which scans the case number.
 */
@RunWith(RobolectricTestRunner::class)
class JOBankCardsFlowTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * A getter, so each use asks the provider again rather than holding one database object.
     */
    private val db get() = app.appComponent.pit2DatabaseProvider.get()

    @Before
    fun signInAndSync() = runBlocking {
        prepareDevice()
        // The camera permission is granted before sign-in, since the flow passes through scanner
        // screens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        signInAtSite(backend, "rania.saleh@example.org", "rania-pass", PaymentInstrumentSubType.BANK_CARD, "jo-site-1", flow = null)
        syncInFlow(userInitiated = true)
    }

    @After
    fun stop() {
        // Closes the database before the backend is stopped.
        db.close()
        backend.stop()
    }

    @Test
    fun theCasesBankCardIsHandedOutAndTheSyncSendsIt() = runBlocking {
        val main = openCase("JO-CASE-0001")
        idleFrames()
        val check = composeRoot(screen<BelneViaScreen>(main).requireView())!!
        // The message prints every text found, so a failure shows what the card check did display.
        assertTrue(composeTexts(check).toString(), "Case JO-CASE-0001" in composeTexts(check))
        clickComposeText(check, "Scan the card")
        // Polls until the card scanner is the current destination, failing once the limit passes.
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.joCardScannerScreen }
        scanCard(main, "9620000000000001")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.joBelneViaSuccessScreen }
        idleFrames()
        clickComposeText(composeRoot(screen<BelneViaSuccessScreen>(main).requireView())!!, "Distribute")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.joConfirmationScreen }

        // single() requires exactly one distribution row; the four fields are compared as one list
        // so a mismatch shows them all.
        assertEquals(listOf("9620000000000001", "JO-CASE-0001", "u-jo", "jo-site-1"),
            db.distributionDao().getAll().single().run { listOf(barcode, householdId, userId, distributionSiteId) })
        idleFrames()
        val confirmation = composeRoot(screen<JOConfirmationScreen>(main).requireView())!!
        assertTrue("The card was distributed" in composeTexts(confirmation))
        // A sync that is not user-initiated runs after the distribution, and the card's box tab
        // must then read DISTRIBUTED.
        app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = false, method = false)
        assertEquals(BoxTabEntity.DISTRIBUTED, db.boxTabDao().getItemByBarcode("9620000000000001")!!.boxTab)

        clickComposeText(confirmation, "OK")
        // OK leads back to the verification method, ready for the next case.
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.joVerificationMethodScreen }
    }

    @Test
    fun anUnknownCaseAndAnotherCasesCardAreRefused() = runBlocking {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.tapTile(R.id.pridaTiaBtn)
        idleFrames()
        clickComposeText(composeRoot(screen<JOVerificationMethodScreen>(main).requireView())!!, "Case number")
        enterCode(main, screen<JOCaseNumberScannerScreen>(main).requireView(), "JO-CASE-0009")
        // JO-CASE-0009 is not known, so the case scanner shows a snackbar and keeps its
        // destination.
        assertEquals("Beneficiary not found", snackbar(main, "Beneficiary not found"))
        assertEquals(R.id.joCaseNumberScannerScreen, main.getNavController().currentDestination?.id)
        forgetEarlierSnackbars() // the case scanner's refusal, still current, would keep the card scanner's queued

        enterCode(main, screen<JOCaseNumberScannerScreen>(main).requireView(), "JO-CASE-0001")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.joBelneViaScreen }
        idleFrames()
        clickComposeText(composeRoot(screen<BelneViaScreen>(main).requireView())!!, "Scan the card")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.joCardScannerScreen }
        // 9620000000000002 belongs to another case; it is refused with a snackbar, the card
        // scanner stays current and no distribution is stored.
        scanCard(main, "9620000000000002")
        val refused = "This instrument is not available for distribution"
        assertEquals(refused, snackbar(main, refused))
        assertEquals(R.id.joCardScannerScreen, main.getNavController().currentDestination?.id)
        assertTrue(db.distributionDao().getAll().isEmpty())
    }

    /** From the cards tile to the card check of the case read. */
    private fun openCase(caseNumber: String): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.tapTile(R.id.pridaTiaBtn)
        assertEquals(R.id.joVerificationMethodScreen, main.getNavController().currentDestination?.id)
        idleFrames()
        clickComposeText(composeRoot(screen<JOVerificationMethodScreen>(main).requireView())!!, "Case number")
        enterCode(main, screen<JOCaseNumberScannerScreen>(main).requireView(), caseNumber)
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.joBelneViaScreen }
        return main
    }

    private fun scanCard(main: MainActivity, number: String) = enterCode(main, screen<JOCardScannerScreen>(main).requireView(), number)

    private fun enterCode(main: MainActivity, view: View, code: String) {
        // The frame pass before typing lets the field exist; the one after OK lets the resulting
        // navigation or snackbar run.
        idleFrames()
        typeInto(view, "enterNumber", code)
        composeButton(view, "OK").config[SemanticsActions.OnClick].action!!()
        idleFrames()
    }

    /** The snackbar text awaited once it shows (an earlier snackbar may still be on screen beside it). */
    private fun snackbar(main: MainActivity, awaited: String): String? {
        // A lambda, so each call walks the view tree again as snackbars appear and go.
        val texts = { snackbarTexts(main.window.decorView) }
        waitUntil(5000) { awaited in texts() }
        // Returns the awaited text when present; otherwise the last snackbar text, or null when
        // none shows.
        return texts().firstOrNull { it == awaited } ?: texts().lastOrNull()
    }

    /**
     * A depth-first walk from the decor view that collects the text of every view with Material's
     * snackbar_text id, visiting a ViewGroup's children in order.
     */
    private fun snackbarTexts(view: View): List<String> = when {
        view.id == com.google.android.material.R.id.snackbar_text -> listOf((view as TextView).text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { snackbarTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
