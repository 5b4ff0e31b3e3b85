/*
 * Checks that Burundi's return scanner passes a code read by its camera on to the lookup. After
 * signing in, the test navigates into the cards graph, then to the scanner. It waits until the
 * ScannerCamera's onBarcode callback is set, calls that callback directly with a CODE_128 code,
 * and expects the not-found snackbar.
 */
package pl.velvenix.wfppit.ui.countries.bi.cardsreturn

import android.os.Looper
import app.injection.ScannedBarcode
import app.injection.ScannerCamera
import com.google.mlkit.vision.barcode.common.Barcode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.screen
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAsAnaAtHerSite
import pl.velvenix.wfppit.snackbarText
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.ui.countries.bi.cardsreturn.scanner.BIReturnScannerScreen
import pl.velvenix.wfppit.waitUntil

/**
 * Burundi's return scanner (opened as its graph in the cards graph, which no tile opens): with the camera, its default
 * scanner type, a code the camera reads is looked up for the return.
 */
@RunWith(RobolectricTestRunner::class)
class BIReturnScannerTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication

    @Before
    fun signIn() = runBlocking {
        prepareDevice()
        signInAsAnaAtHerSite(backend)
    }

    @After
    fun stop() {
        // The database is closed before the backend stops, so the next test starts with a fresh
        // instance.
        app.appComponent.pit2DatabaseProvider.get().close()
        backend.stop()
    }

    @Test
    fun aCodeTheCameraReadsIsLookedUp() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The cards graph is navigated to first; the scanner's action is then taken from within
        // it.
        main.getNavController().navigate(R.id.distribution_cards_navigation)
        main.getNavController().navigate(R.id.showBIReturnScannerScreen)
        val scanner = screen<BIReturnScannerScreen>(main)
        idleFrames()
        // cardScanner can be another type, or the callback can be unset until the camera is bound.
        // The as? cast keeps the wait false instead of throwing.
        waitUntil(5_000, moveClock = false) { (scanner.cardScanner as? ScannerCamera)?.onBarcode != null }
        (scanner.cardScanner as ScannerCamera).onBarcode!!(ScannedBarcode("0000000000000000", Barcode.FORMAT_CODE_128))
        // No card matches the code, so the lookup is expected to report it as not found in a
        // snackbar.
        assertEquals(main.getString(R.string.payment_instrument_not_found), snackbarText(main))
    }
}
