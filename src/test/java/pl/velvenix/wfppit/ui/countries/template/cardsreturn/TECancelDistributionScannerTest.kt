/*
 * Checks the Template country's cancel-distribution scanner under Robolectric. Each test signs in
 * at te-site-1 with scope cards and runs a user-initiated sync. openCancelScanner then opens the
 * home tile, switches to the cards tab and navigates to the destination CountryFlowSelector gives
 * for secondary steps, waiting until the scanner fragment is present. A code reaches the scanner
 * either through its barcode callback or through the view model's queryCard. The result is read
 * from the destination, the snackbar, the scanner's state or the card's box tab status in the pit2
 * database.
 */
package pl.velvenix.wfppit.ui.countries.template.cardsreturn

import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.injection.ScannedBarcode
import app.teldatix.menu.CountryFlowSelector
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.mlkit.vision.barcode.common.Barcode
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
import org.robolectric.shadows.ShadowNfcAdapter
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.idleUntil
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.openHomeTile
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.syncInFlow
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.ui.countries.template.canceldistribution.scanner.TECancelDistributionScannerScreen
import pl.velvenix.wfppit.waitUntil
import pl.velvenix.wfppit.screens

/**
 * The Template country's cancel of a distribution: the cards tab's secondary step
 * (TemplateFlowResolver's alternative flow, as CountryFlowSelector gives it) opens the cancel
 * scanner; a distributed scope card read by the camera goes on to the undo screen.
 */
@RunWith(RobolectricTestRunner::class)
class TECancelDistributionScannerTest {

    /**
     * Each test instance starts its own backend, which stop() ends.
     */
    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * A getter, so every access reads the database through the provider again.
     */
    private val db get() = app.appComponent.pit2DatabaseProvider.get()

    @Before
    fun signInAndSync() = runBlocking {
        prepareDevice()
        // Scope cards at te-site-1; the cards used by the tests below are looked up in that site's
        // synced data.
        signInAtSite(backend, "elena.torres@example.org", "elena-pass", PaymentInstrumentSubType.SCOPECARD, "te-site-1")
        // A user-initiated sync brings the site's cards down before any test opens the flow.
        syncInFlow(userInitiated = true)
    }

    @After
    fun stop() {
        // Closes the pit2 database, then stops the backend.
        db.close()
        backend.stop()
    }

    @Test
    fun aDistributedCardIsUndone() {
        val (main, scanner) = openCancelScanner()
        // The scanner controller's callback is set only after the screen is up, so the test waits
        // for it before feeding a code.
        waitUntil(5_000, moveClock = false) { scanner.scannerController?.onBarcode != null }
        // A CODE_128 read of a distributed card goes straight into the callback.
        scanner.scannerController!!.onBarcode!!(ScannedBarcode("7100000000000003", Barcode.FORMAT_CODE_128))
        // The undo screen has to be current, and its title visible, before its button is pressed.
        waitUntil(5_000, moveClock = false) { main.getNavController().currentDestination?.id == R.id.undoDistributionScreen }
        waitUntil(5_000, moveClock = false) { main.findViewById<View>(R.id.undoDistributionTitle)?.visibility == View.VISIBLE }
        // Continue anyway undoes the distribution: the app returns to the cards screen with the
        // message shown, and the card goes back to FOR_DISTRIBUTION.
        main.findViewById<View>(R.id.continueAnywayBtn).performClick()
        waitUntil(5_000, moveClock = false) { main.getNavController().currentDestination?.id == R.id.distributionCardsScreen }
        waitUntil(5_000) { "The distribution was undone" in texts(main.window.decorView) }
        assertEquals(BoxTabEntity.FOR_DISTRIBUTION, runBlocking { db.boxTabDao().getItemByBarcode("7100000000000003")!!.boxTab })
    }

    @Test
    fun aCardNotDistributedIsRefused() {
        val (main, scanner) = openCancelScanner()
        // queryCard is called on the view model directly, so the camera path is not involved.
        scanner.viewModel.queryCard("7100000000000001", false)
        waitUntil(2000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("This card has not been distributed",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        // A refused card leaves the scanner in place and still active for the next read.
        assertEquals(R.id.teCancelDistributionScannerScreen, main.getNavController().currentDestination?.id)
        assertEquals(true, scanner.viewModel.state.isActive)
    }

    @Test
    fun choosingNfcShowsTheNfcPrompt() {
        // NFC is reported both by the package manager and by the NFC adapter shadow before the
        // screen opens, so the screen offers the NFC choice.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        val (_, scanner) = openCancelScanner()
        // Choosing NFC changes the Compose content; the root is taken once and its texts are
        // polled until the prompt appears.
        clickComposeText(composeRoot(scanner.requireView())!!, "NFC")
        val shown = composeRoot(scanner.requireView())!!
        waitUntil(5_000) { "Ready to scan" in composeTexts(shown) }
        assertTrue("Ready to scan" in composeTexts(shown))
    }

    /**
     * Shared entry for every test: the home tile, the cards tab, then direct navigation to the
     * secondary steps destination; it returns the activity with the scanner screen found there.
     */
    private fun openCancelScanner(): Pair<MainActivity, TECancelDistributionScannerScreen> {
        val main = openHomeTile(R.id.pridaTiaBtn)
        // Setting selectedItemId on the bottom bar selects the tab as a tap would; the idle lets
        // the switch finish.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_cards
        shadowOf(Looper.getMainLooper()).idle()
        // The destination id comes from CountryFlowSelector for the signed-in session's secondary
        // steps.
        main.getNavController().navigate(CountryFlowSelector(app.appComponent.authSessionSourceProvider.get()).getSecondarySteps())
        // idleUntil runs the looper until the scanner fragment appears among the activity's
        // screens.
        val scanner = idleUntil { screens(main).filterIsInstance<TECancelDistributionScannerScreen>().firstOrNull() }
        assertEquals(R.id.teCancelDistributionScannerScreen, main.getNavController().currentDestination?.id)
        return main to scanner
    }
}
