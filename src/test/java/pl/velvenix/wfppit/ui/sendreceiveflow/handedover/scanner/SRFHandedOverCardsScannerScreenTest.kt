/*
 * Tests the hand-over scanner, reached by navigating to its action with the chosen box passed
 * under the srf_chosen_box_key argument. openScanner navigates, waits for the destination and for
 * the text "Box BOX-0004" in the Compose content, then returns the fragment. One test types the
 * box number and checks that one match is found. The other turns NFC on and checks that reader
 * mode is off after the activity is paused, stopped and resumed.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner

import android.Manifest
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Looper
import androidx.core.os.bundleOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.openHomeTile
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.tapTile
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.waitUntil

/**
 * Guatemala City (ana) opens the scanner of the box it handed over, BOX-0004, and finds the box by
 * its number. The scanner is opened as a handed-over row's accept does (HandedOverBoxAdapter, the
 * rows of the old endpoints, whose list stays empty here, through its pop-up's accept).
 */
@RunWith(RobolectricTestRunner::class)
class SRFHandedOverCardsScannerScreenTest {

    private val backend = startBackend()

    @Before
    fun signIn() = runBlocking {
        prepareDevice()
        // Camera permission is granted up front, before sign-in and before any scanner screen is
        // created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        pointSessionAt(backend)
        signInAs("ana.lopez@example.org", "ana-pass")
    }

    @After
    fun stop() = backend.stop()

    /** The scanner opened over the cards tabs for BOX-0004, its box shown. */
    private fun openScanner(main: MainActivity = openHomeTile(R.id.srfBtn)): SRFHandedOverCardsScannerScreen {
        // Opens the scanner through the action and a bundle instead of tapping a row, as the class
        // comment describes.
        main.getNavController().navigate(R.id.showSRFHandedOverCardsScannerScreen, bundleOf("srf_chosen_box_key" to "BOX-0004"))
        waitUntil(5_000) { main.getNavController().currentDestination?.id == R.id.srfHandedOverCardsScannerScreen }
        assertEquals(R.id.srfHandedOverCardsScannerScreen, main.getNavController().currentDestination?.id)

        // The scanner is the single fragment of its type in the nav host; single fails otherwise.
        val screen = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments
            .filterIsInstance<SRFHandedOverCardsScannerScreen>().single()
        waitUntil(5_000) { "Box BOX-0004" in composeTexts(composeRoot(screen.requireView())!!) }
        return screen
    }

    @Test
    fun theHandedOverBoxOfTheRowIsFoundByItsNumber() {
        val screen = openScanner()
        // The Compose root is read once and reused for the OK tap and the result check.
        val shown = composeRoot(screen.requireView())!!
        typeInto(screen.requireView(), "enterNumber", "BOX-0004")
        clickComposeText(shown, "OK")
        waitUntil(5_000) { "Found: 1" in composeTexts(shown) }
        assertTrue("Found: 1" in composeTexts(shown))
    }

    @Test
    fun nfcReadingStaysOffInCameraModeWhenTheAppComesBack() {
        // NFC is declared as a system feature and its hardware is marked present before the
        // activity is built, so the device reports NFC from the start.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        activity.get().tapTile(R.id.srfBtn)
        openScanner(activity.get())
        val adapter = NfcAdapter.getDefaultAdapter(activity.get())
        // The adapter is enabled only after the scanner is open. The pause, stop, start and resume
        // below replay the app going away and coming back.
        shadowOf(adapter).setEnabled(true)
        activity.pause().stop()
        activity.start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!shadowOf(adapter).isInReaderMode)
    }
}
