/*
 * Robolectric tests of the mesh hub screen, where extra NearbyLowLevelMeshApiImpl instances built
 * in the same process play the nearby devices. openHub signs in, grants the launch permissions,
 * opens the disbursement tile and presses search, leaving the hub screen as the destination.
 * deviceNearby then starts another instance advertising on the main dispatcher and records it. The
 * tests poll the hub's view model for the listed devices. stop() halts every recorded device and
 * the app's own mesh API before stopping the backend, so no advertising outlives its test.
 */
package pl.velvenix.wfppit.ui.common.screens.mesh

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.main.mesh.NearbyLowLevelMeshApiImpl
import pl.velvenix.wfppit.openHomeTile
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.ui.common.screens.mesh.meshhubscreen.MeshHubScreen
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.waitUntil
import request.LaunchRequests

/**
 * Chad's offline food distribution manager opens the mesh hub from the home grid's disbursement
 * tile; devices nearby (other endpoints of the app's mesh API, advertising) connect to it.
 */
@RunWith(RobolectricTestRunner::class)
class MeshHubScreenTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * Holds every device built by deviceNearby, so that stop() can stop each one.
     */
    private val devices = mutableListOf<NearbyLowLevelMeshApiImpl>()

    @After
    fun stop() {
        devices.forEach { it.stopAll() }
        // The app's own mesh API, which the hub uses, is stopped as well, and the main looper is
        // idled before the backend is stopped.
        app.appComponent.meshApiProvider.get().stopAll()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    private fun openHub(): MainActivity {
        prepareDevice()
        pointSessionAt(backend)
        runBlocking { signInAs("mahamat.idriss@example.org", "mahamat-pass") }
        // The permissions in LaunchRequests.input are granted before the tile is opened.
        shadowOf(app).grantPermissions(*LaunchRequests.input)
        val main = openHomeTile(R.id.disbursementDistributionBtn)
        // Opening the tile must land on the hub's initial screen; the search button there leads on
        // to the hub itself.
        assertEquals(R.id.meshHubInitialScreen, main.getNavController().currentDestination?.id)
        main.findViewById<View>(R.id.searchDevicesBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.meshHubScreen, main.getNavController().currentDestination?.id)
        return main
    }

    private fun deviceNearby(): NearbyLowLevelMeshApiImpl {
        // Built from the app component's auth session source, so it shares the signed-in user; the
        // labels asserted below carry that user's email.
        val device = NearbyLowLevelMeshApiImpl(app, app.appComponent.authSessionSourceProvider.get(), app.appComponent.logRelayProvider.get())
        devices.add(device)
        // Advertising is started in a coroutine on the main dispatcher, so this method returns at
        // once and the waits that follow let it run.
        CoroutineScope(Dispatchers.Main).launch { device.startAdvertising() }
        return device
    }

    /**
     * What the hub lists, read from its view model: the list's diff runs on the adapter's shared
     * background executor, which earlier tests of a full run can leave busy.
     */
    private fun listedDevices(main: MainActivity) = hub(main).vm.dataDevices.value.orEmpty().map { it.label }

    /**
     * The hub is the first MeshHubScreen among the first nav host's child fragments.
     */
    private fun hub(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first().childFragmentManager.fragments
            .filterIsInstance<MeshHubScreen>().first()

    @Test
    fun twoDevicesConnectOnTheHubAndOneReceivesWhatTheOtherSends() {
        val main = openHub()
        val sender = deviceNearby()
        val receiver = deviceNearby()
        val received = mutableListOf<String>()
        receiver.setMessageListener { _, message -> received.add(message) }

        // Each device appears once it connects. Both labels are identical because the two devices
        // share the process's user and the same Build.MODEL.
        waitUntil(3000) { listedDevices(main).size == 2 }
        assertEquals(List(2) { "mahamat.idriss@example.org ${android.os.Build.MODEL}" }, listedDevices(main))

        // The JSON string sent by one device must arrive unchanged at the other device's message
        // listener.
        sender.sendMessage("""{"barcode":"6000000000000001","action":"DISTRIBUTE"}""")
        waitUntil(3000) { received.isNotEmpty() }
        assertEquals(listOf("""{"barcode":"6000000000000001","action":"DISTRIBUTE"}"""), received)
    }

    @Test
    fun homeOnTheHubAsksToDisconnectFirst() {
        val main = openHub()
        deviceNearby()
        waitUntil(3000) { listedDevices(main).size == 1 }
        shadowOf(Looper.getMainLooper()).idle()
        // The total is read after one more idle, so the label has caught up with the view model's
        // single device.
        assertEquals("Total: 1", main.findViewById<TextView>(R.id.totalLabel).text.toString())

        // Home is the tab already selected (a reselection does nothing): the item is handed on as the
        // bottom navigation's listener hands a selected one to the screen's menu listener.
        val home = main.findViewById<BottomNavigationView>(R.id.bottomNavigation).menu.findItem(R.id.menu_home)
        // The call returns false, and the dialog asking to disconnect opens while the destination
        // stays the hub.
        assertEquals(false, hub(main).bottomNavigationObserver.onMenuItemClick(home))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.meshHubScreen, main.getNavController().currentDestination?.id)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Do you want to disconnect?"))
        // Confirming the disconnect takes the user back to the hub's initial screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.meshHubInitialScreen, main.getNavController().currentDestination?.id)
    }

    @Test
    fun aMeshThatDropsShowsTheDisconnectedDialog() {
        val main = openHub()
        val device = deviceNearby()
        waitUntil(3000) { listedDevices(main).size == 1 }

        // Stopping the only nearby device leaves the mesh empty, which must open the disconnected
        // dialog and clear the listed devices.
        device.stopAll()
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.meshDisconnectedDialog }
        assertEquals(R.id.meshDisconnectedDialog, main.getNavController().currentDestination?.id)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("The last device has left the mesh."))
        assertEquals(emptyList<String>(), listedDevices(main))
    }
}
