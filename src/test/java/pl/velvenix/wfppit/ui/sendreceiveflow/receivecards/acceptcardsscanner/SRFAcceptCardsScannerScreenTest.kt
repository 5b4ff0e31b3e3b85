/*
 * Tests the accept scanner opened from the receive tab. One box is accepted by three kinds of
 * input: a typed number, the camera callback and an NFC tag. The tests also cover reader mode
 * across a pause and resume, and a number the server rejects. openScanner must run first, because
 * it sets main, which pager, tab and screens read. doneAndHeld finishes the scan and reads both
 * lists from their paging adapters' snapshots instead of from laid-out rows.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.acceptcardsscanner

import android.Manifest
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.TagTechnology
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.injection.ScannedBarcode
import com.google.mlkit.vision.barcode.common.Barcode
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
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFCardsPagerAdapter
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFCardsScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.SRFCardsHeldScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsScreen
import pl.velvenix.wfppit.waitUntil

/**
 * Quetzaltenango's juan accepts BOX-0004, which Guatemala City handed over, through the accept
 * scanner of the receive tab: typed, read by the camera, or its card's tag read over NFC. Once the
 * scanner is up, the clock moves while waiting, as its screen changes come with frames.
 */
@RunWith(RobolectricTestRunner::class)
class SRFAcceptCardsScannerScreenTest {

    private val backend = startBackend()
    /**
     * Set only in openScanner, so reading pager, tab or screens before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    @Before
    fun signIn() = runBlocking {
        prepareDevice()
        // The camera permission is granted before any screen opens, so the scanner can bind its
        // camera without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        pointSessionAt(backend)
        signInAs("juan.perez@example.org", "juan-pass")
    }

    @After
    fun stop() = backend.stop()

    /**
     * These getters are evaluated on every access, so they follow whatever view or fragment the
     * activity holds at that moment.
     */
    private val pager get() = main.findViewById<ViewPager>(R.id.viewPager)

    private fun tab(index: Int) = (pager.adapter as SRFCardsPagerAdapter).fragments[index].requireView().findViewById<ViewGroup>(R.id.itemsRecyclerView)

    /**
     * Lists the fragments currently hosted by the navigation host; the !! fails if the host
     * fragment is missing.
     */
    private val screens get() = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments

    /** From the receive tab's accept button to the scanner. */
    private fun openScanner(opened: MainActivity = openHomeTile(R.id.srfBtn)): SRFAcceptCardsScannerScreen {
        // By default the tile is opened here; the lifecycle test passes an activity it built
        // itself, so that it can pause and resume that activity later.
        main = opened
        pager.currentItem = 2
        // The accept button is pressed only once the box is listed, so the scanner has something
        // to accept.
        waitUntil(5_000, moveClock = false) { "BOX-0004" in texts(tab(2)) }
        main.findViewById<View>(R.id.acceptCardsBtn).performClick()
        // Idling the main looper runs the navigation posted by the click before the destination is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.srfAcceptCardsScannerScreen, main.getNavController().currentDestination?.id)
        // single() fails unless exactly one scanner fragment is hosted.
        return screens.filterIsInstance<SRFAcceptCardsScannerScreen>().single()
    }

    /**
     * Done scanning leads back to the tabs, whose lists load again: the box has left the receive
     * list for the cards held (read from the lists' adapters: under Robolectric the pages a pager
     * adds on coming back are not always laid out).
     */
    private fun doneAndHeld(screen: SRFAcceptCardsScannerScreen) {
        // The !! fails if the scanner's view has no compose content.
        val shown = composeRoot(screen.requireView())!!
        // This wait leaves moveClock at its default, unlike the tab waits above, so the scanner's
        // frames can run.
        waitUntil(5_000) { "Done scanning" in composeTexts(shown) }
        clickComposeText(shown, "Done scanning")
        waitUntil(5_000) { main.getNavController().currentDestination?.id == R.id.srfCardsScreen }
        val tabs = { screens.filterIsInstance<SRFCardsScreen>().single().childFragmentManager.fragments }
        // A missing adapter or snapshot reads as an empty list, so a screen that is not ready yet
        // keeps the wait polling instead of failing.
        val received = { tabs().filterIsInstance<SRFReceiveCardsScreen>().single().pagingAdapter?.snapshot()?.items.orEmpty().map { it.barcode } }
        val held = { tabs().filterIsInstance<SRFCardsHeldScreen>().single().pit2Adapter?.snapshot()?.items.orEmpty().map { it.barcode } }
        // Both conditions are waited for together, so the box has left the receive list and
        // reached the cards held.
        waitUntil(5_000) { "BOX-0004" !in received() && "BOX-0004" in held() }
        // Exact lists are compared, so any other box in either list fails the test.
        assertEquals(emptyList<String>(), received())
        assertEquals(listOf("BOX-0004"), held())
    }

    @Test
    fun aBoxNumberTypedIntoTheFieldIsAcceptedIntoTheCardsHeld() {
        val screen = openScanner()
        // The lowered bar (AcceptCardsScannerContent's case 0) draws the flash buttons.
        assertTrue(composeTexts(composeRoot(screen.requireView())!!).containsAll(listOf("Flash off", "Flash on")))
        // Types into the field that typeInto finds by "enterNumber", and OK then submits it.
        typeInto(screen.requireView(), "enterNumber", "BOX-0004")
        clickComposeText(composeRoot(screen.requireView())!!, "OK")
        doneAndHeld(screen)
    }

    @Test
    fun aBoxNumberTheCameraReadsIsAcceptedIntoTheCardsHeld() {
        val screen = openScanner()
        // onBarcode is only set once the camera has been bound, so the test waits for it before
        // calling it.
        waitUntil(5_000, moveClock = false) { screen.cardScanner?.onBarcode != null }
        // Calls the callback directly with a CODE_128 result, skipping image analysis.
        screen.cardScanner!!.onBarcode!!(ScannedBarcode("BOX-0004", Barcode.FORMAT_CODE_128))
        doneAndHeld(screen)
    }

    @Test
    fun aCardTagReadOverNfcIsAccepted() {
        // NFC is declared as a feature and as hardware before the scanner opens and before
        // getDefaultAdapter is asked, so that the default adapter exists.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        val screen = openScanner()
        val adapter = NfcAdapter.getDefaultAdapter(main)
        // The adapter is enabled before NFC mode is picked, so picking it can turn on reader mode.
        shadowOf(adapter).setEnabled(true)
        clickComposeText(composeRoot(screen.requireView())!!, "NFC")
        // Reader mode being on shows that the screen started reading tags after the switch.
        waitUntil(5_000, moveClock = false) { shadowOf(adapter).isInReaderMode }
        // The card of BOX-0004, whose tag id is its number.
        val id = byteArrayOf(0x40, 0, 0, 0, 0, 0, 0, 0x05)
        // createMockTag is a hidden static method on Tag, reached by reflection. Its arguments are
        // the id, a tech list holding only NFC-A, one empty extras bundle for that tech and a
        // service handle of 0.
        val tag = Tag::class.java.getMethod("createMockTag", ByteArray::class.java, IntArray::class.java, Array<Bundle>::class.java, Long::class.java)
            .invoke(null, id, intArrayOf(TagTechnology.NFC_A), arrayOf(Bundle()), 0L) as Tag
        // Delivers the tag as if it had just been discovered, through the reader-mode callback the
        // screen registered.
        shadowOf(adapter).dispatchTagDiscovered(tag)
        doneAndHeld(screen)
    }

    @Test
    fun nfcReadingStaysOffInCameraModeWhenTheAppComesBack() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        ShadowNfcAdapter.setNfcHardwareExists(true)
        // Builds its own activity controller so the test can drive pause, stop, start and resume.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        activity.get().tapTile(R.id.srfBtn)
        // The tile has already been tapped on this activity, so openScanner goes on from there
        // instead of opening the home tile itself.
        val screen = openScanner(activity.get())
        val adapter = NfcAdapter.getDefaultAdapter(main)
        shadowOf(adapter).setEnabled(true)
        clickComposeText(composeRoot(screen.requireView())!!, "NFC")
        waitUntil(5_000, moveClock = false) { shadowOf(adapter).isInReaderMode }
        clickComposeText(composeRoot(screen.requireView())!!, "Camera")
        // Going back to camera mode must turn reader mode off before the lifecycle round trip
        // starts.
        waitUntil(5_000, moveClock = false) { !shadowOf(adapter).isInReaderMode }
        activity.pause().stop()
        activity.start().resume()
        // Idling after resume lets any callbacks posted by onResume run before reader mode is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        // Reader mode must stay off after resume while camera mode is chosen.
        assertTrue(!shadowOf(adapter).isInReaderMode)
    }

    @Test
    fun aBarcodeTheServerDoesNotKnowShowsThatNoCardWasFound() {
        val screen = openScanner()
        // BOX-9999 is a number the backend does not know.
        typeInto(screen.requireView(), "enterNumber", "BOX-9999")
        clickComposeText(composeRoot(screen.requireView())!!, "OK")
        val shown = composeRoot(screen.requireView())!!
        waitUntil(5_000) { "Payment instrument not found" in composeTexts(shown) }
        assertTrue("Payment instrument not found" in composeTexts(shown))
        // "Done scanning" stays hidden because nothing was accepted.
        assertTrue("Done scanning" !in composeTexts(shown))
    }
}
