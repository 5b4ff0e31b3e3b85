/*
 * Robolectric tests of the Jordan PIN distribution flow, signed in with the SCOPECARD_PIN subtype
 * at jo-site-1 and synced in the PINS_DISTRIBUTION flow before each test. openScanner goes from
 * the PINs tile through "Case number" to the case scanner, and enterCase types a case number and
 * presses OK. A known case leads straight to the success screen with no card scan, where "Yes"
 * then "Distribute" stores one distribution. A later sync must mark the PIN DISTRIBUTED. An
 * unknown case shows a snackbar and stays on the scanner.
 */
package pl.velvenix.wfppit.ui.countries.jo.pindistribution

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
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeButton
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.idleUntil
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.syncInFlow
import pl.velvenix.wfppit.tapTile
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.cardverificationsuccess.JOPinVerificationSuccessScreen
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.casenumberscanner.JOPinCaseNumberScannerScreen
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.confirmation.JOPinConfirmationScreen
import pl.velvenix.wfppit.ui.countries.jo.pindistribution.verificationmethod.JOPinVerificationMethodScreen
import pl.velvenix.wfppit.waitUntil
import pl.velvenix.wfppit.screen

/**
 * Jordan's rania hands out PINs at jo-site-1, each kept for a case: the PINs tile opens the flow at
 * the verification method, which scans the case number.
 */
@RunWith(RobolectricTestRunner::class)
class JOPinsFlowTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * A getter, so each use asks the provider again; stop() closes it before stopping the backend.
     */
    private val db get() = app.appComponent.pit2DatabaseProvider.get()

    @Before
    fun signInAndSync() = runBlocking {
        prepareDevice()
        signInAtSite(backend, "rania.saleh@example.org", "rania-pass", PaymentInstrumentSubType.SCOPECARD_PIN, "jo-site-1", flow = null)
        // The sync is run for the PINs flow type, so the PIN data used below is present before the
        // tests start.
        syncInFlow(FlowType.PINS_DISTRIBUTION, userInitiated = true)
    }

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    @Test
    fun theCasesPinIsHandedOutAndTheSyncSendsIt() = runBlocking {
        val main = openScanner()
        enterCase(main, "JO-CASE-0003")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.joPinVerificationSuccessScreen }
        idleFrames()
        val success = composeRoot(screen<JOPinVerificationSuccessScreen>(main).requireView())!!
        assertTrue("JO-CASE-0003" in composeTexts(success))
        // The same Compose root is used for both clicks, with a frame pass between them so the
        // answer to "Yes" is drawn before "Distribute" is pressed.
        clickComposeText(success, "Yes")
        idleFrames()
        clickComposeText(success, "Distribute")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.joPinConfirmationScreen }

        // The stored row ties PIN 9630000000000001 to case JO-CASE-0003, this user and site;
        // single() requires exactly one row.
        assertEquals(listOf("9630000000000001", "JO-CASE-0003", "u-jo", "jo-site-1"),
            db.distributionDao().getAll().single().run { listOf(barcode, householdId, userId, distributionSiteId) })
        idleFrames()
        val confirmation = composeRoot(screen<JOPinConfirmationScreen>(main).requireView())!!
        assertTrue("The PIN was distributed" in composeTexts(confirmation))
        // The sync that follows is not user-initiated, and afterwards the PIN's box tab must read
        // DISTRIBUTED.
        app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = false, method = false)
        assertEquals(BoxTabEntity.DISTRIBUTED, db.boxTabDao().getItemByBarcode("9630000000000001")!!.boxTab)

        clickComposeText(confirmation, "OK")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.joPinVerificationMethodScreen }
    }

    @Test
    fun aCaseWithNoPinIsRefused() {
        val main = openScanner()
        enterCase(main, "JO-CASE-0009")
        // Looks up a single snackbar_text view; the safe calls give null until a snackbar shows,
        // so the wait keeps polling.
        val text = { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        waitUntil(2000) { text() == "Beneficiary not found" }
        assertEquals("Beneficiary not found", text())
        assertEquals(R.id.joPinCaseNumberScannerScreen, main.getNavController().currentDestination?.id)
    }

    /** From the PINs tile to the case number scanner. */
    private fun openScanner(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.tapTile(R.id.pinsDistributionBtn)
        idleFrames()
        clickComposeText(composeRoot(screen<JOPinVerificationMethodScreen>(main).requireView())!!, "Case number")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.joPinCaseNumberScannerScreen }
        return main
    }

    private fun enterCase(main: MainActivity, caseNumber: String) {
        // The scanner fragment is looked up before the frame pass; its view is then used for
        // typing and for the OK button.
        val view = screen<JOPinCaseNumberScannerScreen>(main).requireView()
        idleFrames()
        typeInto(view, "enterNumber", caseNumber)
        composeButton(view, "OK").config[SemanticsActions.OnClick].action!!()
        idleFrames()
    }
}
