package pl.velvenix.wfppit.ui.countries.so.verification

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.endActivity
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.openVerificationTile
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.screen
import pl.velvenix.wfppit.semanticsNodes
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.householdscanner.SOVerificationHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.requestotp.OTPScreenDirections
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.requestotp.SOVerificationSimCardRequestOTPScreen
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.verifyotp.SOVerificationSimCardVerifyOTPScreen
import pl.velvenix.wfppit.ui.countries.so.verification.simcards.verifyotp.VerifyOTPState
import pl.velvenix.wfppit.waitUntil

/**
 * Somalia's abdi, synced at Hodan school, verifies households' SIM cards from the home grid: the
 * household's number typed in its scanner finds the record whose phone the code is texted from.
 */
@RunWith(RobolectricTestRunner::class)
class SOVerificationFlowTest {

    private val backend = startBackend()
    private lateinit var activity: ActivityController<MainActivity>
    private lateinit var main: MainActivity

    @Before
    fun openTheFlow() {
        activity = openVerificationTile(backend, "abdi.warsame@example.org", "abdi-pass", "so-site-1")
        main = activity.get()
    }

    @After
    fun stop() = endActivity(activity, backend)

    private val currentDestination get() = main.getNavController().currentDestination?.id

    /** The household's number typed in its scanner. */
    private fun enterHousehold(household: String) {
        assertEquals(R.id.soVerificationStartingScreen, currentDestination)
        // The start (CardVerificationContent's SO case): search by the household's ID.
        clickComposeText(composeRoot(main.window.decorView)!!, "Household ID")
        assertEquals(R.id.soVerificationHouseholdScannerScreen, currentDestination)
        typeHousehold(household)
    }

    /** The number typed in the scanner content (its OK), until it goes on or offers Scan again. */
    private fun typeHousehold(household: String) {
        val scanner = main.screen<SOVerificationHouseholdScannerScreen>().requireView()
        typeInto(scanner, "enterNumber", household)
        clickComposeText(composeRoot(scanner)!!, "OK")
        waitUntil(5_000, moveClock = false) {
            currentDestination != R.id.soVerificationHouseholdScannerScreen || "Scan again" in composeTexts(composeRoot(scanner)!!)
        }
    }

    private val scannerTexts get() = composeTexts(composeRoot(main.screen<SOVerificationHouseholdScannerScreen>().requireView())!!)

    @Test
    fun aHouseholdOnRecordGoesOnToTheCodeWithItsPhoneMasked() {
        enterHousehold("SO-HH-0001")

        assertEquals(R.id.soVerificationRequestOTPScreen, currentDestination)
        // The code steps show the household's number and its phone, all but the last four digits starred.
        val fields = {
            composeTexts(composeRoot(main.window.decorView)!!)
            semanticsNodes(main.window.decorView).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        }
        waitUntil(5_000) { fields().isNotEmpty() }
        assertTrue(fields().toString() + composeTexts(composeRoot(main.window.decorView)!!), fields().containsAll(listOf("*********5678", "SO-HH-0001")))
    }

    @Test
    fun aHouseholdAlreadyVerifiedOrUnknownIsRefused() {
        enterHousehold("SO-HH-0002")
        assertEquals(R.id.soVerificationHouseholdScannerScreen, currentDestination)
        assertTrue(scannerTexts.toString(), "This card has already been verified" in scannerTexts)

        clickComposeText(composeRoot(main.screen<SOVerificationHouseholdScannerScreen>().requireView())!!, "Scan again")
        waitUntil(5_000) { "Scan again" !in scannerTexts }
        typeHousehold("SO-HH-9999")
        assertTrue(scannerTexts.toString(), "The ID does not match or cannot be found" in scannerTexts)
    }

    private val shown = { ShadowDialog.getLatestDialog()?.window?.decorView?.let { composeRoot(it) } }
    private val dialog = { shown()!! }

    /**
     * The code check for household SO-HH-0001, with the state given. No line of the app opens the
     * code check or sets its dialogs' flags: the test does, as AllDestinationsTest opens screens.
     */
    private fun openCodeCheck(state: (VerifyOTPState) -> VerifyOTPState): SOVerificationSimCardVerifyOTPScreen {
        enterHousehold("SO-HH-0001")
        val flowData = main.screen<SOVerificationSimCardRequestOTPScreen>().viewModel.verificationFlowData
        main.getNavController().navigate(OTPScreenDirections.ShowSimCardVerifyOTPScreenDirection(flowData))
        return main.screen<SOVerificationSimCardVerifyOTPScreen>().apply { viewModel.updateState(state(viewModel.currentState)) }
    }

    /** The comment dialog draws the lowered content (CommentInputContent, CommentEditorContent). */
    @Test
    fun theCommentTypedInTheCodeChecksCommentDialogGoesWithTheResult() {
        val codeCheck = openCodeCheck { it.copy(showSendResultDialog = true) }
        waitUntil(5_000) { shown()?.let { "Add comment" in composeTexts(it) } == true }
        val sendResult = ShadowDialog.getLatestDialog()
        clickComposeText(dialog(), "Add comment")

        waitUntil(5_000) { "0/320" in composeTexts(dialog()) }
        typeInto(ShadowDialog.getLatestDialog().window!!.decorView, "commentTextFieldTag", "Phone lent")
        idleFrames()
        waitUntil(5_000) { "10/320" in composeTexts(dialog()) }
        assertTrue(composeTexts(dialog()).toString(), composeTexts(dialog()).containsAll(listOf("Add comment", "10/320", "Cancel")))
        clickComposeText(dialog(), "Send result")

        assertEquals("Phone lent", codeCheck.viewModel.currentState.comment)
        waitUntil(5_000) { "Phone lent" in composeTexts(composeRoot(sendResult.window!!.decorView)!!) }
    }

    /** The code check's question (ConfirmDialog) draws the other cases of the same lowered content. */
    @Test
    fun resendCodeInTheCodeChecksQuestionGoesBackToTheCodeSteps() {
        openCodeCheck { it.copy(showCloseVerifyOTPDialog = true) }
        waitUntil(5_000) { shown()?.let { "Are you sure?" in composeTexts(it) } == true }
        assertTrue(composeTexts(dialog()).toString(), composeTexts(dialog()).containsAll(
            listOf("Check the phone number before sending a new code.", "Cancel", "Resend code")))

        clickComposeText(dialog(), "Resend code")
        waitUntil(5_000) { currentDestination == R.id.soVerificationRequestOTPScreen }
    }
}
