/*
 * Robolectric tests of connecting a food distribution user's device to a nearby hub. The @Before
 * step signs that user in, grants the launch permissions and opens the disbursement tile. It
 * checks that this lands on the event listing with the connect prompt. Each test then presses
 * Connect, with or without a hub started by hubNearby, and reads the app mesh API's connected
 * devices and the status texts. stop() halts every hub and the app's own mesh API and idles the
 * looper before the backend is stopped.
 */
package pl.velvenix.wfppit.ui.common.screens.mesh

import android.os.Looper
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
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
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.waitUntil
import request.LaunchRequests

/**
 * Chad's halime (food distribution, not the offline manager) connects her device to the manager's
 * hub from the food distribution's start: its mesh info's Connect searches for the hub.
 */
@RunWith(RobolectricTestRunner::class)
class MeshSearchHubDialogTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * Holds every hub built by hubNearby, so that stop() can stop each one.
     */
    private val hubs = mutableListOf<NearbyLowLevelMeshApiImpl>()
    /**
     * Assigned in openTheFoodStart before each test, so every test can use it.
     */
    private lateinit var main: MainActivity

    @Before
    fun openTheFoodStart() {
        prepareDevice()
        pointSessionAt(backend)
        runBlocking { signInAs("halime.abakar@example.org", "halime-pass") }
        shadowOf(app).grantPermissions(*LaunchRequests.input)
        main = openHomeTile(R.id.disbursementDistributionBtn)
        assertEquals(R.id.GarsaTixDistributionEventListingScreen, main.getNavController().currentDestination?.id)
        assertEquals("Connect to nearby devices", main.findViewById<TextView>(R.id.meshStatusText).text.toString())
    }

    @After
    fun stop() {
        hubs.forEach { it.stopAll() }
        app.appComponent.meshApiProvider.get().stopAll()
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
    }

    /** The manager's device nearby running the hub (searching and found). */
    private fun hubNearby() {
        val hub = NearbyLowLevelMeshApiImpl(app, app.appComponent.authSessionSourceProvider.get(), app.appComponent.logRelayProvider.get())
        hubs.add(hub)
        // Discovery starts first; advertising is then started in a coroutine on the main
        // dispatcher.
        hub.startDiscovery()
        CoroutineScope(Dispatchers.Main).launch { hub.startAdvertising() }
    }

    @Test
    fun connectFindsTheManagersHubAndTheStartShowsTheConnection() {
        hubNearby()
        main.findViewById<View>(R.id.meshConnectBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The search dialog closes back to the listing once the hub is found. The wait ends when
        // the listing is the destination again, after at most 3000 ms.
        waitUntil(3000) { main.getNavController().currentDestination?.id == R.id.GarsaTixDistributionEventListingScreen }

        // Exactly one connected device: the hub.
        assertEquals(1, app.appComponent.meshApiProvider.get().connectedDevices.value?.size)
        assertEquals("You're connected to nearby devices", main.findViewById<TextView>(R.id.meshStatusText).text.toString())
        // The devices of one process share its signed-in user, whose name the hub's device gives.
        assertEquals("Manager: halime.abakar@example.org", main.findViewById<TextView>(R.id.meshManagerText).text.toString())
        // Once connected, the Connect button is hidden.
        assertEquals(View.GONE, main.findViewById<View>(R.id.meshConnectBtn).visibility)
    }

    @Test
    fun withNoHubNearbyCancelStopsTheSearch() {
        main.findViewById<View>(R.id.meshConnectBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With no hub around, the search dialog stays open as the destination.
        assertEquals(R.id.meshSearchHubDialog, main.getNavController().currentDestination?.id)

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancelBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.GarsaTixDistributionEventListingScreen, main.getNavController().currentDestination?.id)
        // A hub that starts afterwards is not looked for any more.
        hubNearby()
        shadowOf(Looper.getMainLooper()).idle()
        // Zero connected devices and the unchanged prompt show that the cancelled search did not
        // connect to the hub started afterwards.
        assertEquals(0, app.appComponent.meshApiProvider.get().connectedDevices.value?.size)
        assertEquals("Connect to nearby devices", main.findViewById<TextView>(R.id.meshStatusText).text.toString())
    }
}
