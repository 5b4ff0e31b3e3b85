/*
 * Tests cancelling a hand-over from the handed-over tab. cancelTheHandOver opens the tile,
 * switches to pager page 1, waits for BOX-0004, taps its cancel button, runs an optional hook and
 * then presses confirm on the latest dialog. The first test checks that the box leaves this tab
 * and appears in the cards-held tab. The second uses the hook to stop the backend, so the cancel
 * request fails.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handedover

import android.os.Looper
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.main.MainActivity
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
 * A Guatemala City office user taps send and receive on the home grid, opens the boxes the office
 * handed over (BOX-0004, to Quetzaltenango) and cancels the hand-over.
 */
@RunWith(RobolectricTestRunner::class)
class SRFHandedOverScreenTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication

    @Before
    fun signIn() = runBlocking {
        prepareDevice()
        pointSessionAt(backend)
        signInAs("ana.lopez@example.org", "ana-pass")
    }

    @After
    fun stop() = backend.stop()

    /** The view of the send-and-receive tab at this position. */
    private fun tab(main: MainActivity, position: Int): View {
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        // Reads the fragment at this position from the pager adapter. requireView throws if that
        // page's view has not been created yet.
        return (pager.adapter as SRFCardsPagerAdapter).fragments[position].requireView()
    }

    /** Opens the handed-over tab, waits for BOX-0004 and confirms the cancel of its hand-over. */
    private fun cancelTheHandOver(beforeConfirming: () -> Unit = {}): MainActivity {
        val main = openHomeTile(R.id.srfBtn)
        assertEquals(R.id.srfCardsScreen, main.getNavController().currentDestination?.id)
        main.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        // A lambda, so each call reads the recycler from the current page view instead of keeping
        // one reference.
        val list = { tab(main, 1).findViewById<ViewGroup>(R.id.itemsRecyclerView) }
        waitUntil(10_000) { "BOX-0004" in texts(list()) }

        val row = (0 until list().childCount).map { list().getChildAt(it) }.single { "BOX-0004" in texts(it) }
        row.findViewById<View>(R.id.cancelHandOverBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The hook runs after the dialog is shown but before confirm, so a stopped backend affects
        // only the cancel request.
        beforeConfirming()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmBtn).performClick()
        return main
    }

    @Test
    fun aCancelledHandOverLeavesTheListAndTheBoxIsHeldAgain() {
        val main = cancelTheHandOver()
        // The empty message turning visible marks that the list has reloaded without the box.
        waitUntil(10_000) { tab(main, 1).findViewById<View>(R.id.emptyListMessage).visibility == View.VISIBLE }
        assertTrue("BOX-0004" !in texts(tab(main, 1).findViewById(R.id.itemsRecyclerView)))

        // The cards-held tab loads again and holds the box.
        waitUntil(10_000) { "BOX-0004" in texts(tab(main, 0).findViewById(R.id.itemsRecyclerView)) }
        // Tab 0 is the cards-held tab; it is checked only after tab 1 has settled.
        assertTrue("BOX-0004" in texts(tab(main, 0).findViewById(R.id.itemsRecyclerView)))
    }

    @Test
    fun aCancelTheServerCannotTakeShowsTheErrorAndKeepsTheBox() {
        val error = app.getString(R.string.something_went_wrong)
        // The list has loaded; then the server is gone.
        val main = cancelTheHandOver { backend.stop() }
        waitUntil(10_000) { error in texts(main.window.decorView) }

        assertTrue(error in texts(main.window.decorView))
        // The row stays and the loader overlay is hidden again, so a failed cancel leaves the list
        // as it was.
        assertTrue("BOX-0004" in texts(tab(main, 1).findViewById(R.id.itemsRecyclerView)))
        assertEquals(View.GONE, tab(main, 1).findViewById<View>(R.id.loaderOverlay).visibility)
    }
}
