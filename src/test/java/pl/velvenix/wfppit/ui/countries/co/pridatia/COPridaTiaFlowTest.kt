package pl.velvenix.wfppit.ui.countries.co.pridatia

import android.os.Looper
import android.view.View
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
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.idleUntil
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.waitUntil
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.ui.countries.co.pridatia.cardverification.COCardVerificationScreen
import pl.velvenix.wfppit.ui.countries.co.pridatia.casenumberscanner.COCaseNumberScannerScreen
import pl.velvenix.wfppit.ui.countries.co.pridatia.duplicateidselection.CODuplicateIdSelectionScreen
import pl.velvenix.wfppit.ui.countries.co.pridatia.verificationmethod.COVerificationMethodScreen

/**
 * Colombia's lucia opens the card distribution from the home grid's cards tile: the flow starts at
 * the verification method, which looks the collector up by their personal ID in its scanner.
 */
@RunWith(RobolectricTestRunner::class)
class COPridaTiaFlowTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication

    @Before
    fun signIn() = runBlocking {
        prepareDevice()
        pointSessionAt(backend)
        signInAs("lucia.gomez@example.org", "lucia-pass")
        app.appComponent.sessionStorageProvider.get().setSiteId("co-site-1")
    }

    @After
    fun stop() {
        app.appComponent.pit2DatabaseProvider.get().close()
        backend.stop()
    }

    @Test
    fun theCardsTileOpensTheVerificationMethod() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.pridaTiaBtn).performClick()
        val method = idleUntil {
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<COVerificationMethodScreen>().firstOrNull()
        }
        assertEquals(R.id.coVerificationMethodScreen, main.getNavController().currentDestination?.id)
        idleFrames()
        val texts = composeTexts(composeRoot(method.requireView())!!)
        assertTrue(texts.toString(), "Personal ID" in texts)
    }

    /** The personal ID option of the verification method opens the scanner, which reads [idNumber]. */
    private fun scan(main: MainActivity, idNumber: String): COCaseNumberScannerScreen {
        main.findViewById<View>(R.id.pridaTiaBtn).performClick()
        val method = idleUntil {
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<COVerificationMethodScreen>().firstOrNull()
        }
        method.onPersonalIdSelected()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.coCaseNumberScannerScreen, main.getNavController().currentDestination?.id)
        val scanner = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<COCaseNumberScannerScreen>().single()
        scanner.cameraScanner!!.onCode!!(idNumber)
        return scanner
    }

    @Test
    fun aPersonalIdOnRecordGoesOnToItsCollectorsCardCheck() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        scan(main, "CO-CC-1001")
        val check = idleUntil {
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<COCardVerificationScreen>().firstOrNull()
        }
        assertEquals(R.id.coCardVerificationScreen, main.getNavController().currentDestination?.id)
        idleFrames()
        val texts = composeTexts(composeRoot(check.requireView())!!)
        assertTrue(texts.toString(), "Mateo Rojas" in texts && "CO-CC-1001" in texts)
    }

    @Test
    fun aPersonalIdSeveralHoldOpensTheChoiceAndThePickedOneReachesTheirCardCheck() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        scan(main, "CO-CC-1002")
        val choice = idleUntil {
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<CODuplicateIdSelectionScreen>().firstOrNull()
        }
        idleFrames()
        val texts = composeTexts(composeRoot(choice.requireView())!!)
        assertTrue(texts.toString(), "Camila Torres" in texts && "Valentina Torres" in texts)

        clickComposeText(composeRoot(choice.requireView())!!, "Valentina Torres")
        val check = idleUntil {
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<COCardVerificationScreen>().firstOrNull()
        }
        assertEquals(R.id.coCardVerificationScreen, main.getNavController().currentDestination?.id)
        idleFrames()
        val checked = composeTexts(composeRoot(check.requireView())!!)
        assertTrue(checked.toString(), "Valentina Torres" in checked && "Camila Torres" !in checked)
    }

    @Test
    fun aPersonalIdOfNoRecordIsRefused() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val scanner = scan(main, "CO-CC-9999")
        waitUntil(5_000, moveClock = false) { scanner.binding!!.resumeScanBtn.isShown }
        assertEquals(R.id.coCaseNumberScannerScreen, main.getNavController().currentDestination?.id)
        assertEquals("The ID does not match or cannot be found", main.findViewById<TextView>(R.id.scannedCode).text.toString())
    }
}
