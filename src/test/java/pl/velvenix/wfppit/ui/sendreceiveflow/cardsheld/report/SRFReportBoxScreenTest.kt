/*
 * Covers reporting a box from the receive tab, signed in as the receiving office's user. The
 * helper opens the send-and-receive tile, switches the pager to its third page, waits for BOX-0004
 * and taps that row's deny button, which opens the report screen. One test submits a description
 * and checks that the flow returns to the tabs with nothing left to receive. The other stops the
 * backend before submitting and checks that the error shows and the screen stays.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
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
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.openHomeTile
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsScreen
import pl.velvenix.wfppit.waitUntil

/**
 * Quetzaltenango (juan) reports the box handed to the office, BOX-0004, as lost from the receive tab.
 */
@RunWith(RobolectricTestRunner::class)
class SRFReportBoxScreenTest {

    private val backend = startBackend()

    @Before
    fun signIn() = runBlocking {
        prepareDevice()
        pointSessionAt(backend)
        signInAs("juan.perez@example.org", "juan-pass")
    }

    @After
    fun stop() = backend.stop()

    /**
     * Set by openReportOfTheReceivedBox and read by receiveList, so that helper must run first in
     * each test.
     */
    private lateinit var main: MainActivity

    // Looked up anew, as the tabs are built again on coming back.
    private fun receiveList(): ViewGroup {
        // Takes the single fragment in the nav host, which is the tabs screen, and from its child
        // fragments the receive tab. single fails if either count is not exactly one.
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.single()
        return host.childFragmentManager.fragments.filterIsInstance<SRFReceiveCardsScreen>().single().requireView().findViewById(R.id.itemsRecyclerView)
    }

    /** Opens the receive tab and the report of BOX-0004 from its row. */
    private fun openReportOfTheReceivedBox() {
        main = openHomeTile(R.id.srfBtn)
        // Page index 2 is the receive tab; the tab title read later uses the same index.
        main.findViewById<ViewPager>(R.id.viewPager).currentItem = 2
        waitUntil(5_000, moveClock = false) { "BOX-0004" in texts(receiveList()) }
        // receiveList is called again for each child, so every lookup reads the current view tree.
        val row = (0 until receiveList().childCount).map { receiveList().getChildAt(it) }.single { "BOX-0004" in texts(it) }
        row.findViewById<View>(R.id.denyBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aBoxReportedLostLeavesTheOffice() {
        openReportOfTheReceivedBox()
        assertEquals(R.id.srfReportBoxScreen, main.getNavController().currentDestination?.id)
        assertEquals(listOf("Report box as lost"), texts(main.findViewById(R.id.toolbarTitle)))
        assertTrue("BOX-0004" in texts(main.findViewById(R.id.boxDetails)))

        main.findViewById<EditText>(R.id.description).setText("Not in the delivery")
        main.findViewById<View>(R.id.reportBtn).performClick()
        waitUntil(5_000, moveClock = false) { main.getNavController().currentDestination?.id == R.id.srfCardsScreen }
        assertEquals(R.id.srfCardsScreen, main.getNavController().currentDestination?.id)
        // The lists and counts load again: nothing is left for the office to receive.
        val receiveTab = { main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)?.text }
        // The count in the tab title is polled rather than the list itself, because the title
        // changes once the counts load again. Here it must fall to 0.
        waitUntil(5_000, moveClock = false) { receiveTab() == "Receive (0)" }
        assertEquals("Receive (0)", receiveTab())
        main.findViewById<ViewPager>(R.id.viewPager).currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("BOX-0004" !in texts(receiveList()))
    }

    @Test
    fun aReportTheServerCannotTakeShowsTheErrorAndStays() {
        openReportOfTheReceivedBox()
        // Stopped after the report screen has opened, so only the submit request fails.
        backend.stop()
        main.findViewById<View>(R.id.reportBtn).performClick()
        val error = RuntimeEnvironment.getApplication().getString(R.string.something_went_wrong)
        waitUntil(5_000) { error in texts(main.window.decorView) }
        assertTrue(error in texts(main.window.decorView))
        assertEquals(R.id.srfReportBoxScreen, main.getNavController().currentDestination?.id)
    }
}
