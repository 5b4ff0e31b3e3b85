package pl.velvenix.wfppit.ui.sendreceiveflow.handedover.scanner

import android.Manifest
import androidx.core.os.bundleOf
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
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.openHomeTile
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        pointSessionAt(backend)
        signInAs("ana.lopez@example.org", "ana-pass")
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun theHandedOverBoxOfTheRowIsFoundByItsNumber() {
        val main = openHomeTile(R.id.srfBtn)
        main.getNavController().navigate(R.id.showSRFHandedOverCardsScannerScreen, bundleOf("srf_chosen_box_key" to "BOX-0004"))
        waitUntil(5_000) { main.getNavController().currentDestination?.id == R.id.srfHandedOverCardsScannerScreen }
        assertEquals(R.id.srfHandedOverCardsScannerScreen, main.getNavController().currentDestination?.id)

        val screen = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.fragments
            .filterIsInstance<SRFHandedOverCardsScannerScreen>().single()
        val shown = composeRoot(screen.requireView())!!
        waitUntil(5_000) { "Box BOX-0004" in composeTexts(shown) }
        typeInto(screen.requireView(), "enterNumber", "BOX-0004")
        clickComposeText(shown, "OK")
        waitUntil(5_000) { "Found: 1" in composeTexts(shown) }
        assertTrue("Found: 1" in composeTexts(shown))
    }
}
