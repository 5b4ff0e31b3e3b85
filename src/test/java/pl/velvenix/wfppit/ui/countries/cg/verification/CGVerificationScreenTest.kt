/*
 * Drives the Congo verification screen end to end: an ID is entered on the scanner screen, the
 * result built on the verification screen is sent, and the record kept in the pit database is
 * checked before and after a sync. Setup signs in for SCOPECARD_LIGHT and syncs in the
 * VERIFICATION flow, so the people to verify are local before openVerification opens the screen.
 * scanId is the shared step that goes to the scanner and back. Unlike the distribution tests, this
 * one reads the pit database rather than pit2, and it closes both databases after each test.
 */
package pl.velvenix.wfppit.ui.countries.cg.verification

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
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
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.syncInFlow
import pl.velvenix.wfppit.tapTile
import pl.velvenix.wfppit.waitUntil

/**
 * The Republic of Congo's grace verifies a person of the site: from the home grid's verification
 * tile, the person's ID typed on the scanner screen, the family member and the household card's
 * last digits, then the result sent, kept and uploaded at the next sync.
 */
@RunWith(RobolectricTestRunner::class)
class CGVerificationScreenTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val session get() = app.appComponent.sessionStorageProvider.get()
    /**
     * A getter, so each read takes the dao from whatever database the provider hands back at that
     * moment.
     */
    private val verificationData get() = app.appComponent.pitDatabaseProvider.get().verificationDataDao()

    @Before
    fun signInAndSync() = runBlocking {
        prepareDevice()
        signInAtSite(backend, "grace.mabiala@example.org", "grace-pass", PaymentInstrumentSubType.SCOPECARD_LIGHT, "cg-site-1")
        // The verification's sync brings the site's people to verify; the app then starts at home.
        syncInFlow(FlowType.VERIFICATION)
    }

    @After
    fun stop() {
        // Both databases are closed, pit first and then pit2, and only then is the backend
        // stopped.
        app.appComponent.pitDatabaseProvider.get().close()
        app.appComponent.pit2DatabaseProvider.get().close()
        backend.stop()
    }

    @Test
    fun aFamilyMemberWhoseCardMatchesIsVerifiedAndTheResultReachesTheServer() {
        val main = openVerification()
        scanId(main, "cg1001")
        // documentMatched is visible here because cg1001 is among the synced people.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.documentMatched).visibility)

        main.findViewById<View>(R.id.rbPrincipalHousehold).performClick()
        // The card's last digits go one character per EditText, firstDigit to fourthDigit, so
        // index i of "1234" lands in the i-th field: '1' in firstDigit, '4' in fourthDigit.
        val digits = main.findViewById<View>(R.id.cardDigitalInputView)
        "1234".forEachIndexed { i, c ->
            digits.findViewById<EditText>(listOf(R.id.firstDigit, R.id.secondDigit, R.id.thirdDigit, R.id.fourthDigit)[i]).setText("$c")
        }
        // Idles the looper so the typed digits and the radio choice are processed before the send
        // button is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.sendResultBtn).performClick()
        // Polls for up to 3000 ms, because the confirmation screen only opens once the send has
        // finished.
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.cgVerificationConfirmationScreen }

        assertEquals("Successful verification", main.findViewById<TextView>(R.id.message).text.toString())
        // single() also fails the test unless exactly one document row was stored for the send.
        val stored = runBlocking { app.appComponent.pitDatabaseProvider.get().documentDao().getAll() }.single()
        // The ID comes back upper case although cg1001 was typed, and PRINCIPAL follows the
        // principal household radio button clicked above.
        assertEquals(listOf("CG1001", "1234", "SUCCESSFUL", "2024-C1", "PRINCIPAL"),
            listOf(stored.idNumber, stored.cardNumber, stored.result, stored.currentCycle, stored.verifiedPerson))

        // The next sync uploads the result, and the site's data comes back with the person verified.
        assertEquals(FlowType.VERIFICATION, session.getFlow())
        // The session is first checked to still be in the VERIFICATION flow; the sync is then
        // called directly with isUserInitiatedSync = false rather than through syncInFlow.
        runBlocking { app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = false, method = false) }
        assertTrue(runBlocking { app.appComponent.pitDatabaseProvider.get().documentDao().getAll() }.isEmpty())
        assertEquals("SUCCESSFUL", runBlocking { verificationData.getByIdNumber("CG1001") }!!.status)
    }

    @Test
    fun anIdThatIsNotAmongThePeopleToVerifyEndsInconclusive() {
        val main = openVerification()
        // CG9999 is absent from the synced people, so identityNotFound shows and documentMatched
        // stays gone.
        scanId(main, "CG9999")
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.identityNotFound).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.documentMatched).visibility)

        // Sending is allowed with no match and no card digits, and it stores an INCONCLUSIVE
        // record with the reason ID_NOT_FOUND.
        main.findViewById<View>(R.id.sendResultBtn).performClick()
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.cgVerificationConfirmationScreen }

        assertEquals("Inconclusive verification", main.findViewById<TextView>(R.id.message).text.toString())
        val stored = runBlocking { app.appComponent.pitDatabaseProvider.get().documentDao().getAll() }.single()
        assertEquals(listOf("CG9999", "INCONCLUSIVE", "ID_NOT_FOUND"), listOf(stored.idNumber, stored.result, stored.reason))
    }

    private fun openVerification(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.tapTile(R.id.verificationBtn)
        shadowOf(Looper.getMainLooper()).idle()
        // Checking the destination right after the tap makes a tile that leads elsewhere fail here
        // rather than in a later step.
        assertEquals(R.id.cgVerificationScreen, main.getNavController().currentDestination?.id)
        return main
    }

    /** The ID typed on the scanner screen, which goes back to the verification with what it found. */
    private fun scanId(main: MainActivity, id: String) {
        // The click on documentLayout opens the scanner; the assertion after idling confirms that
        // navigation.
        main.findViewById<View>(R.id.documentLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.cgScannerScreen, main.getNavController().currentDestination?.id)
        main.findViewById<EditText>(R.id.input).setText(id)
        main.findViewById<View>(R.id.primaryButton).performClick()
        // The wait ends only once the typed ID has been submitted and the scanner has returned to
        // the verification screen.
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.cgVerificationScreen }
    }
}
