/*
 * Drives Jordan's verification flow under Robolectric against a backend started for each test. The
 * tile opens, an ID is typed on the document scanner, and the flow then branches by that ID to an
 * SMS code, a bank card check or the no-identity screen. enterDocument must run first, because it
 * asserts the document verification screen; sendAndTypeCode or checkBankCard then assert the
 * screen it led to. Each result is checked on the confirmation screen's Compose texts and in the
 * pit2 database, before and after sync().
 */
package pl.velvenix.wfppit.ui.countries.jo.verification

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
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
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.ui.common.customviews.DigitsInputView
import pl.velvenix.wfppit.waitUntil

/**
 * Jordan's rania verifies SIM cards from the verification tile: the person's ID typed in the
 * document scanner, an SMS code sent to their phone and typed back; or a bank card, by its last
 * four digits and the photo.
 */
@RunWith(RobolectricTestRunner::class)
class JOVerificationFlowTest {

    /**
     * A field initializer: JUnit makes a new instance per test, so every test gets its own
     * backend, which stop() ends.
     */
    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * A getter, so every read asks the provider again instead of keeping one database object for
     * the whole test.
     */
    private val pit2 get() = app.appComponent.pit2DatabaseProvider.get()
    private lateinit var activity: ActivityController<MainActivity>
    private lateinit var main: MainActivity

    @Before
    fun openTheFlow() {
        activity = openVerificationTile(backend, "rania.saleh@example.org", "rania-pass", "jo-site-1")
        main = activity.get()
    }

    @After
    fun stop() = endActivity(activity, backend)

    /**
     * A background sync, not user initiated; it suspends, so the tests call it in runBlocking and
     * read the database only after it returns.
     */
    private suspend fun sync() = app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = false, method = false)

    private val currentDestination get() = main.getNavController().currentDestination?.id

    private fun enterDocument(document: String) {
        assertEquals(R.id.joDocumentVerificationScreen, currentDestination)
        clickComposeText(composeRoot(main.window.decorView)!!, "Scan ID document")
        main.findViewById<EditText>(R.id.codeInput).setText(document)
        main.findViewById<View>(R.id.okBtn).performClick()
        // Waits for the flow to leave the scanner rather than for one screen, since the next
        // screen depends on the ID: SMS request, bank card or no identity.
        waitUntil(5_000, moveClock = false) { currentDestination != R.id.joDocumentScannerScreen }
    }

    /** The code sent by SMS to the record's phone, or the code given, typed and checked. */
    private fun sendAndTypeCode(wrong: Boolean) {
        assertEquals(R.id.joSimCardSMSCodeRequestScreen, currentDestination)
        idleFrames()
        assertEquals("JO-ID-0001", main.findViewById<TextView>(R.id.documentValue).text.toString())
        main.findViewById<View>(R.id.sendCodeBtn).performClick()
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.joSimCardSMSCodeVerificationScreen }
        idleFrames()
        // single() throws unless exactly one SMS went to this number; the code is the text after
        // the first ": " in it.
        val sent = backend.smsSentTo("+962790000001").single().substringAfter(": ")
        // For a wrong code each digit is raised by one, wrapping 9 to 0: 3907 becomes 4018. Every
        // digit then differs, so a digits-only code never matches what was sent.
        val code = if (wrong) sent.map { '0' + (it - '0' + 1) % 10 }.joinToString("") else sent
        main.findViewById<DigitsInputView>(R.id.digitsInput).setDigits(code)
        main.findViewById<View>(R.id.verifyBtn).performClick()
        waitUntil(5_000, moveClock = false) { main.findViewById<View>(R.id.sendResultBtn).isEnabled }
        main.findViewById<View>(R.id.sendResultBtn).performClick()
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.joVerificationConfirmationScreen }
        idleFrames()
    }

    /**
     * Reads all stored verification records and keeps the one with this id; single throws when
     * none or several match.
     */
    private fun recordStatus(verificationId: String) =
        runBlocking { pit2.verificationResultDao().getVerificationData() }.single { it.verificationId == verificationId }.status

    @Test
    fun theRightCodeVerifiesTheSimCardAndTheSyncSendsIt() {
        enterDocument("JO-ID-0001")
        sendAndTypeCode(wrong = false)
        assertTrue(composeTexts(composeRoot(main.window.decorView)!!).contains("Successful verification"))

        runBlocking { sync() }
        assertEquals("SUCCESSFUL", recordStatus("jo-v-1"))
        // A successful check leaves no row in returnDao, while the unsuccessful and inconclusive
        // tests each find one there.
        assertEquals(emptyList<Any>(), runBlocking { pit2.returnDao().getAll() })

        // OK starts the next person's verification.
        clickComposeText(composeRoot(main.window.decorView)!!, "OK")
        assertEquals(R.id.joDocumentVerificationScreen, currentDestination)
    }

    @Test
    fun aWrongCodeIsSentAsUnsuccessful() {
        enterDocument("JO-ID-0001")
        sendAndTypeCode(wrong = true)
        assertTrue(composeTexts(composeRoot(main.window.decorView)!!).contains("Unsuccessful verification"))
        // Before any sync, exactly one returnDao row carries the reason CODE_NOT_CORRECT.
        assertEquals("CODE_NOT_CORRECT", runBlocking { pit2.returnDao().getAll() }.single().unsuccessfulReason)

        runBlocking { sync() }
        assertEquals("UNSUCCESSFUL", recordStatus("jo-v-1"))
    }

    /** The bank card's last four digits typed, the photo answered when the card matched, and the result sent. */
    private fun checkBankCard(lastFour: String) {
        assertEquals(R.id.joBankCardVerificationScreen, currentDestination)
        idleFrames()
        // The tests treat an enabled yesChip after typing as the digits having matched the card.
        main.findViewById<DigitsInputView>(R.id.cardDigitalInputView).setDigits(lastFour)
        idleFrames()
        // When the chip stays disabled (the mismatch case), the soft keyboard must be hidden, as
        // read from Robolectric's shadow of the InputMethodManager.
        if (!main.findViewById<View>(R.id.yesChip).isEnabled) assertEquals(false, shadowOf(main.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
        // When the digits matched, Yes answers the photo question before the result is sent.
        if (main.findViewById<View>(R.id.yesChip).isEnabled) main.findViewById<View>(R.id.yesChip).performClick()
        main.findViewById<View>(R.id.sendResultBtn).performClick()
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.joVerificationConfirmationScreen }
        idleFrames()
    }

    @Test
    fun theBankCardsLastFourAndThePhotoVerifyItAndTheSyncSendsIt() {
        enterDocument("JO-ID-0003")
        // 4321 matches the card held for JO-ID-0003; 1234 in the next test does not.
        checkBankCard("4321")
        assertTrue(composeTexts(composeRoot(main.window.decorView)!!).contains("Successful verification"))

        runBlocking { sync() }
        assertEquals("SUCCESSFUL", recordStatus("jo-v-3"))
    }

    @Test
    fun bankCardDigitsThatDoNotMatchAreSentAsUnsuccessful() {
        enterDocument("JO-ID-0003")
        checkBankCard("1234")
        assertTrue(composeTexts(composeRoot(main.window.decorView)!!).contains("Unsuccessful verification"))
        assertEquals("CARD_NOT_MATCHED", runBlocking { pit2.returnDao().getAll() }.single().unsuccessfulReason)
    }

    @Test
    fun anIdNoOneHoldsIsSentAsInconclusive() {
        enterDocument("JO-ID-9999")
        // An ID that no record holds lands on the no-identity screen instead of an SMS or bank
        // card screen.
        assertEquals(R.id.joNoIdentityScreen, currentDestination)
        idleFrames()
        clickComposeText(composeRoot(main.window.decorView)!!, "Send result")
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.joVerificationConfirmationScreen }
        idleFrames()
        assertTrue(composeTexts(composeRoot(main.window.decorView)!!).contains("Inconclusive verification"))
        // status and unsuccessfulReason of the single returnDao row are compared as one list, so a
        // failure shows both.
        assertEquals(listOf("INCONCLUSIVE", "ID_NOT_FOUND"), runBlocking { pit2.returnDao().getAll() }.single().run { listOf(status, unsuccessfulReason) })
    }
}
