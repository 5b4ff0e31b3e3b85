package pl.velvenix.wfppit.ui.countries.lb.cardsreturn.scanner

import android.os.Looper
import android.widget.TextView
import app.injection.ScannedBarcode
import app.teldatix.menu.CountryFlowSelector
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.idleUntil
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.waitUntil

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
        pointSessionAt(backend)
        signInAs("nadia.khoury@example.org", "nadia-pass")
        session.setPaymentInstrumentSubTypeAndItemType(PaymentInstrumentSubType.SCOPECARD_LIGHT)
        session.setSiteId("lb-site-1")
        session.setFlow(FlowType.CARDS_DISTRIBUTION)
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
        waitUntil(5_000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals(main.getString(R.string.pi_already_in_db_or_not_available),
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.lbReturnScannerScreen, main.getNavController().currentDestination?.id)
    }

    private fun openReturnScanner(): Pair<MainActivity, LBReturnScannerScreen> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_cards
        shadowOf(Looper.getMainLooper()).idle()
        main.getNavController().navigate(CountryFlowSelector(app.appComponent.authSessionSourceProvider.get()).getPrimarySteps())
        val scanner = idleUntil {
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<LBReturnScannerScreen>().firstOrNull()
        }
        assertEquals(R.id.lbReturnScannerScreen, main.getNavController().currentDestination?.id)
        return main to scanner
    }
}
