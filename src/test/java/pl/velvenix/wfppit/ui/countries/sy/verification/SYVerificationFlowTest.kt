/*
 * Robolectric tests for the verification flow, whose screens are Compose and are driven through
 * semantics nodes instead of view ids. Setup opens the verification tile, signed in at a site.
 * enterDocument types a number into the document scanner and waits until the screen either moves
 * on or offers Scan again. confirmPhoto ticks the photo toggle or leaves it, then confirms and
 * waits for the next screen's content. afterAnEarlierPhotoMatch edits the photo-match screen's
 * view-model data so the flow continues to the card checks. Outcomes are read from pit2's return
 * table through kept(), and after sync() from the status stored per verification id.
 */
package pl.velvenix.wfppit.ui.countries.sy.verification

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeButton
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.endActivity
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.idleUntil
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.openVerificationTile
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.semanticsNodes
import pl.velvenix.wfppit.ui.countries.sy.verification.documentphotomatch.EvriTraDocumentPhotoMatchScreen
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.ui.countries.sy.verification.documentscanner.EvriTraDocumentScannerScreen
import pl.velvenix.wfppit.waitUntil

/**
 * Syria's omar, synced at Mezzeh school, verifies people from the home grid: the holder's ID
 * document typed in its scanner, the photo on it compared with the holder, the result sent at the
 * next sync.
 */
@RunWith(RobolectricTestRunner::class)
class SYVerificationFlowTest {

    /**
     * Made per test instance; setup signs in against it and endActivity receives it after each
     * test.
     */
    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val pit2 get() = app.appComponent.pit2DatabaseProvider.get()
    private lateinit var activity: ActivityController<MainActivity>
    private lateinit var main: MainActivity

    @Before
    fun openTheFlow() {
        // Returns the launched activity's controller, already signed in at sy-site-1 and on the
        // verification tile.
        activity = openVerificationTile(backend, "omar.haddad@example.org", "omar-pass", "sy-site-1")
        main = activity.get()
    }

    @After
    fun stop() = endActivity(activity, backend)

    /**
     * A suspend call, so tests wrap it in runBlocking; it is not user-initiated and passes false
     * as method.
     */
    private suspend fun sync() = app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = false, method = false)

    private val currentDestination get() = main.getNavController().currentDestination?.id

    private fun enterDocument(document: String) {
        // Only the starting screen needs the Scan ID document button; after Scan again the test is
        // already on the scanner, so the click is skipped.
        if (currentDestination == R.id.evriTraStartingScreen) {
            clickComposeText(composeRoot(main.window.decorView)!!, "Scan ID document")
        }
        assertEquals(R.id.syVerificationDocumentScannerScreen, currentDestination)
        // Types the number into the scanner's field named "enterNumber", read from the scanner
        // fragment's own view.
        typeInto(scanner(), "enterNumber", document)
        // Runs the OK node's click action directly instead of sending a touch; the !! throws if
        // the node has no action.
        composeButton(scanner(), "OK").config[SemanticsActions.OnClick].action!!()
        // The wait ends on either outcome: a known document navigates to the photo match, and an
        // unknown one stays on the scanner with Scan again shown.
        waitUntil(5_000) {
            // Scan again shows once the document, shown as read, has had its answer (frames come as the clock moves).
            currentDestination != R.id.syVerificationDocumentScannerScreen ||
                shownScanner()?.let { composeTexts(composeRoot(it)!!).run { "Scan again" in this && document !in this } } == true
        }
    }

    /** The document scanner's view (the scanner content), once it shows. */
    private fun scanner(): View = idleUntil { shownScanner() }

    /**
     * The !! throws if the nav host is missing; singleOrNull gives null unless exactly one scanner
     * fragment exists, and the view is null before it is created.
     */
    private fun shownScanner(): View? = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager
        .fragments.filterIsInstance<EvriTraDocumentScannerScreen>().singleOrNull()?.view

    /** The photo match confirmed, the photo ticked as the holder's or not; on to [next]. */
    private fun confirmPhoto(matches: Boolean, next: Int = R.id.syVerificationConfirmationScreen) {
        assertEquals(R.id.syVerificationDocumentPhotoMatchScreen, currentDestination)
        // Waits until the photo match has composed text, so the node searches below find its
        // toggle and button.
        waitUntil(5_000) { composeRoot(main.window.decorView)?.let { composeTexts(it).isNotEmpty() } == true }
        if (matches) {
            // The first toggleable node is ticked only for a match; when matches is false it stays
            // unticked and Confirm sends a mismatch.
            semanticsNodes(main.window.decorView).first { it.config.contains(SemanticsProperties.ToggleableState) }
                .config[SemanticsActions.OnClick].action!!()
            // Lets the toggle's state change settle before Confirm is clicked.
            shadowOf(Looper.getMainLooper()).idle()
        }
        clickComposeText(composeRoot(main.window.decorView)!!, "Confirm")
        // next defaults to the confirmation screen; the card tests pass the last-four or the
        // validation-result screen instead.
        waitUntil(5_000, moveClock = false) { currentDestination == next }
        // The next screen's content is composed a frame or so after the screen.
        waitUntil(5_000) { composeRoot(main.window.decorView)?.let { composeTexts(it).isNotEmpty() } == true }
    }

    /**
     * The earlier photo match that nothing in the build makes, set on the photo match's
     * flow data as the screen opens.
     */
    private fun afterAnEarlierPhotoMatch() {
        // A lambda, so each call reads the fragment list again while the screen is still being
        // added.
        val shown = { main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments }
        // Waits until the photo-match fragment exists with a view before its view model is
        // touched.
        waitUntil(5_000) { shown().any { it is EvriTraDocumentPhotoMatchScreen && it.view != null } }
        val screen = shown().filterIsInstance<EvriTraDocumentPhotoMatchScreen>().single()
        // copy keeps the other flow fields and sets only photoMatchResult; it runs before
        // confirmPhoto, so the Confirm step already sees it.
        screen.viewModel.verificationFlowData = screen.viewModel.verificationFlowData.copy(photoMatchResult = true)
    }

    /**
     * Digit i goes into the i-th text-settable node, which is looked up again after each idle; for
     * example, "0001" sets the four fields to 0, 0, 0 and 1. The index throws if fewer fields than
     * digits are shown.
     */
    private fun typeLastFour(digits: String) {
        digits.forEachIndexed { i, digit ->
            val field = semanticsNodes(main.window.decorView).filter { it.config.contains(SemanticsActions.SetText) }[i]
            field.config[SemanticsActions.SetText].action!!(AnnotatedString(digit.toString()))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Lets the entered digits settle before Send result is clicked.
        idleFrames()
        clickComposeText(composeRoot(main.window.decorView)!!, "Send result")
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.syVerificationConfirmationScreen }
        waitUntil(5_000) { composeRoot(main.window.decorView)?.let { composeTexts(it).isNotEmpty() } == true }
    }

    /**
     * single() fails unless the return table holds exactly one row.
     */
    private fun kept() = runBlocking { pit2.returnDao().getAll() }.single()

    /**
     * Reads the stored status for one verification id; single with the predicate throws if none or
     * several rows carry that id.
     */
    private fun stubResult(id: String) =
        runBlocking { pit2.verificationResultDao().getVerificationData() }.single { it.verificationId == id }.status

    @Test
    fun aHolderWhosePhotoMatchesIsVerifiedAndTheSyncSendsIt() {
        enterDocument("SY-ID-0001")
        confirmPhoto(matches = true)
        assertTrue(composeTexts(composeRoot(main.window.decorView)!!).contains("Successful verification"))

        runBlocking { sync() }
        // After the sync, the result for sy-v-1 reads SUCCESSFUL; SY-ID-0001 is checked under that
        // id throughout.
        assertEquals("SUCCESSFUL", stubResult("sy-v-1"))
        // Once synced, the return table holds no rows.
        assertEquals(emptyList<Any>(), runBlocking { pit2.returnDao().getAll() })

        clickComposeText(composeRoot(main.window.decorView)!!, "OK")
        assertEquals(R.id.evriTraStartingScreen, currentDestination)
    }

    @Test
    fun aPhotoNotTheHoldersIsSentAsUnsuccessfulAndAnUnknownDocumentIsRefused() {
        // An unknown number, so enterDocument's wait ends with the scanner still shown.
        enterDocument("SY-ID-9999")
        assertEquals(R.id.syVerificationDocumentScannerScreen, currentDestination)
        // The message is read from the scanner fragment's own compose root, not the window's.
        assertTrue("The ID does not match or cannot be found" in composeTexts(composeRoot(scanner())!!))
        clickComposeText(composeRoot(scanner())!!, "Scan again")

        // The second entry starts on the scanner after Scan again, so enterDocument skips the
        // starting-screen button.
        enterDocument("SY-ID-0002")
        // The toggle is left unticked, so the photo is confirmed as not the holder's.
        confirmPhoto(matches = false)
        assertTrue(composeTexts(composeRoot(main.window.decorView)!!).contains("Unsuccessful verification"))
        runBlocking { sync() }
        assertEquals("UNSUCCESSFUL", stubResult("sy-v-2"))
    }

    @Test
    fun aCardOfItsPaymentInstrumentIsCheckedByItsLastFourDigitsAfterAnEarlierPhotoMatch() {
        enterDocument("SY-ID-0001")
        // Without this edit the Confirm step does not lead to the last-four screen that
        // confirmPhoto is told to expect.
        afterAnEarlierPhotoMatch()
        confirmPhoto(matches = true, next = R.id.syVerificationCardLastFourScreen)
        typeLastFour("0001")
        assertTrue(composeTexts(composeRoot(main.window.decorView)!!).contains("Successful verification"))
        // Checked before the sync: one return row with status SUCCESSFUL, the typed digits, and
        // card type CARD_CORRECT_IP.
        assertEquals(listOf("SUCCESSFUL", "0001", "CARD_CORRECT_IP"), kept().run { listOf(status, last4DigitsOfCardNumber, cardType) })

        runBlocking { sync() }
        assertEquals("SUCCESSFUL", stubResult("sy-v-1"))
    }

    @Test
    fun lastFourDigitsNotTheCardsAreSentAsNotMatched() {
        enterDocument("SY-ID-0001")
        afterAnEarlierPhotoMatch()
        confirmPhoto(matches = true, next = R.id.syVerificationCardLastFourScreen)
        // Four digits that do not match the card, so the row is marked CARD_NOT_MATCHED.
        typeLastFour("1234")
        assertTrue(composeTexts(composeRoot(main.window.decorView)!!).contains("Unsuccessful verification"))
        assertEquals(listOf("UNSUCCESSFUL", "CARD_NOT_MATCHED", "1234"), kept().run { listOf(status, unsuccessfulReason, last4DigitsOfCardNumber) })
    }

    /** SY-ID-0002's card, of its status on record, reaches its validation result after an earlier photo match. */
    private fun openTheCardsValidationResult() {
        enterDocument("SY-ID-0002")
        afterAnEarlierPhotoMatch()
        // For SY-ID-0002 the same earlier match leads to the validation-result screen instead of
        // the last-four screen.
        confirmPhoto(matches = true, next = R.id.syVerificationCardValidationResultScreen)
    }

    private fun closeTheScreen() {
        // Recursive local check: true when this node or any descendant has the content description
        // exactly ["Cancel"], so the clickable parent of the icon can be found.
        fun SemanticsNode.showsCancel(): Boolean =
            config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Cancel") || children.any { it.showsCancel() }
        // Takes the first clickable node that holds the Cancel description and runs its click
        // action directly.
        semanticsNodes(main.window.decorView).first { it.config.contains(SemanticsActions.OnClick) && it.showsCancel() }
            .config[SemanticsActions.OnClick].action!!()
        idleFrames()
    }

    @Test
    fun aCardOfItsStatusHasItsValidationResultSentAfterAnEarlierPhotoMatch() {
        openTheCardsValidationResult()
        assertTrue(composeTexts(composeRoot(main.window.decorView)!!).contains("The card's status is incorrect"))
        clickComposeText(composeRoot(main.window.decorView)!!, "Send result")
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.syVerificationConfirmationScreen }
        // The row has status SUCCESSFUL while cardType is CARD_INCORRECT_STATUS, matching the
        // incorrect-status message shown on screen.
        assertEquals(listOf("SUCCESSFUL", "CARD_INCORRECT_STATUS"), kept().run { listOf(status, cardType) })
    }

    @Test
    fun leavingThePhotoMatchAsksFirstAndKeepsNothing() {
        enterDocument("SY-ID-0001")
        // Waits for the photo match's content so the Cancel node exists before closing.
        waitUntil(5_000) { composeRoot(main.window.decorView)?.let { composeTexts(it).isNotEmpty() } == true }
        closeTheScreen()
        // The question is asked in a dialog, so its buttons are found under the dialog window's
        // decor view; No must keep the photo match open.
        clickComposeText(composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!, "No")
        assertEquals(R.id.syVerificationDocumentPhotoMatchScreen, currentDestination)
        closeTheScreen()
        // Yes leaves the flow for the starting screen.
        clickComposeText(composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!, "Yes")
        assertEquals(R.id.evriTraStartingScreen, currentDestination)
        runBlocking { sync() }
        // Nothing was kept, so after the sync sy-v-1 still reads PENDING.
        assertEquals("PENDING", stubResult("sy-v-1"))
    }

    @Test
    fun leavingTheValidationResultAsksFirstAndKeepsNothing() {
        openTheCardsValidationResult()
        closeTheScreen()
        clickComposeText(composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!, "No")
        assertEquals(R.id.syVerificationCardValidationResultScreen, currentDestination)
        closeTheScreen()
        clickComposeText(composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!, "Yes")
        assertEquals(R.id.evriTraStartingScreen, currentDestination)
        // Leaving after Yes must write no return row.
        assertEquals(emptyList<Any>(), runBlocking { pit2.returnDao().getAll() })
    }
}
