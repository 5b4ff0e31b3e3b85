/*
 * Runs the receive tab of the send-receive flow end to end against a backend started for the test.
 * The test signs in, opens the tile, switches the pager to its third page and accepts the row
 * showing BOX-0004. It then checks that the receive list has emptied and that the box now shows on
 * the first page. Each list is fetched again through a lambda on every read, so each check sees
 * the view the pager's fragment holds at that moment.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvenix.wfppit.openHomeTile
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFCardsPagerAdapter
import pl.velvenix.wfppit.waitUntil

/**
 * A Quetzaltenango office user receives the box Guatemala City handed over (BOX-0004) and accepts it.
 */
@RunWith(RobolectricTestRunner::class)
class SRFReceiveCardsScreenTest {

    /**
     * JUnit makes a new instance of the class for each test method, so each test starts its own
     * backend here and stops it in stop().
     */
    private val backend = startBackend()

    @Before
    fun signIn() = runBlocking {
        // Device preparation comes first, and pointSessionAt comes before signInAs, so the sign-in
        // goes to this test's backend.
        prepareDevice()
        pointSessionAt(backend)
        signInAs("juan.perez@example.org", "juan-pass")
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aBoxHandedToTheOfficeIsReceivedAndAcceptedIntoTheCardsHeld() {
        val main = openHomeTile(R.id.srfBtn)
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        // Page 2 is the receive list and page 0 is the cards held, as the checks below rely on.
        pager.currentItem = 2
        // Goes through the adapter's fragments list instead of searching the activity, because
        // several pages each have their own itemsRecyclerView.
        val list = { (pager.adapter as SRFCardsPagerAdapter).fragments[2].requireView().findViewById<ViewGroup>(R.id.itemsRecyclerView) }
        // Waits for the rows to load before the tab title is read, because the count in the title
        // only matters once the list has arrived.
        waitUntil(5_000, moveClock = false) { "BOX-0004" in texts(list()) }
        // The receive tab's title carries the count of boxes waiting for the office.
        assertEquals("Receive (1)", main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(2)?.text)

        // Only rows currently laid out are searched, and single() fails if no row, or more than
        // one row, shows BOX-0004.
        val row = (0 until list().childCount).map { list().getChildAt(it) }.single { "BOX-0004" in texts(it) }
        row.findViewById<View>(R.id.acceptBtn).performClick()
        // The row leaves only after the accept has gone through, so the test waits for it rather
        // than checking at once.
        waitUntil(5_000, moveClock = false) { "BOX-0004" !in texts(list()) }
        assertTrue("BOX-0004" !in texts(list()))
        // The emptied list says so (the receive screen's load-state handler).
        val empty = { (pager.adapter as SRFCardsPagerAdapter).fragments[2].requireView().findViewById<View>(R.id.emptyView) }
        // The empty view is a separate view from the list, so it gets its own wait.
        waitUntil(5_000, moveClock = false) { empty().visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty().visibility)

        // Switching to page 0 lets the cards-held list load, and the accepted box should now
        // appear there.
        pager.currentItem = 0
        val held = { (pager.adapter as SRFCardsPagerAdapter).fragments[0].requireView().findViewById<ViewGroup>(R.id.itemsRecyclerView) }
        waitUntil(5_000, moveClock = false) { "BOX-0004" in texts(held()) }
        assertTrue("BOX-0004" in texts(held()))
    }
}
