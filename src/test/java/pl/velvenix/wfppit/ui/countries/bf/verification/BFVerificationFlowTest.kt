/*
 * Runs the identity verification flow from its starting screen through the document scanner to the
 * photo check, no-document, card check and confirmation screens. @Before opens the verification
 * tile signed in at a site. Each test drives Android views and Compose nodes, waiting on the
 * NavController's current destination between screens. Outcomes are read back from the pit2
 * database after sync() exchanges data with the backend: the verification record with id bf-v-1,
 * and the local returns. enterDocument, openTheCardCheck and checkTheCard build on each other, and
 * each expects the flow to be at the starting screen.
 */
package pl.velvenix.wfppit.ui.countries.bf.verification

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.endActivity
import pl.velvenix.wfppit.idleUntil
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.openVerificationTile
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.waitUntil

/**
 * Burkina Faso's awa, synced at Tanghin school, verifies people from the home grid: the person's ID
 * document typed in its scanner, their photo checked (or a comment added for an ID no one has), a
 * matching photo followed by the card check of the card's last four digits, the result sent at the
 * next sync.
 */
@RunWith(RobolectricTestRunner::class)
class BFVerificationFlowTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * A getter, so the database is fetched from the app component's provider on every access
     * rather than kept in a field.
     */
    private val pit2 get() = app.appComponent.pit2DatabaseProvider.get()
    private lateinit var activity: ActivityController<MainActivity>
    private lateinit var main: MainActivity

    @Before
    fun openTheFlow() {
        activity = openVerificationTile(backend, "awa.ouedraogo@example.org", "awa-pass", "bf-site-1")
        main = activity.get()
    }

    @After
    fun stop() = endActivity(activity, backend)

    /**
     * A suspend function, so the tests wrap every call in runBlocking. Both flags are passed as
     * false.
     */
    private suspend fun sync() = app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = false, method = false)

    /**
     * Null when the NavController has no destination, so comparisons against screen ids fail
     * instead of throwing.
     */
    private val currentDestination get() = main.getNavController().currentDestination?.id

    /**
     * Precondition: the flow must be at the starting screen, or the first assertion fails. It
     * types the number into the scanner's enterNumber field and confirms with OK.
     */
    private fun enterDocument(document: String) {
        assertEquals(R.id.dorleTraStartingScreen, currentDestination)
        clickComposeText(composeRoot(main.window.decorView)!!, "Scan ID document")
        assertEquals(R.id.dorleTraDocumentScannerScreen, currentDestination)
        typeInto(main.window.decorView, "enterNumber", document)
        clickComposeText(composeRoot(main.window.decorView)!!, "OK")
        // Returns as soon as the scanner screen is left, whichever screen follows; each caller
        // asserts which one that is.
        waitUntil(5_000, moveClock = false) { currentDestination != R.id.dorleTraDocumentScannerScreen }
    }

    @Test
    fun aPhotoThatDoesNotMatchIsSentAsUnsuccessfulAtTheNextSync() {
        enterDocument("BF-ID-0001")
        assertEquals(R.id.dorleTraPhotoCheckScreen, currentDestination)
        // The photo check shows the document number exactly as typed in the scanner.
        assertEquals("BF-ID-0001", main.findViewById<TextView>(R.id.documentValue).text.toString())

        // Choosing the no chip before sending records the photo as not matching.
        main.findViewById<View>(R.id.noChip).performClick()
        main.findViewById<View>(R.id.sendResultBtn).performClick()
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.dorleTraConfirmationScreen }
        // The message view can appear after the destination has already changed, so a second wait
        // is needed before reading its text.
        waitUntil(5_000) { main.findViewById<TextView>(R.id.message) != null }
        assertEquals(main.getString(R.string.unsuccessful_verification), main.findViewById<TextView>(R.id.message).text.toString())

        // What the sync sends reaches the stand-in: the record comes back unsuccessful.
        runBlocking { sync() }
        // single with a predicate fails if the synced records hold no entry with id bf-v-1, or
        // more than one.
        val record = runBlocking { pit2.verificationResultDao().getVerificationData() }.single { it.verificationId == "bf-v-1" }
        assertEquals("UNSUCCESSFUL", record.status)
        // This path leaves no pending return, since no comment was added.
        assertTrue(runBlocking { pit2.returnDao().getAll() }.isEmpty())
    }

    @Test
    fun anIdNoOneAtTheSiteHasIsSentInconclusiveWithAComment() {
        enterDocument("BF-ID-9999")
        // A document number the site does not have leads to the no-document screen instead of the
        // photo check.
        assertEquals(R.id.dorleTraNoDocumentScreen, currentDestination)
        waitUntil(5_000) { main.findViewById<TextView>(R.id.idNumber) != null }
        assertEquals("BF-ID-9999", main.findViewById<TextView>(R.id.idNumber).text.toString())

        main.findViewById<View>(R.id.addCommentBtn).performClick()
        // idleUntil keeps idling until the latest dialog exists and is showing, then returns it.
        val dialog = idleUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        dialog.findViewById<EditText>(R.id.commentEditText).setText("Lost her ID card")
        dialog.findViewById<View>(R.id.send).performClick()
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.dorleTraConfirmationScreen }
        waitUntil(5_000) { main.findViewById<TextView>(R.id.message) != null }
        assertEquals(main.getString(R.string.inconclusive_verification), main.findViewById<TextView>(R.id.message).text.toString())
        // Before any sync, the comment is held locally as exactly one return.
        assertEquals("Lost her ID card", runBlocking { pit2.returnDao().getAll() }.single().comment)

        runBlocking { sync() }
        // After the sync, the return no longer appears in the local table.
        assertTrue(runBlocking { pit2.returnDao().getAll() }.isEmpty())
    }

    /**
     * Writes lastFour's first four characters into the four digit fields in order. A string
     * shorter than four characters throws an index error.
     */
    private fun checkTheCard(lastFour: String) {
        openTheCardCheck()
        val digits = main.findViewById<View>(R.id.cardDigitalInputView)
        listOf(R.id.firstDigit, R.id.secondDigit, R.id.thirdDigit, R.id.fourthDigit).forEachIndexed { i, id ->
            digits.findViewById<EditText>(id).setText(lastFour[i].toString())
        }
        // Idling lets the check react to the last digit before the caller asserts what is shown.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openTheCardCheck() {
        enterDocument("BF-ID-0001")
        // The yes chip marks the photo as matching; proceed then leads to the card check rather
        // than straight to a result.
        main.findViewById<View>(R.id.yesChip).performClick()
        main.findViewById<View>(R.id.proceedBtn).performClick()
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.bfCardVerificationScreen }
        waitUntil(5_000) { main.findViewById<TextView>(R.id.documentValue) != null }
        // The document number typed at the start is carried through to the card check.
        assertEquals("BF-ID-0001", main.findViewById<TextView>(R.id.documentValue).text.toString())
    }

    /**
     * Runs a full sync on every call, then returns the status of the record with id bf-v-1.
     */
    private fun sentStatus(): String {
        runBlocking { sync() }
        return runBlocking { pit2.verificationResultDao().getVerificationData() }.single { it.verificationId == "bf-v-1" }.status
    }

    @Test
    fun aMatchingPhotoAndCardAreSentAsSuccessful() {
        // The digits 0001 are expected to match the card, which makes the verify button visible.
        checkTheCard("0001")
        assertTrue(main.findViewById<View>(R.id.verifyBtn).isShown)
        main.findViewById<View>(R.id.verifyBtn).performClick()
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.dorleTraConfirmationScreen }
        waitUntil(5_000) { main.findViewById<TextView>(R.id.message) != null }
        assertEquals(main.getString(R.string.successful_verification), main.findViewById<TextView>(R.id.message).text.toString())
        assertEquals("SUCCESSFUL", sentStatus())
    }

    @Test
    fun aCardThatDoesNotMatchIsSentAsUnsuccessful() {
        checkTheCard("0002")
        // With non-matching digits the validation label is shown, and proceed sends the result as
        // unsuccessful.
        assertTrue(main.findViewById<View>(R.id.validationResultLabel).isShown)
        main.findViewById<View>(R.id.proceedBtn).performClick()
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.dorleTraConfirmationScreen }
        waitUntil(5_000) { main.findViewById<TextView>(R.id.message) != null }
        assertEquals(main.getString(R.string.unsuccessful_verification), main.findViewById<TextView>(R.id.message).text.toString())
        assertEquals("UNSUCCESSFUL", sentStatus())
    }

    @Test
    fun aCardThatDoesNotMatchStillDoesNotWhenTypedAgain() {
        checkTheCard("0002")
        // The fourth digit is retyped with the same 2, leaving 0002. The label stays shown and the
        // verify button stays hidden.
        main.findViewById<View>(R.id.cardDigitalInputView).findViewById<EditText>(R.id.fourthDigit).setText("2")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.findViewById<View>(R.id.validationResultLabel).isShown)
        assertFalse(main.findViewById<View>(R.id.verifyBtn).isShown)
    }

    @Test
    fun theCardReadByTheScannerIsChecked() {
        // Camera permission is granted through the Robolectric shadow before the scan button is
        // pressed.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        openTheCardCheck()
        main.findViewById<View>(R.id.scan_card_last_four_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.dorleTraCardLastFourScannerScreen, currentDestination)
        waitUntil(5_000) { main.findViewById<EditText>(R.id.codeInput) != null }

        // Too short a code is refused; the card's own goes back to the check, which it matches.
        main.findViewById<EditText>(R.id.codeInput).setText("12")
        // After the two-character code, OK keeps the scanner screen open.
        main.findViewById<View>(R.id.okBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.dorleTraCardLastFourScannerScreen, currentDestination)
        // The full code sends the flow back to the card check, which is then expected to show the
        // verify button.
        main.findViewById<EditText>(R.id.codeInput).setText("BF-CARD-0001")
        main.findViewById<View>(R.id.okBtn).performClick()
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.bfCardVerificationScreen }
        // The ?. allows for the view not being in the hierarchy yet while the card check screen is
        // still loading.
        waitUntil(5_000) { main.findViewById<View>(R.id.verifyBtn)?.isShown == true }
        assertTrue(main.findViewById<View>(R.id.verifyBtn).isShown)
        main.findViewById<View>(R.id.verifyBtn).performClick()
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.dorleTraConfirmationScreen }
        assertEquals("SUCCESSFUL", sentStatus())
    }
}
