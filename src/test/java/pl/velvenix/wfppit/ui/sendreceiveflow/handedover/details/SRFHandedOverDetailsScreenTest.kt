/*
 * Opens a handed-over box's details. After sign-in the test opens the send-and-receive tile,
 * selects pager page 1, waits for BOX-0004 in that page's list, clicks the row and flushes the
 * main looper. It then checks the destination, waits for the box's card number in the card list
 * and checks the box header.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handedover.details

import android.os.Looper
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
import org.robolectric.Shadows.shadowOf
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
 * Guatemala City (ana) opens the box it handed over to Quetzaltenango, BOX-0004.
 */
@RunWith(RobolectricTestRunner::class)
class SRFHandedOverDetailsScreenTest {

    private val backend = startBackend()

    @Before
    fun signIn() = runBlocking {
        prepareDevice()
        pointSessionAt(backend)
        signInAs("ana.lopez@example.org", "ana-pass")
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theBoxHandedOverShowsTheCardsTheServerHoldsInIt() {
        val main = openHomeTile(R.id.srfBtn)
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        pager.currentItem = 1
        // The page's fragment comes from the pager adapter. Its recycler is captured once, because
        // nothing navigates before the row is clicked.
        val list = (pager.adapter as SRFCardsPagerAdapter).fragments[1].requireView().findViewById<ViewGroup>(R.id.itemsRecyclerView)
        waitUntil(5_000, moveClock = false) { "BOX-0004" in texts(list) }
        (0 until list.childCount).map { list.getChildAt(it) }.single { "BOX-0004" in texts(it) }.performClick()
        // Runs the queued navigation, so the destination check below sees the details screen.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.srfHandedOverDetailsScreen, main.getNavController().currentDestination?.id)
        // This screen's card list uses customRecyclerView, not the itemsRecyclerView that the tabs
        // use.
        waitUntil(5_000, moveClock = false) { "4000000000000005" in texts(main.findViewById(R.id.customRecyclerView)) }
        assertTrue("4000000000000005" in texts(main.findViewById(R.id.customRecyclerView)))
        assertTrue("BOX-0004" in texts(main.findViewById(R.id.boxDetails)))
    }
}
