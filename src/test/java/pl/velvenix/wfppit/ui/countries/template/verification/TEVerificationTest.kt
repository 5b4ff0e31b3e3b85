/*
 * Runs the Template country's verification flows end to end under Robolectric against a local
 * backend. Each test signs in at te-site-1, syncs the verification flow, then walks the SIM card,
 * scope card or bank card screens. It moves through them by calling view model methods, invoking
 * Compose semantics actions and feeding barcodes straight to the scanners' callbacks. The three
 * private open helpers bring MainActivity to the first screen a test cares about and return it, so
 * later steps can find each fragment through `screen`. Outcomes are read from view model state,
 * the current navigation destination, snackbar text and, after a fresh sync, the backend's own
 * record through a repository built on the app's Retrofit and database.
 */
package pl.velvenix.wfppit.ui.countries.template.verification

import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import app.injection.ScannedBarcode
import com.google.mlkit.vision.barcode.common.Barcode
import androidx.fragment.app.Fragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import pl.velvenix.data.countries.template.TeVerificationRepository
import app.navigation.NavigationEvent
import app.te.service.TeVerificationApi
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeButton
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.semanticsNodes
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.idleUntil
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.openHomeTile
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.syncInFlow
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.ui.common.models.VerificationStatusType
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.cardverification.TEBankCardVerificationCardLastFourScreen
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.confirmation.TEBankCardVerificationConfirmationScreen
import pl.velvenix.wfppit.ui.countries.template.verification.cardlastfourscanner.TEVerificationCardLastFourScannerScreen
import pl.velvenix.wfppit.ui.countries.template.verification.bankcards.noidentity.TEBankCardVerificationNoIdentityScreen
import pl.velvenix.wfppit.ui.countries.template.verification.choosetype.TEVerificationChooseTypeScreen
import pl.velvenix.wfppit.ui.countries.template.verification.documentscanner.TEVerificationDocumentScannerScreen
import pl.velvenix.wfppit.ui.countries.template.verification.scanpersonaliddialog.TEVerificationScanPersonalIdDialog
import pl.velvenix.wfppit.ui.countries.template.verification.householdscanner.TEVerificationHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.template.verification.scopecards.cardscanner.TEVerificationCardScannerScreen
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.confirmation.TESimCardVerificationConfirmationScreen
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.documentphotomatch.TESimCardVerificationDocumentPhotoMatchScreen
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.requestotp.TEVerificationSimCardRequestOTPScreen
import pl.velvenix.wfppit.ui.countries.template.verification.simcards.verifyotp.TEVerificationSimCardVerifyOTPScreen
import pl.velvenix.wfppit.waitUntil
import pl.velvenix.wfppit.screen

/**
 * The Template country's verification, from the home grid's tile: elena (stubs/data.json) verifies
 * at te-site-1, whose records the sync brought; the household's number is read by the camera on
 * the household scanner, a scope card's by the card scanner. States are read from the view models.
 */
@RunWith(RobolectricTestRunner::class)
class TEVerificationTest {

    /**
     * Started when the test class is constructed; JUnit 4 builds a new instance for every test
     * method, so each test gets its own backend, which `stop` shuts down.
     */
    private val backend = startBackend()
    /**
     * The application Robolectric created for this test, cast so its dependency component can be
     * reached.
     */
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * A getter, so each access calls the provider at that moment instead of holding a value taken
     * at construction, before sign-in has run.
     */
    private val db get() = app.appComponent.pit2DatabaseProvider.get()

    @Before
    fun signInAndSync() = runBlocking {
        // Device preparation has to come before sign-in, and sign-in before the sync, which needs
        // the signed-in site to know which records to bring down.
        prepareDevice()
        // Signs in with the VERIFICATION subtype at te-site-1; the households and cards the tests
        // scan later are that site's records.
        signInAtSite(backend, "elena.torres@example.org", "elena-pass", PaymentInstrumentSubType.VERIFICATION, "te-site-1", flow = null)
        // Marked as user-initiated and limited to the verification flow; the later scans of 1001,
        // 1006 and the scope cards depend on these records being on the device.
        syncInFlow(FlowType.VERIFICATION, userInitiated = true)
    }

    @After
    fun stop() {
        // The database is closed before the backend stops, after every test, whether it passed or
        // failed.
        db.close()
        backend.stop()
    }

    @Test
    fun aSimCardsHolderIsVerifiedByTheCodeSentToTheirPhone() {
        val main = openSimCardVerification()
        val photoMatch = screen<TESimCardVerificationDocumentPhotoMatchScreen>(main)
        // Waits up to five seconds for the Compose tree to show "Verification". `composeRoot` can
        // give null before the view is attached, hence the `?.let` and the `== true`.
        waitUntil(5_000) { composeRoot(photoMatch.requireView())?.let { "Verification" in composeTexts(it) } == true }
        // Calls the view model directly instead of tapping the match button; this moves the flow
        // on to the request-OTP screen that `screen` finds next.
        photoMatch.viewModel.onPhotoMatched()
        val requestOtp = screen<TEVerificationSimCardRequestOTPScreen>(main)
        // Thirteen characters, the same length as the number the SMS is sent to below, with only
        // its last three digits, 001, left visible.
        assertEquals("**********001", requestOtp.viewModel.value.maskedPhoneNumber)
        // The title bar: its back arrow asks whether to leave.
        waitUntil(5_000) { composeRoot(requestOtp.requireView())?.let { "SIM card verification" in composeTexts(it) } == true }
        // The back arrow is taken to be the first clickable node that has no text child. Its
        // OnClick lambda is nullable in the semantics config, hence the `!!` before it is invoked.
        semanticsNodes(requestOtp.requireView()).first { it.config.contains(SemanticsActions.OnClick) && it.children.none { c -> SemanticsProperties.Text in c.config } }.config[SemanticsActions.OnClick].action!!()
        waitUntil(2000) { requestOtp.viewModel.value.isExitFlowDialogVisible }
        assertTrue(requestOtp.viewModel.value.isExitFlowDialogVisible)

        // Sending the code leads to the verify-OTP screen and makes the backend record one SMS to
        // the holder's number.
        requestOtp.viewModel.onSendSMSCode()
        val verifyOtp = screen<TEVerificationSimCardVerifyOTPScreen>(main)
        // `single` fails unless exactly one SMS went to that number. The code is the text after
        // the first ": ", so a message like "Code: 482913" gives "482913".
        val code = backend.smsSentTo("+221770000001").single().substringAfter(": ")
        verifyOtp.viewModel.verifyCode(code)
        // A matching code opens the send-result dialog; `sendResult` then records the outcome and
        // moves on to the confirmation screen.
        waitUntil(2000) { verifyOtp.viewModel.value.showSendResultDialog }
        verifyOtp.viewModel.sendResult()

        val confirmation = screen<TESimCardVerificationConfirmationScreen>(main)
        assertEquals(VerificationStatusType.SUCCESSFUL, confirmation.viewModel.currentState.status)
        // The value is the household number 1001 that `openSimCardVerification` fed to the
        // scanner.
        assertEquals("1001", confirmation.viewModel.currentState.value)
        // The result went up: the record now comes down verified.
        waitUntil(2000) { runBlocking { repository().getVerificationResults().isEmpty() } }
        runBlocking { repository().syncVerificationData("te-site-1") }
        // The backend's answer for 1001 after the re-sync must carry the SUCCESSFUL code.
        assertEquals(VerificationStatusType.SUCCESSFUL.code,
            runBlocking { repository().requestTeVerification("", "1001").result })
    }

    @Test
    fun aHolderWhoDoesNotMatchThePhotoIsWarnedAndTheCommentGoesWithTheResult() {
        val main = openSimCardVerification()
        val photoMatch = screen<TESimCardVerificationDocumentPhotoMatchScreen>(main)
        // Pressing the mismatch button opens a dialog warning that the verification will fail,
        // rather than going straight to confirmation.
        composeButton(photoMatch.requireView(), "Photo does not match").config[SemanticsActions.OnClick].action!!()
        // A lambda, so every call re-reads the latest dialog; it gives null until a dialog window
        // exists.
        val dialog = { ShadowDialog.getLatestDialog()?.window?.decorView?.let { composeRoot(it) } }
        waitUntil(5_000) { dialog()?.let { "The verification will fail." in composeTexts(it) } == true }
        clickComposeText(dialog()!!, "Add comment")
        // The "0/320" character counter appears once the comment field is shown and still empty.
        waitUntil(5_000) { dialog()?.let { "0/320" in composeTexts(it) } == true }
        // Types into the node tagged `commentTextFieldTag` inside the dialog's own window, not the
        // activity's.
        typeInto(ShadowDialog.getLatestDialog().window!!.decorView, "commentTextFieldTag", "Not the holder")
        // Lets Compose recompose with the typed text before "Send result" is clicked, so the
        // comment goes with the result.
        idleFrames()
        clickComposeText(dialog()!!, "Send result")

        val confirmation = screen<TESimCardVerificationConfirmationScreen>(main)
        assertEquals(VerificationStatusType.UNSUCCESSFUL, confirmation.viewModel.currentState.status)
        // The typed comment is carried onto the confirmation state unchanged.
        assertEquals("Not the holder", confirmation.viewModel.currentState.comments)
        waitUntil(2000) { runBlocking { repository().getVerificationResults().isEmpty() } }
        runBlocking { repository().syncVerificationData("te-site-1") }
        assertEquals(VerificationStatusType.UNSUCCESSFUL.code,
            runBlocking { repository().requestTeVerification("", "1001").result })
    }

    @Test
    fun anUnknownHouseholdIsNotFoundAndAWrongCodeDoesNotMatch() {
        // TE-HH-9999 is scanned first and refused with a snackbar; household 1001 is then scanned
        // and accepted.
        val main = openSimCardVerification("TE-HH-9999")
        screen<TESimCardVerificationDocumentPhotoMatchScreen>(main).viewModel.onPhotoMatched()
        screen<TEVerificationSimCardRequestOTPScreen>(main).viewModel.onSendSMSCode()
        val verifyOtp = screen<TEVerificationSimCardVerifyOTPScreen>(main)
        val code = backend.smsSentTo("+221770000001").single().substringAfter(": ")

        // Picks a code that cannot equal the one sent: "111111" if the real code is "000000", and
        // "000000" otherwise.
        verifyOtp.viewModel.verifyCode(if (code == "000000") "111111" else "000000")
        // The wait ends once `matches` is false, meaning the wrong code was checked and rejected.
        waitUntil(2000) { !verifyOtp.viewModel.value.matches }

        // A wrong code opens no dialog, leaves the flow on the verify-OTP destination and puts
        // nothing in the upload queue.
        assertEquals(false, verifyOtp.viewModel.value.showSendResultDialog)
        assertEquals(R.id.templateSimCardVerifyOtpScreen, main.getNavController().currentDestination?.id)
        assertEquals(emptyList<Any>(), runBlocking { repository().getVerificationResults() })
    }

    @Test
    fun aScopeCardReadByTheCameraIsVerifiedByThePhoto() {
        val main = openScopecardScanner("TE-SC-0005")
        // For a scope card, the photo match leads straight to confirmation, with no OTP step.
        screen<TESimCardVerificationDocumentPhotoMatchScreen>(main).viewModel.onPhotoMatched()

        val confirmation = screen<TESimCardVerificationConfirmationScreen>(main)
        assertEquals(VerificationStatusType.SUCCESSFUL, confirmation.viewModel.currentState.status)
        // The confirmation's value is the scanned card number itself, not a household number.
        assertEquals("TE-SC-0005", confirmation.viewModel.currentState.value)
        waitUntil(2000) { runBlocking { repository().getVerificationResults().isEmpty() } }
        runBlocking { repository().syncVerificationData("te-site-1") }
        assertEquals(VerificationStatusType.SUCCESSFUL.code,
            runBlocking { repository().requestTeVerification("", "TE-SC-0005").result })
    }

    @Test
    fun aScopeCardAlreadyVerifiedGoesBackToTheStart() {
        val main = openScopecardScanner("TE-SC-0006")

        // An already-verified card sends the flow back to the verification start; the scanner
        // helper's wait only checks that the flow left the scanner.
        assertEquals(R.id.templateVerificationStartingScreen, main.getNavController().currentDestination?.id)
        // Waits for the Material snackbar's text view to appear in the activity's view hierarchy
        // before its text is read.
        waitUntil(2000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("This card has already been verified",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
    }

    @Test
    fun aScopeCardNoRecordHoldsEndsUnsuccessful() {
        val main = openScopecardScanner("TE-SC-9999")
        // A card that no record holds leads to the no-identity screen.
        val noIdentity = screen<TEBankCardVerificationNoIdentityScreen>(main)
        // The title bar: its back arrow asks whether to leave.
        waitUntil(5_000) { composeRoot(noIdentity.requireView())?.let { "Verification" in composeTexts(it) } == true }
        // The same back-arrow lookup as in the SIM card test: the first clickable node without a
        // text child.
        semanticsNodes(noIdentity.requireView()).first { it.config.contains(SemanticsActions.OnClick) && it.children.none { c -> SemanticsProperties.Text in c.config } }.config[SemanticsActions.OnClick].action!!()
        waitUntil(2000) { noIdentity.viewModel.value.isExitFlowDialogVisible }
        assertTrue(noIdentity.viewModel.value.isExitFlowDialogVisible)
        // After the exit dialog has been raised, "Continue" leads on to an UNSUCCESSFUL
        // confirmation for the scanned card.
        composeButton(noIdentity.requireView(), "Continue").config[SemanticsActions.OnClick].action!!()

        val confirmation = screen<TESimCardVerificationConfirmationScreen>(main)
        assertEquals(VerificationStatusType.UNSUCCESSFUL, confirmation.viewModel.currentState.status)
        assertEquals("TE-SC-9999", confirmation.viewModel.currentState.value)
        // Retry goes back to the scope card start.
        composeButton(confirmation.requireView(), "Retry").config[SemanticsActions.OnClick].action!!()
        // Retry returns to the scope card start, not to the choice of what to verify.
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.templateScopecardVerificationStartingScreen }
    }

    @Test
    fun aScopeCardHoldersIdIsAskedForAndReadByTheDocumentScanner() {
        val main = openScopecardScanner("SC-0002")
        // SC-0002's record asks for the holder's ID, so the flow opens this dialog instead of the
        // photo match.
        val dialog = screen<TEVerificationScanPersonalIdDialog>(main)
        // The dialog's scan button is a classic View, so it is clicked through `performClick`
        // rather than through a semantics action.
        dialog.requireDialog().findViewById<View>(R.id.scanIdBtn).performClick()
        val scanner = screen<TEVerificationDocumentScannerScreen>(main)
        // Like every wait on a camera callback in this file, it runs with `moveClock = false`.
        waitUntil(5_000, moveClock = false) { scanner.camera?.onBarcode != null }
        // The SIM card holder's document is no scope card record's.
        scanner.camera!!.onBarcode!!(ScannedBarcode("A1234567", Barcode.FORMAT_QR_CODE))
        waitUntil(2000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("The ID does not match or cannot be found",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        // The scanner has to report `resume` again before it will take the next barcode.
        waitUntil(2000) { scanner.viewModel.value.resume }

        // C7654321 is accepted for SC-0002 and leads to the photo match, whose view model is found
        // on the next line.
        scanner.camera!!.onBarcode!!(ScannedBarcode("C7654321", Barcode.FORMAT_QR_CODE))
        screen<TESimCardVerificationDocumentPhotoMatchScreen>(main).viewModel.onPhotoMatched()
        val confirmation = screen<TESimCardVerificationConfirmationScreen>(main)
        assertEquals(VerificationStatusType.SUCCESSFUL, confirmation.viewModel.currentState.status)
        assertEquals("SC-0002", confirmation.viewModel.currentState.value)
    }

    @Test
    fun aBankCardsLastFourDigitsReadByTheScannerAreChecked() {
        val main = openBankCardCheck()
        // The check draws the lowered content: the identifier's title, the collector's role.
        waitUntil(5_000) { composeRoot(main.window.decorView)?.let { "Collector role" in composeTexts(it) } == true }
        // Both the identifier's title and the collector's role must be drawn before the Scan
        // button is pressed.
        assertTrue(composeTexts(composeRoot(main.window.decorView)!!).containsAll(listOf("ID DOCUMENT NUMBER", "Collector role")))
        composeButton(main.window.decorView, "Scan").config[SemanticsActions.OnClick].action!!()
        val scanner = screen<TEVerificationCardLastFourScannerScreen>(main)
        waitUntil(5_000, moveClock = false) { scanner.scanner?.onBarcode != null }
        // The scanner reads a 16-digit number; only its last four digits, 4321, reach the check
        // screen.
        scanner.scanner!!.onBarcode!!(ScannedBarcode("4250000000004321", Barcode.FORMAT_QR_CODE))
        // Waits for the flow to return from the scanner to the last-four check before reading that
        // screen's state.
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.templateBankCardVerificationCardLastFourScreen }
        val check = screen<TEBankCardVerificationCardLastFourScreen>(main)
        assertEquals("4321", check.viewModel.value.lastFourDigits)
        composeButton(check.requireView(), "Send result").config[SemanticsActions.OnClick].action!!()

        val confirmation = screen<TEBankCardVerificationConfirmationScreen>(main)
        assertEquals(VerificationStatusType.SUCCESSFUL, confirmation.viewModel.value.status)
        // The identifier is household 1006, which `openBankCardCheck` scanned.
        assertEquals("1006", confirmation.viewModel.value.identifierNumber)
        waitUntil(2000) { runBlocking { repository().getVerificationResults().isEmpty() } }
        runBlocking { repository().syncVerificationData("te-site-1") }
        assertEquals(VerificationStatusType.SUCCESSFUL.code,
            runBlocking { repository().requestTeVerification("", "1006").result })
        // OK goes back to the choice of what to verify.
        composeButton(confirmation.requireView(), "OK").config[SemanticsActions.OnClick].action!!()
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.templateVerificationStartingScreen }
    }

    @Test
    fun otherDigitsThanTheBankCardsEndUnsuccessful() {
        val main = openBankCardCheck()
        val check = screen<TEBankCardVerificationCardLastFourScreen>(main)
        // 1234 differs from the 4321 that passed for the same household 1006 in the test above, so
        // the result is UNSUCCESSFUL.
        check.viewModel.onCardNumberEntered("1234")
        composeButton(check.requireView(), "Send result").config[SemanticsActions.OnClick].action!!()

        val confirmation = screen<TEBankCardVerificationConfirmationScreen>(main)
        assertEquals(VerificationStatusType.UNSUCCESSFUL, confirmation.viewModel.value.status)
        waitUntil(2000) { runBlocking { repository().getVerificationResults().isEmpty() } }
        runBlocking { repository().syncVerificationData("te-site-1") }
        // The failed check is still uploaded; after the re-sync, household 1006's record carries
        // the UNSUCCESSFUL code.
        assertEquals(VerificationStatusType.UNSUCCESSFUL.code,
            runBlocking { repository().requestTeVerification("", "1006").result })
        // Retry goes back to the bank card start.
        composeButton(confirmation.requireView(), "Retry").config[SemanticsActions.OnClick].action!!()
        // Retry returns to the bank card start.
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.templateBankCardVerificationStartingScreen }
    }

    /**
     * Bank cards open their start, whose household button opens the household scanner; household
     * 1006's record goes to the photo match, which the holder matches, and on to the card check.
     */
    private fun openBankCardCheck(): MainActivity {
        val main = openHomeTile(R.id.verificationBtn)
        // Navigates through the choose-type view model's navigator instead of tapping a tile on
        // that screen.
        screen<TEVerificationChooseTypeScreen>(main).viewModel.navigator.navigate(NavigationEvent(R.id.showBankCardsVerificationFlow))
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.templateBankCardVerificationStartingScreen }
        // The start draws the bar and content: its rows Personal ID and Household ID.
        waitUntil(5_000) { composeRoot(main.window.decorView)?.let { "Verification" in composeTexts(it) } == true }
        composeButton(main.window.decorView, "Household ID").config[SemanticsActions.OnClick].action!!()
        val scanner = screen<TEVerificationHouseholdScannerScreen>(main)
        // Waits until the household scanner has set its barcode callback; feeding a barcode before
        // that would fail on the `!!` below.
        waitUntil(5_000, moveClock = false) { scanner.scanner?.onBarcode != null }
        scanner.scanner!!.onBarcode!!(ScannedBarcode("1006", Barcode.FORMAT_QR_CODE))
        screen<TESimCardVerificationDocumentPhotoMatchScreen>(main).viewModel.onPhotoMatched()
        // The photo match leads on to the last-four check, where every bank card test starts.
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.templateBankCardVerificationCardLastFourScreen }
        return main
    }

    /**
     * Scope cards open their start, whose button opens the card scanner; the camera reads the card.
     */
    private fun openScopecardScanner(card: String): MainActivity {
        val main = openHomeTile(R.id.verificationBtn)
        // Chooses scope cards through the navigator, as the other helpers do for their own flows.
        screen<TEVerificationChooseTypeScreen>(main).viewModel.navigator.navigate(NavigationEvent(R.id.showScopecardsVerificationFlow))
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.templateScopecardVerificationStartingScreen }
        composeButton(main.window.decorView, "Scan the card").config[SemanticsActions.OnClick].action!!()
        val scanner = screen<TEVerificationCardScannerScreen>(main)
        // Waits until the card scanner has set `scanListener.onBarcode`, which is what the barcode
        // is fed to below.
        waitUntil(5_000, moveClock = false) { scanner.scanListener?.onBarcode != null }
        // Over the camera, the flash buttons.
        waitUntil(5_000) { composeRoot(scanner.requireView())?.let { "Flash on" in composeTexts(it) } == true }
        // The card number the caller passes is fed as a QR code.
        scanner.scanListener!!.onBarcode!!(ScannedBarcode(card, Barcode.FORMAT_QR_CODE))
        // Waits only for the flow to leave the scanner, because each card leads somewhere
        // different: photo match, no identity, the ID dialog, or back to the start.
        waitUntil(3000) { main.getNavController().currentDestination?.id != R.id.templateScopecardVerificationCardScannerScreen }
        return main
    }

    /**
     * The tile opens the choice of what to verify; SIM cards open their start, whose identifier
     * button opens the household scanner; the camera reads household 1001 (after an unknown one,
     * if given, is refused) and its record goes to the photo match.
     */
    private fun openSimCardVerification(unknownFirst: String? = null): MainActivity {
        val main = openHomeTile(R.id.verificationBtn)
        val chooseType = screen<TEVerificationChooseTypeScreen>(main)
        chooseType.viewModel.navigator.navigate(NavigationEvent(R.id.showSimcardsVerificationFlow))
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.templateSimcardsVerificationMethodScreen }
        waitUntil(5_000) { composeRoot(main.window.decorView)?.let { "Verification" in composeTexts(it) } == true }
        // The button text must match exactly, capitals included, for `composeButton` to find it.
        composeButton(main.window.decorView, "ENTER THE UNICEF IDENTIFIER NUMBER").config[SemanticsActions.OnClick].action!!()
        val scanner = screen<TEVerificationHouseholdScannerScreen>(main)
        waitUntil(5_000, moveClock = false) { scanner.scanner?.onBarcode != null }
        // Only when an unknown identifier is given is it scanned first, and it must be refused
        // with the not-found snackbar before 1001 is tried.
        unknownFirst?.let {
            scanner.scanner!!.onBarcode!!(ScannedBarcode(it, Barcode.FORMAT_QR_CODE))
            waitUntil(2000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
            assertEquals("The ID does not match or cannot be found",
                main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
            // The scanner must report `resume` again before it will accept the second barcode.
            waitUntil(2000) { scanner.viewModel.value.resume }
        }
        scanner.scanner!!.onBarcode!!(ScannedBarcode("1001", Barcode.FORMAT_QR_CODE))
        // Household 1001 leads to the photo match, where every SIM card test starts.
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.templateSimCardDocumentPhotoMatchScreen }
        return main
    }

    /**
     * Built fresh on each call, over a Retrofit `TeVerificationApi` and two DAOs from the current
     * database, so a test can read the upload queue and ask the backend about a record directly.
     */
    private fun repository() = TeVerificationRepository(app.appComponent.retrofitProvider.get().create(TeVerificationApi::class.java),
        db.verificationResultDao(), db.returnDao())
}
