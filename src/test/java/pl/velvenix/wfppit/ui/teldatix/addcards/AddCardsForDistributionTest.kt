/*
 * Puts BOX-0002 out for distribution at the signed-in site. The test signs in, syncs and confirms
 * the card is not yet stored locally. It then opens the cards tab and the add-cards scanner, types
 * the number, finishes scanning and taps add on the screen the scanner leads to. A later sync then
 * stores the card in the for-distribution tab. db and sync are getters over the app component's
 * providers, so each use asks the provider again.
 */
package pl.velvenix.wfppit.ui.teldatix.addcards

import android.os.Looper
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAsAnaAtHerSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.ui.teldatix.addcards.scanner.AddCardsForDistributionScannerScreen
import pl.velvenix.wfppit.waitUntil
import pl.velvenix.wfppit.flashOnLightsTheTorch

/**
 * Guatemala's ana puts her office's box BOX-0002 out for distribution at her site from the cards
 * tab: its number typed into the add-cards scanner, which hands the box to the add screen.
 */
@RunWith(RobolectricTestRunner::class)
class AddCardsForDistributionTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * The database is closed in stop(), and this happens before the backend is stopped.
     */
    private val db get() = app.appComponent.pit2DatabaseProvider.get()
    private val sync get() = app.appComponent.countrySyncProvider.get()

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    @Test
    fun aBoxAddedFromTheCardsTabWaitsForDistributionAtTheSite() {
        // The class has no @Before, so device preparation, sign-in and the first sync all run
        // inside the test in this order.
        prepareDevice()
        runBlocking {
            signInAsAnaAtHerSite(backend)
            sync.synchronize(isUserInitiatedSync = true, method = false)
        }
        // The card must be unknown locally before the flow runs, so its later presence can only
        // come from the add flow and the sync.
        assertNull(runBlocking { db.boxTabDao().getItemByBarcode("4000000000000003") })
        // setup() drives the activity through create, start and resume; the idle that follows runs
        // the work those steps posted.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Selecting the cards item switches screens through a posted transaction, which the
        // following idle runs.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_cards
        shadowOf(Looper.getMainLooper()).idle()

        main.findViewById<View>(R.id.addCardsBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one add-cards scanner fragment is hosted.
        val scanner = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments
            .filterIsInstance<AddCardsForDistributionScannerScreen>().single()
        flashOnLightsTheTorch(scanner.requireView())
        typeInto(scanner.requireView(), "enterNumber", "BOX-0002")
        val shown = composeRoot(scanner.requireView())!!
        clickComposeText(shown, "OK")
        // These waits use the default moveClock, so the scanner's compose frames can show "Done
        // scanning".
        waitUntil(5_000) { "Done scanning" in composeTexts(shown) }
        clickComposeText(shown, "Done scanning")
        // Searches every text under the root view that holds addBtn, so the card number may appear
        // anywhere on the add screen.
        waitUntil(5_000) { "4000000000000003" in texts(main.findViewById<View>(R.id.addBtn).rootView) }
        // The receive-handover button must be hidden on this add screen.
        assertEquals(View.GONE, main.findViewById<View>(R.id.receiveHandoverBtn).visibility)
        main.findViewById<View>(R.id.addBtn).performClick()
        waitUntil(5_000, moveClock = false) { main.getNavController().currentDestination?.id == R.id.distributionCardsScreen }
        assertEquals(R.id.distributionCardsScreen, main.getNavController().currentDestination?.id)

        // The stand-in now has the box at ana's site: the next sync brings it to the for-distribution tab.
        runBlocking { sync.synchronize(isUserInitiatedSync = false, method = false) }
        // The !! fails if the sync did not store the card at all; if it did, its tab must be
        // FOR_DISTRIBUTION.
        assertEquals(BoxTabEntity.FOR_DISTRIBUTION, runBlocking { db.boxTabDao().getItemByBarcode("4000000000000003")!!.boxTab })
    }
}
