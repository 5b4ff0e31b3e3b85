/*
 * Undoes a card's distribution through the cancel-distribution scanner. The first test stores a
 * distribution record locally and syncs, so the card reads as DISTRIBUTED. It then opens the
 * scanner through CountryFlowSelector and pushes the barcode into scanFlow.onBarcode. After
 * confirming, it checks the snackbar and the local tab, then wipes the item table and syncs again,
 * so the last check reflects only what the server returns. The second test scans a card that was
 * never distributed and expects an error while staying on the scanner.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.distributed.undodistribution

import android.Manifest
import android.os.Looper
import app.injection.ScannedBarcode
import app.teldatix.menu.CountryFlowSelector
import android.view.View
import android.widget.TextView
import app.distribution.model2.DistributionEntity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAsAnaAtHerSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.ui.teldatix.cards.distributed.canceldistribution.scanner.CancelDistributionScannerScreen
import pl.velvenix.wfppit.waitUntil

/**
 * Guatemala's ana undoes the distribution of a card of her site: the cancel-distribution scanner
 * (her country's secondary card steps) reads the card with its camera (the code handed to the
 * camera's callback as a read frame would) and opens the undo screen for it.
 */
@RunWith(RobolectricTestRunner::class)
class UndoDistributionScreenTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val db get() = app.appComponent.pit2DatabaseProvider.get()
    /**
     * The sync is fetched from its provider on each use; db is closed in stop() before the backend
     * stops.
     */
    private val sync get() = app.appComponent.countrySyncProvider.get()

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    @Test
    fun anUndoneDistributionReachesTheServerAndTheCardWaitsForDistributionAgain() {
        prepareDevice()
        runBlocking {
            signInAsAnaAtHerSite(backend)
            // The record is stored before the sync, and the assertion that follows shows the card
            // reads as DISTRIBUTED afterwards.
            db.distributionDao().insertDistribution(
                DistributionEntity(null, "4000000000000001", "b-1", "hh-1", "2024-03-02T10:00:00Z", "u-1", "gt-site-1"))
            sync.synchronize(isUserInitiatedSync = true, method = false)
        }
        assertEquals(BoxTabEntity.DISTRIBUTED, runBlocking { db.boxTabDao().getItemByBarcode("4000000000000001")!!.boxTab })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_cards
        shadowOf(Looper.getMainLooper()).idle()

        // The code goes straight to the callback as a read frame would deliver it, skipping image
        // analysis.
        openScanner(main).scanFlow!!.onBarcode!!(ScannedBarcode("4000000000000001", 1))
        // Before navigation the title view may not exist, so the safe call gives null and the wait
        // keeps polling.
        waitUntil(5_000, moveClock = false) { main.findViewById<View>(R.id.undoDistributionTitle)?.visibility == View.VISIBLE }
        // Confirming the undo on this screen leads back to the cards screen.
        main.findViewById<View>(R.id.continueAnywayBtn).performClick()
        waitUntil(5_000, moveClock = false) { main.getNavController().currentDestination?.id == R.id.distributionCardsScreen }
        // This wait uses the default moveClock and searches the whole window, so the snackbar's
        // text is found wherever it is shown.
        waitUntil(5_000) { "The distribution was undone" in texts(main.window.decorView) }

        // snackbar_text is the Material library's id for a snackbar's message view.
        assertEquals("The distribution was undone",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(BoxTabEntity.FOR_DISTRIBUTION, runBlocking { db.boxTabDao().getItemByBarcode("4000000000000001")!!.boxTab })
        // What the server keeps: the card comes back waiting for distribution in a sync from scratch.
        runBlocking {
            // With the table emptied, the tab checked next can only come from the sync run with
            // method true.
            db.boxTabDao().deleteAll()
            sync.synchronize(isUserInitiatedSync = false, method = true)
        }
        assertEquals(BoxTabEntity.FOR_DISTRIBUTION, runBlocking { db.boxTabDao().getItemByBarcode("4000000000000001")!!.boxTab })
    }

    @Test
    fun aCardNotDistributedHereOpensNoUndo() {
        prepareDevice()
        runBlocking {
            signInAsAnaAtHerSite(backend)
            sync.synchronize(isUserInitiatedSync = true, method = false)
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_cards
        shadowOf(Looper.getMainLooper()).idle()

        // Waiting for distribution, not distributed: nothing to undo.
        openScanner(main).scanFlow!!.onBarcode!!(ScannedBarcode("4000000000000001", 1))
        // The scanner must report that the card is not available for distribution.
        waitUntil(5_000) { "This instrument is not available for distribution" in texts(main.window.decorView) }
        // No undo screen opens: the destination is still the scanner.
        assertEquals(R.id.cancelDistributionScannerScreen, main.getNavController().currentDestination?.id)
    }

    /** The scanner as the country's secondary card steps open it, its camera bound. */
    private fun openScanner(main: MainActivity): CancelDistributionScannerScreen {
        // The permission is granted before navigating, so the scanner can bind its camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Navigates to whatever getSecondarySteps returns for the signed-in session.
        main.getNavController().navigate(CountryFlowSelector(app.appComponent.authSessionSourceProvider.get()).getSecondarySteps())
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one cancel-distribution scanner is hosted.
        val scanner = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments
            .filterIsInstance<CancelDistributionScannerScreen>().single()
        // scanFlow becomes non-null once the camera is bound, and the tests call its onBarcode
        // straight after this returns.
        waitUntil(5_000) { scanner.scanFlow != null }
        return scanner
    }
}
