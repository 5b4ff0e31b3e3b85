package pl.velvenix.wfppit.ui.countries.sy.verification

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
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
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.openVerificationTile
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.semanticsNodes
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.waitUntil

/**
 * Syria's omar, synced at Mezzeh school, verifies people from the home grid: the holder's ID
 * document typed in its scanner, the photo on it compared with the holder, the result sent at the
 * next sync.
 */
@RunWith(RobolectricTestRunner::class)
class SYVerificationFlowTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val pit2 get() = app.appComponent.pit2DatabaseProvider.get()
    private lateinit var activity: ActivityController<MainActivity>
    private lateinit var main: MainActivity

    @Before
    fun openTheFlow() {
        activity = openVerificationTile(backend, "omar.haddad@example.org", "omar-pass", "sy-site-1")
        main = activity.get()
    }

    @After
    fun stop() = endActivity(activity, backend)

    private suspend fun sync() = app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = false, method = false)

    private val currentDestination get() = main.getNavController().currentDestination?.id

    private fun enterDocument(document: String) {
        if (currentDestination == R.id.syVerificationStartingScreen) {
            clickComposeText(composeRoot(main.window.decorView)!!, "Scan ID document")
        }
        assertEquals(R.id.syVerificationDocumentScannerScreen, currentDestination)
        main.findViewById<EditText>(R.id.codeInput).setText(document)
        main.findViewById<View>(R.id.okBtn).performClick()
        waitUntil(5_000, moveClock = false) {
            currentDestination != R.id.syVerificationDocumentScannerScreen || main.findViewById<View>(R.id.resumeScanBtn).isShown
        }
    }

    /** The photo match confirmed, the photo ticked as the holder's or not. */
    private fun confirmPhoto(matches: Boolean) {
        assertEquals(R.id.syVerificationDocumentPhotoMatchScreen, currentDestination)
        waitUntil(5_000) { composeRoot(main.window.decorView)?.let { composeTexts(it).isNotEmpty() } == true }
        if (matches) {
            semanticsNodes(main.window.decorView).first { it.config.contains(SemanticsProperties.ToggleableState) }
                .config[SemanticsActions.OnClick].action!!()
            shadowOf(Looper.getMainLooper()).idle()
        }
        clickComposeText(composeRoot(main.window.decorView)!!, "Confirm")
        waitUntil(5_000, moveClock = false) { currentDestination == R.id.syVerificationConfirmationScreen }
        // The confirmation's content is composed a frame or so after the screen.
        waitUntil(5_000) { composeRoot(main.window.decorView)?.let { composeTexts(it).isNotEmpty() } == true }
    }

    private fun stubResult(id: String) =
        runBlocking { pit2.verificationResultDao().getVerificationData() }.single { it.verificationId == id }.status

    @Test
    fun aHolderWhosePhotoMatchesIsVerifiedAndTheSyncSendsIt() {
        enterDocument("SY-ID-0001")
        confirmPhoto(matches = true)
        assertTrue(composeTexts(composeRoot(main.window.decorView)!!).contains("Successful verification"))

        runBlocking { sync() }
        assertEquals("SUCCESSFUL", stubResult("sy-v-1"))
        assertEquals(emptyList<Any>(), runBlocking { pit2.returnDao().getAll() })

        clickComposeText(composeRoot(main.window.decorView)!!, "OK")
        assertEquals(R.id.syVerificationStartingScreen, currentDestination)
    }

    @Test
    fun aPhotoNotTheHoldersIsSentAsUnsuccessfulAndAnUnknownDocumentIsRefused() {
        enterDocument("SY-ID-9999")
        assertEquals(R.id.syVerificationDocumentScannerScreen, currentDestination)
        assertEquals("The ID does not match or cannot be found", main.findViewById<TextView>(R.id.scannedCode).text.toString())
        main.findViewById<View>(R.id.resumeScanBtn).performClick()

        enterDocument("SY-ID-0002")
        confirmPhoto(matches = false)
        assertTrue(composeTexts(composeRoot(main.window.decorView)!!).contains("Unsuccessful verification"))
        runBlocking { sync() }
        assertEquals("UNSUCCESSFUL", stubResult("sy-v-2"))
    }
}
