package pl.velvenix.wfppit.ui.countries.lb.cardsreturn.scanner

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
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.waitUntil
import pl.velvenix.wfppit.openCardsStep
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.snackbarText

/**
 * Lebanon's return of a scope card light: the distributed tab's return (LebanonFlowNavigator's
 * default flow) opens the scanner; a card of the site read by the camera goes on to the choice of
 * the office it returns to, a card already handed out is refused.
 */
@RunWith(RobolectricTestRunner::class)
class LBReturnScannerTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val session get() = app.appComponent.sessionStorageProvider.get()
    private val db get() = app.appComponent.pit2DatabaseProvider.get()

    @Before
    fun signInAndSync() = runBlocking {
        prepareDevice()
        signInAtSite(backend, "nadia.khoury@example.org", "nadia-pass", PaymentInstrumentSubType.SCOPECARD_LIGHT, "lb-site-1")
        app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = true, method = false)
        session.setFlow(FlowType.NOT_SELECTED)
    }

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    @Test
    fun aCardOfTheSiteGoesOnToTheChoiceOfOffice() {
        val (main, scanner) = openReturnScanner()
        waitUntil(5_000, moveClock = false) { scanner.scanResultChannel?.onBarcode != null }
        scanner.scanResultChannel!!.onBarcode!!(ScannedBarcode("8100000000000001", Barcode.FORMAT_CODE_128))
        waitUntil(5_000, moveClock = false) { main.getNavController().currentDestination?.id == R.id.lbReturnSelectOfficeScreen }
        waitUntil(5_000, moveClock = false) { "8100000000000001" in texts(main.findViewById(R.id.itemsRecyclerView)) }
    }

    @Test
    fun aCardAlreadyHandedOutIsRefused() {
        val (main, scanner) = openReturnScanner()
        waitUntil(5_000, moveClock = false) { scanner.scanResultChannel?.onBarcode != null }
        scanner.scanResultChannel!!.onBarcode!!(ScannedBarcode("8100000000000002", Barcode.FORMAT_CODE_128))
        assertEquals(main.getString(R.string.pi_already_in_db_or_not_available), snackbarText(main))
        assertEquals(R.id.lbReturnScannerScreen, main.getNavController().currentDestination?.id)
    }

    private fun openReturnScanner(): Pair<MainActivity, LBReturnScannerScreen> =
        openCardsStep<LBReturnScannerScreen>().also {
            assertEquals(R.id.lbReturnScannerScreen, it.first.getNavController().currentDestination?.id)
        }
}
