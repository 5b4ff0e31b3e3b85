package pl.velvenix.wfppit.ui.countries.cg.canceldistribution

import android.os.Looper
import android.view.View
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
import pl.velvenix.database.types.BoxTabEntity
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
import pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner.CGCancelDistributionScannerScreen
import pl.velvenix.wfppit.ui.countries.cg.canceldistribution.scanner.CodeInputListener
import pl.velvenix.wfppit.waitUntil

/**
 * The Republic of Congo's cancel of a distribution: the cards tab's secondary step
 * (RepublicOfCongoFlowProvider's alternative flow) opens the scanner; a distributed card read by the
 * camera goes on to the undo screen.
 */
@RunWith(RobolectricTestRunner::class)
class CGCancelDistributionScannerTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val session get() = app.appComponent.sessionStorageProvider.get()
    private val db get() = app.appComponent.pit2DatabaseProvider.get()

    @Before
    fun signInAndSync() = runBlocking {
        prepareDevice()
        pointSessionAt(backend)
        signInAs("grace.mabiala@example.org", "grace-pass")
        session.setPaymentInstrumentSubTypeAndItemType(PaymentInstrumentSubType.SCOPECARD_LIGHT)
        session.setSiteId("cg-site-1")
        session.setFlow(FlowType.CARDS_DISTRIBUTION)
        app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = false, method = false)
        session.setFlow(FlowType.NOT_SELECTED)
    }

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    @Test
    fun aDistributedCardReadByTheCameraIsUndone() {
        val (main, scanner) = openCancelScanner()
        waitUntil(5_000, moveClock = false) { scanner.scannerCamera?.onBarcode != null }
        scanner.scannerCamera!!.onBarcode!!(ScannedBarcode("7200000000000005", Barcode.FORMAT_CODE_128))
        waitUntil(5_000, moveClock = false) { main.getNavController().currentDestination?.id == R.id.undoDistributionScreen }
        waitUntil(5_000, moveClock = false) { main.findViewById<View>(R.id.undoDistributionTitle)?.visibility == View.VISIBLE }
        main.findViewById<View>(R.id.continueAnywayBtn).performClick()
        waitUntil(5_000) { "The distribution was undone" in texts(main.window.decorView) }
        assertEquals(BoxTabEntity.FOR_DISTRIBUTION, runBlocking { db.boxTabDao().getItemByBarcode("7200000000000005")!!.boxTab })
    }

    @Test
    fun aCardTheDeviceDoesNotHoldIsRefused() {
        val (main, scanner) = openCancelScanner()
        CodeInputListener(scanner)("7299999999999999")
        waitUntil(5_000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals(main.getString(R.string.no_payment_instrument_in_db),
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.cgCancelDistributionScannerScreen, main.getNavController().currentDestination?.id)
    }

    private fun openCancelScanner(): Pair<MainActivity, CGCancelDistributionScannerScreen> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_cards
        shadowOf(Looper.getMainLooper()).idle()
        main.getNavController().navigate(CountryFlowSelector(app.appComponent.authSessionSourceProvider.get()).getSecondarySteps())
        val scanner = idleUntil {
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<CGCancelDistributionScannerScreen>().firstOrNull()
        }
        assertEquals(R.id.cgCancelDistributionScannerScreen, main.getNavController().currentDestination?.id)
        return main to scanner
    }
}
