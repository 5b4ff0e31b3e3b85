/*
 * Drives the scope card verification flow under Robolectric, with setup signing in against a
 * freshly started backend, setting the session to verification at one site, syncing and opening
 * the flow's home tile. enterHousehold passes the start screen and types a household number into
 * the scanner; the tests then enter the card's last four digits, answer the photo chip and end on
 * the confirmation screen. A second sync stores each result's status locally, and status reads it
 * back by verification id. Households the site does not know branch to a card scanner. The main
 * looper is idled after clicks so navigation and view updates land before the next assertion.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification

import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.material.chip.Chip
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.openHomeTile
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.ui.common.customviews.DigitsInputView
import pl.velvenix.wfppit.waitUntil

/**
 * Niger's aissa, synced at Yantala school, verifies households' scope cards from the home grid:
 * the household's number typed in its scanner, the card's last four digits and the photo checked.
 */
@RunWith(RobolectricTestRunner::class)
class NEVerificationFlowTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * A getter, so stop closes whatever database the provider hands out at that point.
     */
    private val pit2 get() = app.appComponent.pit2DatabaseProvider.get()
    private lateinit var main: MainActivity

    @Before
    fun openTheFlow() {
        prepareDevice()
        // The session is pointed at the backend before sign-in; the payment subtype and site are
        // set after sign-in and before the sync.
        pointSessionAt(backend)
        runBlocking {
            signInAs("aissa.moussa@example.org", "aissa-pass")
            app.appComponent.sessionStorageProvider.get().apply {
                setPaymentInstrumentSubTypeAndItemType(PaymentInstrumentSubType.VERIFICATION)
                setSiteId("ne-site-1")
            }
            sync()
        }
        main = openHomeTile(R.id.verificationBtn)
    }

    @After
    fun stop() {
        pit2.close()
        app.appComponent.pitDatabaseProvider.get().close()
        backend.stop()
    }

    /**
     * Used in setup and again after a verification, after which the tests read the status stored
     * for the verification.
     */
    private suspend fun sync() = app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = false, method = false)

    /**
     * Null when no destination is current, which fails the equality checks instead of throwing.
     */
    private val currentDestination get() = main.getNavController().currentDestination?.id

    /** The household's number typed in its scanner. */
    private fun enterHousehold(number: String) {
        // Requires the start screen, so it can only open a test, before any other step.
        assertEquals(R.id.neScopecardVerificationStartingScreen, currentDestination)
        main.findViewById<View>(R.id.startBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.neVerificationHouseholdScannerScreen, currentDestination)
        main.findViewById<EditText>(R.id.codeInput).setText(number)
        main.findViewById<View>(R.id.okBtn).performClick()
        // Waits only until the scanner screen is left, whichever screen follows; callers assert
        // where it went.
        waitUntil(5_000, moveClock = false) { currentDestination != R.id.neVerificationHouseholdScannerScreen }
    }

    /**
     * Digits typed on the keyboard the screen opens: each into the focused field, which hands the focus on.
     * Robolectric's activity reports as its current focus only the view it is given: it is given the window's.
     */
    private fun typeOnKeyboard(digits: String) = digits.forEach {
        // The focus is read again before every digit, because each appended digit moves it to the
        // next field; idling lets that move finish.
        shadowOf(main).setCurrentFocus(main.window.decorView.findFocus())
        (main.currentFocus as EditText).append("$it")
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun status(verificationId: String) =
        runBlocking { pit2.verificationResultDao().getVerificationData() }.single { it.verificationId == verificationId }.status

    @Test
    fun aHouseholdWhoseCardAndPhotoMatchIsVerified() {
        enterHousehold("NE-HH-1001")
        assertEquals(R.id.neScopecardVerificationScreen, currentDestination)
        // The verification screen shows the household number that was typed.
        assertEquals("NE-HH-1001", main.findViewById<TextView>(R.id.nECardData).text.toString())

        typeOnKeyboard("0001")
        // Four digits typed through the keyboard fill the digits view as 0001.
        assertEquals("0001", main.findViewById<DigitsInputView>(R.id.cardDate).getInput())
        // Once the yes chip is chosen, the cardType button reads Verify and clicking it ends on
        // the confirmation.
        main.findViewById<Chip>(R.id.yesChip).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Verify", main.findViewById<TextView>(R.id.cardType).text.toString())
        main.findViewById<View>(R.id.cardType).performClick()
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.neVerificationConfirmationScreen }
        assertEquals("The household was verified", main.findViewById<TextView>(R.id.message).text.toString())

        // What the sync sends reaches the stand-in: the record comes back verified.
        runBlocking { sync() }
        // The sync leaves the verification marked SUCCESSFUL and the return table empty.
        assertEquals("SUCCESSFUL", status("ne-v-1"))
        assertEquals(emptyList<Any>(), runBlocking { pit2.returnDao().getAll() })

        main.findViewById<View>(R.id.finishBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.neScopecardVerificationStartingScreen, currentDestination)
    }

    @Test
    fun aCardWhoseLastDigitsDoNotMatchFailsTheVerification() {
        enterHousehold("NE-HH-1002")

        // setDigits fills the field without the keyboard: the soft input stays hidden, cardType is
        // shown and the yes chip stays disabled for digits that do not match.
        main.findViewById<DigitsInputView>(R.id.cardDate).setDigits("0009")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, shadowOf(main.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.cardType).visibility)
        assertEquals(false, main.findViewById<Chip>(R.id.yesChip).isEnabled)
        // Clicking cardType with mismatched digits still reaches the confirmation, which reports
        // the failure.
        main.findViewById<View>(R.id.cardType).performClick()
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.neVerificationConfirmationScreen }

        assertEquals("The verification failed", main.findViewById<TextView>(R.id.message).text.toString())
        runBlocking { sync() }
        assertEquals("UNSUCCESSFUL", status("ne-v-2"))
    }

    @Test
    fun aPhotoThatDoesNotMatchIsSentWithAComment() {
        enterHousehold("NE-HH-1001")
        main.findViewById<DigitsInputView>(R.id.cardDate).setDigits("0001")
        shadowOf(Looper.getMainLooper()).idle()
        // The no chip opens the comment path instead of the Verify button.
        main.findViewById<Chip>(R.id.noChip).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.addCommentBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The comment dialog is the last child fragment of the primary navigation fragment; its
        // Dialog holds the input and the send button.
        val dialog = (main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last() as DialogFragment).requireDialog()
        dialog.findViewById<EditText>(R.id.commentInput).setText("The collector is not the card holder")
        dialog.findViewById<View>(R.id.sendResultBtn).performClick()
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.neVerificationConfirmationScreen }
        assertEquals("The verification failed", main.findViewById<TextView>(R.id.message).text.toString())

        runBlocking { sync() }
        // A result sent with a comment is stored UNSUCCESSFUL after the sync.
        assertEquals("UNSUCCESSFUL", status("ne-v-1"))
    }

    @Test
    fun aHouseholdTheSiteDoesNotKnowIsVerifiedByItsCardInstead() {
        enterHousehold("NE-HH-9999")

        // An unknown household number leads to a screen naming it, from which the card can be
        // scanned instead.
        assertEquals(R.id.neVerificationNoHouseholdScreen, currentDestination)
        assertEquals("The household NE-HH-9999 is not among the site's households",
            main.findViewById<TextView>(R.id.message).text.toString())
        main.findViewById<View>(R.id.verifyByCardBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.neVerificationCardScannerScreen, currentDestination)

        // A card verified before is refused where it was scanned.
        typeCode("NE-SC-00003")
        // A snackbar appears and the card scanner stays current.
        waitUntil(5_000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("This card is already verified",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.neVerificationCardScannerScreen, currentDestination)

        // A card that no verification of the site names is not verified.
        typeCode("NE-SC-99999")
        // An unknown card moves to the no-card screen instead of a snackbar.
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.neVerificationNoCardScreen }
    }

    /** A code typed in the scanner on screen, as the scanner's field takes it. */
    private fun typeCode(code: String) {
        main.findViewById<EditText>(R.id.codeInput).setText(code)
        main.findViewById<View>(R.id.okBtn).performClick()
        // Idles after OK so a plain destination change is done on return; snackbars and slower
        // moves are still polled by callers.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aHouseholdVerifiedByItsCardTakesThePhotoCheck() {
        enterHousehold("NE-HH-9999")
        main.findViewById<View>(R.id.verifyByCardBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // A card known to the site opens the verified-card screen, where the photo check and send
        // follow.
        typeCode("NE-SC-00002")
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.neScopecardVerifiedScreen }
        main.findViewById<Chip>(R.id.yesChip).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.sendResultBtn).performClick()
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.neVerificationConfirmationScreen }
        assertEquals("The household was verified", main.findViewById<TextView>(R.id.message).text.toString())

        runBlocking { sync() }
        // The verification tied to that card is stored SUCCESSFUL after the sync.
        assertEquals("SUCCESSFUL", status("ne-v-2"))
    }

    @Test
    fun theCardTheLastFourScannerReadsIsChecked() {
        enterHousehold("NE-HH-1001")
        // The scan button on the verification screen opens a scanner for the card itself rather
        // than typing its last four digits.
        main.findViewById<View>(R.id.scanScopecardBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.neVerificationCardLastFourScannerScreen, currentDestination)

        // The code is typed in lower case; the test expects it to be taken as the household's
        // card, with the yes chip enabled on return.
        typeCode("ne-sc-00001")
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.neScopecardVerificationScreen }
        assertEquals(true, main.findViewById<Chip>(R.id.yesChip).isEnabled)
    }
}
