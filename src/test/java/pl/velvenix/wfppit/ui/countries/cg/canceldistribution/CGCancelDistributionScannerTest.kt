/*
 * Signs in at a site with the SCOPECARD_LIGHT subtype and no flow, syncs, and opens the cancel
 * distribution scanner through openCardsStep's secondary step. One test feeds a distributed card
 * to the camera callback, goes through the undo screen and checks that the card is
 * FOR_DISTRIBUTION again in pit2. The other feeds an unknown number to the typed-code listener and
 * expects a refusal while the scanner stays open.
 */
package pl.velvenix.wfppit.ui.countries.cg.canceldistribution

import android.view.View
import app.injection.ScannedBarcode
import com.google.mlkit.vision.barcode.common.Barcode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner.CGCancelDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner.CodeInputListener
import pl.velvenix.wfppit.waitUntil
import pl.velvenix.wfppit.openCardsStep
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.snackbarText
import pl.velvenix.wfppit.syncInFlow

/**
 * The Republic of Congo's cancel of a distribution: the cards tab's secondary step
 * (RepublicOfCongoFlowProvider's alternative flow) opens the scanner; a distributed card read by the
 * camera goes on to the undo screen.
 */
@RunWith(RobolectricTestRunner::class)
class CGCancelDistributionScannerTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val db get() = app.appComponent.pit2DatabaseProvider.get()

    @Before
    fun signInAndSync() = runBlocking {
        prepareDevice()
        signInAtSite(backend, "grace.mabiala@example.org", "grace-pass", PaymentInstrumentSubType.SCOPECARD_LIGHT, "cg-site-1", flow = null)
        syncInFlow()
    }

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    @Test
    fun aDistributedCardReadByTheCameraIsUndone() {
        val (main, scanner) = openCancelScanner()
        // The camera's onBarcode is set only after the screen opens, so the test waits for it;
        // calling it earlier would fail on the !!.
        waitUntil(5_000, moveClock = false) { scanner.scannerCamera?.onBarcode != null }
        scanner.scannerCamera!!.onBarcode!!(ScannedBarcode("7200000000000005", Barcode.FORMAT_CODE_128))
        waitUntil(5_000, moveClock = false) { main.getNavController().currentDestination?.id == R.id.undoDistributionScreen }
        // The undo screen's title turning visible shows the screen is ready for the click below.
        waitUntil(5_000, moveClock = false) { main.findViewById<View>(R.id.undoDistributionTitle)?.visibility == View.VISIBLE }
        // Continue anyway confirms the undo through the view's own click, not through Compose.
        main.findViewById<View>(R.id.continueAnywayBtn).performClick()
        waitUntil(5_000) { "The distribution was undone" in texts(main.window.decorView) }
        // The undo puts the card back to FOR_DISTRIBUTION in the local box tabs.
        assertEquals(BoxTabEntity.FOR_DISTRIBUTION, runBlocking { db.boxTabDao().getItemByBarcode("7200000000000005")!!.boxTab })
    }

    @Test
    fun aCardTheDeviceDoesNotHoldIsRefused() {
        val (main, scanner) = openCancelScanner()
        // The listener is built on the scanner and called directly, as a typed code would be.
        CodeInputListener(scanner)("7299999999999999")
        // A number that the device's database does not hold gives the no_payment_instrument_in_db
        // snackbar.
        assertEquals(main.getString(R.string.no_payment_instrument_in_db), snackbarText(main))
        assertEquals(R.id.cgCancelDistributionScannerScreen, main.getNavController().currentDestination?.id)
    }

    /**
     * Opens the secondary step and asserts that it really lands on the cancel scanner before any
     * test uses it.
     */
    private fun openCancelScanner(): Pair<MainActivity, CGCancelDistributionScannerScreen> =
        openCardsStep<CGCancelDistributionScannerScreen>(secondary = true).also {
            assertEquals(R.id.cgCancelDistributionScannerScreen, it.first.getNavController().currentDestination?.id)
        }
}
