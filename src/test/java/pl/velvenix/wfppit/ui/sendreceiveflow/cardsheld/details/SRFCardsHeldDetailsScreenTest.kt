/*
 * Drives the box details reached from the cards-held tab. The helper opens the send-and-receive
 * tile, waits for BOX-0002 in the first pager page's list, optionally stops the backend, taps that
 * row and flushes the main looper so navigation completes. One test checks the cards listed, the
 * card's overflow menu and the report screen it opens. The other checks that a failed details load
 * shows the error text.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.openHomeTile
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.ui.common.customviews.BoxItemView
import pl.velvenix.wfppit.ui.common.customviews.CardItemView
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFCardsPagerAdapter
import pl.velvenix.wfppit.waitUntil

/**
 * Guatemala City (ana) opens the box it holds, BOX-0002, from the cards-held tab.
 */
@RunWith(RobolectricTestRunner::class)
class SRFCardsHeldDetailsScreenTest {

    private val backend = startBackend()

    @Before
    fun signIn() = runBlocking {
        prepareDevice()
        pointSessionAt(backend)
        signInAs("ana.lopez@example.org", "ana-pass")
    }

    @After
    fun stop() = backend.stop()

    /** Taps BOX-0002 in the cards-held tab, after the server is gone when told so. */
    private fun openTheHeldBox(serverGone: Boolean = false): MainActivity {
        val main = openHomeTile(R.id.srfBtn)
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        // The first page is read from the adapter's fragments list, fragment 0, and its recycler
        // is held for the rest of the helper.
        val list = (pager.adapter as SRFCardsPagerAdapter).fragments[0].requireView().findViewById<ViewGroup>(R.id.itemsRecyclerView)
        waitUntil(5_000, moveClock = false) { "BOX-0002" in texts(list) }
        // Stopping here, after the list has loaded but before the tap, makes only the details
        // screen's own request fail.
        if (serverGone) backend.stop()
        // Each child of the recycler is cast to BoxItemView. single fails the test if BOX-0002 is
        // on no row or on more than one.
        val row = (0 until list.childCount).map { list.getChildAt(it) as BoxItemView }.single { "BOX-0002" in texts(it) }
        row.binding.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    @Test
    fun theBoxShowsTheCardsTheServerHoldsInIt() {
        val main = openTheHeldBox()
        assertEquals(R.id.srfCardsHeldDetailsScreen, main.getNavController().currentDestination?.id)
        waitUntil(5_000, moveClock = false) { "4000000000000003" in texts(main.findViewById(R.id.itemsRecyclerView)) }
        // Keeps only the texts starting with 4, so labels are ignored and only card numbers are
        // compared. Exactly one card is expected.
        assertEquals(listOf("4000000000000003"), texts(main.findViewById(R.id.itemsRecyclerView)).filter { it.startsWith("4") })
        assertTrue("BOX-0002" in texts(main.findViewById(R.id.boxDetails)))
        // The card's menu offers its reports.
        val list = main.findViewById<ViewGroup>(R.id.itemsRecyclerView)
        (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<CardItemView>().single().binding.moreButton.performClick()
        // The menu opens as a pop-up window outside the activity's view tree, so it is taken as
        // the last view added to the window manager.
        val menu = Shadow.extract<ShadowWindowManagerImpl>(main.windowManager).views.last()
        assertEquals(listOf("Report as lost", "Report as damaged", "Destroy card"), texts(menu))
        // Report as lost opens the card's report, its date the server's.
        ArrayList<View>().also { menu.findViewsWithText(it, "Report as lost", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        waitUntil(5_000) { main.getNavController().currentDestination?.id == R.id.srfReportCardScreen }
        // Only the date part before the separator is checked; the rest of the text is not.
        assertTrue(main.findViewById<TextView>(R.id.cardDate).text.startsWith("01.03.2024 @ "))
    }

    @Test
    fun cardsTheServerCannotGiveShowTheError() {
        val main = openTheHeldBox(serverGone = true)
        val error = RuntimeEnvironment.getApplication().getString(R.string.something_went_wrong)
        waitUntil(5_000) { error in texts(main.window.decorView) }
        assertTrue(error in texts(main.window.decorView))
    }
}
