/*
 * Robolectric tests of the bank-card verification flow. Setup signs in at a site and opens the
 * verification tile. enterDocument types an ID document into the scanner, and sendLastFour fills
 * the four Compose digit fields. Each test checks the result screen, runs a country sync, and
 * reads the status stored for a verification id through stubResult. The activity and the backend
 * are ended together in stop.
 */
package pl.velvenix.wfppit.ui.countries.rw.verification

import android.os.Looper
import android.view.View
import android.widget.EditText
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
import org.robolectric.android.controller.ActivityController
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.endActivity
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.openVerificationTile
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.semanticsNodes
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.waitUntil

/**
 * Rwanda's claudine, synced at Gikondo school, verifies bank card holders from the home grid: the
 * holder's ID document typed in its scanner, their card's last four digits typed against it.
 */
@RunWith(RobolectricTestRunner::class)
class RWVerificationFlowTest {

    /**
     * Started at construction, handed to openVerificationTile, and ended in stop.
     */
    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * A getter, so the provider is asked for the pit2 database on every use.
     */
    private val pit2 get() = app.appComponent.pit2DatabaseProvider.get()
    private lateinit var activity: ActivityController<MainActivity>
    private lateinit var main: MainActivity

    @Before
    fun openTheFlow() {
        // The site id passed here decides which holders the document lookup can find.
        activity = openVerificationTile(backend, "claudine.uwimana@example.org", "claudine-pass", "rw-site-1")
        main = activity.get()
    }

    @After
    fun stop() = endActivity(activity, backend)

    /**
     * Runs the country sync directly as a non-user-initiated sync, outside any screen.
     */
    private suspend fun sync() = app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = false, method = false)

    private val currentDestination get() = main.getNavController().currentDestination?.id

    /** The holder's ID document typed in its scanner. */
    private fun enterDocument(document: String) {
        // Callers must be on the starting screen; the Personal ID choice is clicked through
        // Compose text.
        assertEquals(R.id.rwVerificationStartingScreen, currentDestination)
        clickComposeText(composeRoot(main.window.decorView)!!, "Personal ID")
        assertEquals(R.id.rwVerificationDocumentScannerScreen, currentDestination)
        main.findViewById<EditText>(R.id.codeInput).setText(document)
        main.findViewById<View>(R.id.okBtn).performClick()
        waitUntil(5_000, moveClock = false) {
            // Stops waiting on either outcome: leaving the scanner means the document was found,
            // and a shown resume button means it was refused.
            currentDestination != R.id.rwVerificationDocumentScannerScreen || main.findViewById<View>(R.id.resumeScanBtn).isShown
        }
    }

    /** The card's last four digits typed, one a field, under the content's instruction: the fourth sends the result. */
    private fun sendLastFour(digits: String) {
        // Compose content can draw after navigation, so this waits for any text before checking
        // the instruction.
        waitUntil(5_000) { composeRoot(main.window.decorView)?.let { composeTexts(it).isNotEmpty() } == true }
        assertTrue(composeTexts(composeRoot(main.window.decorView)!!).contains("Insert the last 4 digits of the card"))
        // Every node that accepts SetText counts as a digit field, in semantics order, so at least
        // four must exist.
        val fields = semanticsNodes(main.window.decorView).filter { it.config.contains(SemanticsActions.SetText) }
        // Digit i goes into field i; setting the fourth completes the entry.
        digits.forEachIndexed { i, c -> fields[i].config[SemanticsActions.SetText].action!!(AnnotatedString(c.toString())) }
        // Idling lets the submission triggered by the fourth digit run.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun stubResult(verificationId: String) =
        runBlocking { pit2.verificationResultDao().getVerificationData() }.single { it.verificationId == verificationId }.status

    @Test
    fun aHolderWhoseCardMatchesIsVerifiedAndTheSyncSendsIt() {
        enterDocument("RW-ID-0001")
        assertEquals(R.id.rwBankCardVerificationCardLastFourScreen, currentDestination)

        sendLastFour("1234")
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.rwBankCardVerificationConfirmationScreen }
        // Frames are advanced so the result content is composed before its texts are read.
        idleFrames()
        assertTrue(composeTexts(composeRoot(main.window.decorView)!!).contains("Successful verification"))

        // What the sync sends reaches the stand-in: the record comes back verified.
        runBlocking { sync() }
        assertEquals("SUCCESSFUL", stubResult("rw-v-1"))
        // After the sync, the return table is empty.
        assertEquals(emptyList<Any>(), runBlocking { pit2.returnDao().getAll() })

        // OK starts the next holder's verification.
        clickComposeText(composeRoot(main.window.decorView)!!, "OK")
        // The starting screen is the one enterDocument requires, so another holder can be verified
        // at once.
        assertEquals(R.id.rwVerificationStartingScreen, currentDestination)
    }

    @Test
    fun digitsThatAreNotTheCardsAreSentAsNotMatched() {
        enterDocument("RW-ID-0002")

        sendLastFour("1234")
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.rwBankCardVerificationConfirmationScreen }
        idleFrames()
        assertTrue(composeTexts(composeRoot(main.window.decorView)!!).contains("Unsuccessful verification"))

        runBlocking { sync() }
        // A mismatch is still stored and synced, with the UNSUCCESSFUL status.
        assertEquals("UNSUCCESSFUL", stubResult("rw-v-2"))

        // Retry goes back to the verification's start.
        clickComposeText(composeRoot(main.window.decorView)!!, "Retry")
        assertEquals(R.id.rwVerificationStartingScreen, currentDestination)
    }

    @Test
    fun aDocumentNoOneAtTheSiteHasIsRefused() {
        enterDocument("RW-ID-9999")

        // A refused document keeps the flow on the scanner and shows the reason in the
        // scanned-code view.
        assertEquals(R.id.rwVerificationDocumentScannerScreen, currentDestination)
        assertEquals("No one at this site has this ID document", main.findViewById<TextView>(R.id.scannedCode).text.toString())
        // Nothing was queued in the return table for the refused document.
        assertEquals(emptyList<Any>(), runBlocking { pit2.returnDao().getAll() })
    }
}
