/*
 * Robolectric tests for the return screen. openReturnWithCard prepares the device, signs in, syncs
 * and reads card 4000000000000001 from the pit-2 database. It then builds MainActivity on the
 * cards tab and navigates to the return screen, passing that card as a payment instrument in a
 * one-element list under pis_to_return. The first test picks the first office and confirms, then
 * empties the local items and syncs again until the server sends the card back as RETURNED. The
 * second confirms with no office chosen and checks that the screen stays and the card is still for
 * distribution.
 */
package pl.velvenix.wfppit.ui.teldatix.returncards

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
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
import pl.velvenix.wfppit.domain.interactors.box.toPaymentInstrument
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAsAnaAtHerSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.waitUntil
import pl.velvenix.wfppit.ui.common.customviews.InstantAutoCompleteTextView

/**
 * Guatemala's ana returns a card of her site's BOX-0001 to her office. The card comes to the return
 * screen as the returned tab's scanner hands it on (pis_to_return).
 */
@RunWith(RobolectricTestRunner::class)
class ReturnCardsScreenTest {

    /**
     * A new backend per test, since JUnit creates a fresh instance for each test method; stop ends
     * it.
     */
    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * Getters, so each access goes back to the provider; db is the pit-2 database that stop
     * closes.
     */
    private val db get() = app.appComponent.pit2DatabaseProvider.get()
    private val sync get() = app.appComponent.countrySyncProvider.get()

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    @Test
    fun aReturnedCardReachesTheServerAndMovesToTheReturnedTab() {
        val main = openReturnWithCard()
        val offices = main.findViewById<InstantAutoCompleteTextView>(R.id.officesSpinner)
        // Calling the listener with position 0 picks the first office, as a tap on the first
        // dropdown entry would.
        offices.onItemClickListener.onItemClick(null, offices, 0, 0)
        assertEquals("Guatemala City", offices.text.toString())
        main.findViewById<View>(R.id.returnBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The return button opens a confirmation dialog, and its OK confirms the return.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okBtn).performClick()
        waitUntil(5_000, moveClock = false) { main.getNavController().currentDestination?.id == R.id.distributionCardsScreen }

        // Locally, the card's tab is RETURNED before any further sync.
        assertEquals(BoxTabEntity.RETURNED, runBlocking { db.boxTabDao().getItemByBarcode("4000000000000001")!!.boxTab })
        // What the server keeps: the card comes back returned in a sync from scratch.
        waitUntil(5_000, moveClock = false) {
            // Each poll empties the local item table and then syncs, so a RETURNED tab can only
            // come from the synced data; polling goes on until the server gives the card back as
            // returned.
            runBlocking {
                db.boxTabDao().deleteAll()
                // This sync passes isUserInitiatedSync = false and method = true, unlike the sync
                // at sign-in.
                sync.synchronize(isUserInitiatedSync = false, method = true)
                db.boxTabDao().getItemByBarcode("4000000000000001")?.boxTab == BoxTabEntity.RETURNED
            }
        }
        assertEquals(BoxTabEntity.RETURNED, runBlocking { db.boxTabDao().getItemByBarcode("4000000000000001")!!.boxTab })
        // After the fresh sync, 4000000000000002 is the only barcode left for distribution,
        // because the returned card has left that tab.
        assertEquals(listOf("4000000000000002"), runBlocking { db.boxTabDao().getItemsByBoxTab(BoxTabEntity.FOR_DISTRIBUTION, null) }.map { it.barcode })
    }

    @Test
    fun confirmingWithoutAnOfficeReturnsNothing() {
        val main = openReturnWithCard()
        main.findViewById<View>(R.id.returnBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        // With no office chosen, the dialog counts 1 item and its text ends after "to" with a
        // newline and no office name.
        assertEquals("Confirm returning\n 1 items to\n", dialog.findViewById<TextView>(R.id.infoDialogDescription).text.toString())
        // OK is pressed anyway; the screen stays and the card keeps its FOR_DISTRIBUTION tab.
        dialog.findViewById<View>(R.id.okBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.returnCardsScreen, main.getNavController().currentDestination?.id)
        assertEquals(BoxTabEntity.FOR_DISTRIBUTION, runBlocking { db.boxTabDao().getItemByBarcode("4000000000000001")!!.boxTab })
    }

    /** Signs ana in, syncs her site and opens the return screen with 4000000000000001 handed on to it. */
    private fun openReturnWithCard(): MainActivity {
        prepareDevice()
        runBlocking {
            signInAsAnaAtHerSite(backend)
            sync.synchronize(isUserInitiatedSync = true, method = false)
        }
        // The !! fails the test if the sync brought no row with this barcode.
        val card = runBlocking { db.boxTabDao().getItemByBarcode("4000000000000001")!! }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_cards
        shadowOf(Looper.getMainLooper()).idle()

        // The argument is a one-element list built from the database row by toPaymentInstrument,
        // under the key pis_to_return.
        main.getNavController().navigate(R.id.returnCardsScreen, bundleOf("pis_to_return" to arrayListOf(card.toPaymentInstrument())))
        shadowOf(Looper.getMainLooper()).idle()
        // The wait ends once the card's number is among the list's texts.
        waitUntil(5_000, moveClock = false) { "4000000000000001" in texts(main.findViewById(R.id.itemsRecyclerView)) }
        return main
    }
}
