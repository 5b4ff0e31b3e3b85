/*
 * Opens BOX-0004 from the receive tab into its details screen. From there the box is either
 * accepted with the toolbar action or left with the bar's navigation button. openTheBoxReceived is
 * the shared path: switch to page 2, tap the row's details view, idle, check the destination and
 * wait for the card number in the details list. Both tests run against their own backend and sign
 * in the same way.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.details

import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
import org.robolectric.Shadows.shadowOf
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.openHomeTile
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFCardsScreen
import pl.velvenix.wfppit.waitUntil

/**
 * Quetzaltenango (juan) opens the box handed over to the office, BOX-0004, from the receive tab and
 * accepts it from there.
 */
@RunWith(RobolectricTestRunner::class)
class SRFReceiveCardsDetailsScreenTest {

    private val backend = startBackend()

    @Before
    fun signIn() = runBlocking {
        prepareDevice()
        pointSessionAt(backend)
        signInAs("juan.perez@example.org", "juan-pass")
    }

    @After
    fun stop() = backend.stop()

    /** Opens BOX-0004 from the receive tab and waits for its card. */
    private fun openTheBoxReceived(): MainActivity {
        // Receive list and details are reached through SRFCardsScreen's child fragments, so index
        // 2 must be the receive page there.
        val main = openHomeTile(R.id.srfBtn)
        main.findViewById<ViewPager>(R.id.viewPager).currentItem = 2
        // The cast fails unless the host's single fragment is SRFCardsScreen.
        val host = { main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments.single() as SRFCardsScreen }
        val receive = { host().childFragmentManager.fragments[2].requireView().findViewById<ViewGroup>(R.id.itemsRecyclerView) }
        waitUntil(5_000, moveClock = false) { "BOX-0004" in texts(receive()) }
        // single() fails if no laid-out row, or more than one, shows BOX-0004.
        val row = (0 until receive().childCount).map { receive().getChildAt(it) }.single { "BOX-0004" in texts(it) }
        row.findViewById<View>(R.id.boxDetails).performClick()
        // Idling runs the navigation posted by the click before the destination is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.srfReceiveCardsDetailsScreen, main.getNavController().currentDestination?.id)
        // The details list loads after navigation, so the test waits for the card number to appear
        // in customRecyclerView.
        waitUntil(5_000, moveClock = false) { "4000000000000005" in texts(main.findViewById(R.id.customRecyclerView)) }
        return main
    }

    @Test
    fun theBoxReceivedShowsItsCardsAndIsAcceptedFromThere() {
        val main = openTheBoxReceived()
        assertTrue("4000000000000005" in texts(main.findViewById(R.id.customRecyclerView)))

        // The toolbar action accepts the box and leads back to the tabs.
        main.findViewById<View>(R.id.toolbarAction).performClick()
        waitUntil(5_000, moveClock = false) { main.getNavController().currentDestination?.id == R.id.srfCardsScreen }
        // The counts load again: nothing is left for the office to receive.
        val receiveTab = { main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)?.text }
        // The title count drops to 0 only after the counts reload, so it is waited for and then
        // asserted.
        waitUntil(5_000, moveClock = false) { receiveTab() == "Receive (0)" }
        assertEquals("Receive (0)", receiveTab())
    }

    @Test
    fun leavingTheBoxByTheBarsBackDropsItsCards() {
        val main = openTheBoxReceived()
        val details = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments
            .filterIsInstance<SRFReceiveCardsDetailsScreen>().single()
        // binding is non-null while the details view exists. The bar's navigation button is the
        // child whose contentDescription equals the toolbar's navigationContentDescription, and
        // single() fails unless exactly one child matches.
        val bar = details.binding!!.toolbarDetails.toolbar
        (0 until bar.childCount).map { bar.getChildAt(it) }.single { it.contentDescription == bar.navigationContentDescription }.performClick()
        waitUntil(5_000, moveClock = false) { main.getNavController().currentDestination?.id == R.id.srfCardsScreen }
        // details is still referenced after leaving, so its view model shows the received items
        // were cleared on the way out.
        assertEquals(emptyList<Any>(), details.vm.value.receivedItems)
    }
}
