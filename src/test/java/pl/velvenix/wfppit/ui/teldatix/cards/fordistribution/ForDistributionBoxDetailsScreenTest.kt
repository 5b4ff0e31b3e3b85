/*
 * Opens the details screen of BOX-0001 by navigating with a Box argument, after @Before has signed
 * in and synced. openBox returns the activity together with the list's PaymentCardAdapter, once
 * that adapter has rows. The first test checks the two cards and that tapping a row opens the card
 * screen. The second test stores a distribution record and syncs again before opening, so the
 * distributed card is gone from the list.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.distribution.model2.DistributionEntity
import app.ui.adapters.PaymentCardAdapter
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
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAsAnaAtHerSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections
import pl.velvenix.wfppit.waitUntil

/**
 * A Guatemala user at a site opens a box of the synchronised cards waiting for distribution.
 */
@RunWith(RobolectricTestRunner::class)
class ForDistributionBoxDetailsScreenTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val db get() = app.appComponent.pit2DatabaseProvider.get()
    /**
     * The Box carries an empty card list, so the cards the screen shows come from what the screen
     * loads, not from this argument.
     */
    private val box = Box("BOX-0001", "BOX-0001", null, DistributionBoxTab.FOR_DISTRIBUTION, emptyList(), null, null, null, null)

    @Before
    fun signInAndSync() = runBlocking {
        prepareDevice()
        signInAsAnaAtHerSite(backend)
        // The sync runs after sign-in, so the site's cards are stored before any test opens the
        // box.
        app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = true, method = false)
    }

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    /** Opens the box from the running main shell and waits for its list. */
    private fun openBox(): Pair<MainActivity, PaymentCardAdapter> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The directions object carries box as the screen's argument; the idle after it runs the
        // navigation.
        main.getNavController().navigate(TeldaTixDirections.ShowForDistributionBoxDetailsScreen(box))
        shadowOf(Looper.getMainLooper()).idle()
        val list = main.findViewById<RecyclerView>(R.id.itemsRecyclerView)
        // The adapter fills in after navigation, so the test waits for rows before reading
        // currentList.
        waitUntil(5_000, moveClock = false) { (list.adapter as PaymentCardAdapter).itemCount > 0 }
        return main to list.adapter as PaymentCardAdapter
    }

    @Test
    fun theBoxListsItsCardsAndATapOpensTheCard() {
        val (main, adapter) = openBox()

        assertEquals(R.id.forDistributionBoxDetailsScreen, main.getNavController().currentDestination?.id)
        // The two cards must be listed in this order.
        assertEquals(listOf("4000000000000001", "4000000000000002"), adapter.currentList.map { it.barcode })
        // The !! fails if the first row has not been laid out.
        main.findViewById<RecyclerView>(R.id.itemsRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.cardDetailsScreen, main.getNavController().currentDestination?.id)
    }

    @Test
    fun aDistributedCardLeavesTheBoxsForDistributionList() {
        runBlocking {
            db.distributionDao().insertDistribution(
                DistributionEntity(null, "4000000000000001", "b-1", "hh-1", "2024-03-02T10:00:00Z", "u-1", "gt-site-1"))
            // This second sync runs after the local record is stored and before the box opens.
            app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = false, method = false)
        }

        // Only the undistributed card 4000000000000002 must remain listed.
        assertEquals(listOf("4000000000000002"), openBox().second.currentList.map { it.barcode })
    }
}
