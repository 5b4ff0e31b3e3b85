/*
 * Robolectric tests for the pit-2 card return. Each test prepares the device, signs in against a
 * fresh backend and runs a sync. openScanner then builds MainActivity, selects the cards tab and
 * navigates to the return flow graph, and scanner fetches the ReturnScannerScreen under the nav
 * host. The first test types a card, confirms the dialog, picks the first office and returns the
 * card; it then checks that the database marks it RETURNED and walks to the box and item detail
 * screens, using the box number and office id read back from the database. The second test types a
 * code the device doesn't hold and checks the not-found message.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2

import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.shadows.ShadowDialog
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.flashOnLightsTheTorch
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAsAnaAtHerSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections
import pl.velvenix.wfppit.waitUntil
import org.junit.Assert.assertTrue
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerScreen
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.clickComposeText

/**
 * The pit-2 return: ana types a card of her site into the return scanner, confirms it, returns it to her office
 * from the office choice the scanner hands it to, then opens the box it was returned in and the card's details. No preset
 * turns pit-2 on, so the flow opens as the pit-2 returned tab's return button opens it, and the box
 * as that tab's box click opens it (ShowBoxDetailsScreen).
 */
@RunWith(RobolectricTestRunner::class)
class Pit2ReturnTest {

    /**
     * A new backend per test, since JUnit creates a fresh instance for each test method; stop ends
     * it.
     */
    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * Getters, so each access goes through the provider; db is closed after each test and sync is
     * called inside runBlocking.
     */
    private val db get() = app.appComponent.pit2DatabaseProvider.get()
    private val sync get() = app.appComponent.countrySyncProvider.get()

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    @Test
    fun aCardReturnedToAnOfficeShowsInItsBox() {
        // Device setup, sign-in and sync all finish before the activity is built, so MainActivity
        // starts with a session and synced data.
        prepareDevice()
        runBlocking {
            signInAsAnaAtHerSite(backend)
            // Inside runBlocking, so the sync has ended before the activity is built.
            sync.synchronize(isUserInitiatedSync = true, method = false)
        }
        val main = openScanner()
        val scanner = scanner(main)
        // The flash buttons (simcards' ScreenContentLambda's default case).
        flashOnLightsTheTorch(scanner.requireView())
        typeInto(scanner.requireView(), "enterNumber", "4000000000000001")
        val shown = composeRoot(scanner.requireView())!!
        clickComposeText(shown, "OK")
        // A bank card while the session returns bank cards and PINs: it joins once confirmed.
        waitUntil(5_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmBtn).performClick()
        // The test waits for Done scanning before clicking it, and then waits for the card to be
        // listed on the next screen.
        waitUntil(5_000) { "Done scanning" in composeTexts(shown) }
        clickComposeText(shown, "Done scanning")
        waitUntil(5_000, moveClock = false) { "4000000000000001" in texts(main.findViewById(R.id.itemsRecyclerView)) }
        val offices = main.findViewById<AutoCompleteTextView>(R.id.officesSpinner)
        // The click listener is called directly with position 0, as a tap on the first dropdown
        // entry would; the parent argument is null and the view is the field itself.
        offices.onItemClickListener.onItemClick(null, offices, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // The first office offered is expected to be Guatemala City.
        assertEquals("Guatemala City", offices.text.toString())
        main.findViewById<View>(R.id.returnBtn).performClick()
        waitUntil(5_000, moveClock = false) { main.getNavController().currentDestination?.id == R.id.distributionCardsScreen }

        // The card is read back from the pit-2 database; the !! fails the test if no row has that
        // barcode.
        val returned = runBlocking { db.boxTabDao().getItemByBarcode("4000000000000001")!! }
        assertEquals(BoxTabEntity.RETURNED, returned.boxTab)

        // The box number and the office id stored on the returned row are the arguments this box
        // details destination takes; toOfficeId is nullable, so the !! also asserts that an office
        // was recorded.
        main.getNavController().navigate(TeldaTixDirections.ShowBoxDetailsScreen(returned.boxNumber, returned.toOfficeId!!))
        waitUntil(5_000) { main.findViewById<View>(R.id.boxNumber) != null && "4000000000000001" in texts(main.findViewById(R.id.itemsRecyclerView)) }
        assertEquals(returned.boxNumber, main.findViewById<TextView>(R.id.boxNumber).text.toString())
        // A quantity of 1 shows that the box holds just this card.
        assertEquals("1", main.findViewById<TextView>(R.id.itemsQuantity).text.toString())

        // The card's row opens its details.
        main.findViewById<RecyclerView>(R.id.itemsRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The wait ends once a boxNo view exists, and the destination is then checked to be the
        // item details screen.
        waitUntil(5_000) { main.findViewById<View>(R.id.boxNo) != null }
        assertEquals(R.id.itemDetailsScreen, main.getNavController().currentDestination?.id)
        assertEquals("4000000000000001", main.findViewById<TextView>(R.id.cardNumber).text.toString())
        assertEquals(returned.boxNumber, main.findViewById<TextView>(R.id.boxNo).text.toString())
    }

    @Test
    fun aCodeNotOnTheDeviceIsNotTakenForReturn() {
        prepareDevice()
        runBlocking {
            signInAsAnaAtHerSite(backend)
            sync.synchronize(isUserInitiatedSync = true, method = false)
        }
        val main = openScanner()
        val scanner = scanner(main)
        // A code that no synced row holds.
        typeInto(scanner.requireView(), "enterNumber", "4999999999999999")
        val shown = composeRoot(scanner.requireView())!!
        clickComposeText(shown, "OK")
        // The message is searched in all the texts of the window's views; the scanner must not
        // have gained the Done scanning action.
        waitUntil(5_000) { "Payment instrument not found" in texts(main.window.decorView) }
        assertTrue("Done scanning" !in composeTexts(shown))
    }

    /** The return flow opened as the pit-2 returned tab's return button opens it. */
    private fun openScanner(): MainActivity {
        // setup() takes the activity through its lifecycle up to resumed; the looper is idled
        // after each step so fragment transactions and navigation settle before the next one.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The cards tab is selected before the return flow graph is navigated to.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_cards
        shadowOf(Looper.getMainLooper()).idle()
        main.getNavController().navigate(R.id.return_item_flow_navigation)
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /**
     * single() fails if the nav host holds no ReturnScannerScreen or more than one.
     */
    private fun scanner(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!
        .childFragmentManager.fragments.filterIsInstance<ReturnScannerScreen>().single()
}
