package pl.velvenix.wfppit.ui.sendreceiveflow.addcards

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.openHomeTile
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.ui.common.screens.sendreceive.ChooseOfficeDialog
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFCardsScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.SRFCardsHeldScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.SRFHandedOverScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.SRFReceiveCardsScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.receivecards.addcardsscanner.SRFAddCardsScannerScreen
import pl.velvenix.wfppit.waitUntil
import pl.velvenix.wfppit.flashOnLightsTheTorch

/**
 * Guatemala City (ana) adds the new box BOX-0003, its number entered in the add-cards scanner, to
 * the office, or hands it over at once to the office chosen in the hand-over dialog.
 */
@RunWith(RobolectricTestRunner::class)
class SRFAddCardsScreenTest {

    private val backend = startBackend()

    @Before
    fun signIn() = runBlocking {
        prepareDevice()
        pointSessionAt(backend)
        signInAs("ana.lopez@example.org", "ana-pass")
    }

    @After
    fun stop() = backend.stop()

    private lateinit var main: MainActivity

    private inline fun <reified T : Fragment> shown(fm: FragmentManager = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager): T? =
        fm.fragments.filterIsInstance<T>().singleOrNull()

    // The tabs are looked up anew, as the host screen builds its view again on coming back.
    private inline fun <reified T : Fragment> tab(): View = shown<T>(shown<SRFCardsScreen>()!!.childFragmentManager)!!.requireView()

    /**
     * Opens the flow at its tabs, then the receive tab's add-cards scanner, which hands the new box
     * BOX-0003, its number typed, to the add-cards screen. From the scanner's frames on, the clock
     * moves while waiting, as screens come with frames.
     */
    private fun openAddCardsWithANewBox() {
        main = openHomeTile(R.id.srfBtn)
        waitUntil(5_000, moveClock = false) { "BOX-0002" in texts(tab<SRFCardsHeldScreen>()) }
        assertTrue("BOX-0003" !in texts(tab<SRFCardsHeldScreen>()))

        main.findViewById<ViewPager>(R.id.viewPager).currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
        tab<SRFReceiveCardsScreen>().findViewById<View>(R.id.addCardsBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val scanner = shown<SRFAddCardsScannerScreen>()!!
        flashOnLightsTheTorch(scanner.requireView())
        typeInto(scanner.requireView(), "enterNumber", "BOX-0003")
        clickComposeText(composeRoot(scanner.requireView())!!, "OK")
        val shown = composeRoot(scanner.requireView())!!
        waitUntil(5_000) { "Done scanning" in composeTexts(shown) }
        clickComposeText(shown, "Done scanning")
    }

    /** Back at the tabs, which open again at the receive tab the scanner was opened from. */
    private fun backAtTheFirstTabs() {
        waitUntil(5_000) { main.findViewById<ViewPager>(R.id.viewPager) != null }
        main.findViewById<ViewPager>(R.id.viewPager).currentItem = 0
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aBoxEnteredIsAddedToTheOfficeAndThenHeld() {
        openAddCardsWithANewBox()
        assertEquals(R.id.srfAddCardsScreen, main.getNavController().currentDestination?.id)
        val screen = main.findViewById<View>(R.id.addBtn).rootView
        waitUntil(5_000) { "4000000000000004" in texts(screen) }
        assertEquals(listOf("Total count 1"), texts(main.findViewById(R.id.totalPICountView)))

        main.findViewById<View>(R.id.addBtn).performClick()
        waitUntil(5_000) { main.getNavController().currentDestination?.id == R.id.srfCardsScreen }
        assertEquals(R.id.srfCardsScreen, main.getNavController().currentDestination?.id)
        backAtTheFirstTabs()
        // Read from the list's adapter: under Robolectric the pages a pager adds on coming back are not
        // always laid out.
        val held = { shown<SRFCardsHeldScreen>(shown<SRFCardsScreen>()!!.childFragmentManager)!!.pit2Adapter?.snapshot()?.items.orEmpty().map { it.barcode } }
        waitUntil(5_000) { "BOX-0003" in held() }
        assertEquals(listOf("BOX-0002", "BOX-0003"), held())
    }

    @Test
    fun aBoxEnteredIsHandedOverToTheOfficeChosenInTheDialog() {
        openAddCardsWithANewBox()
        main.findViewById<View>(R.id.receiveHandoverBtn).performClick()
        waitUntil(5_000) { shown<ChooseOfficeDialog>() != null }
        assertEquals(R.id.chooseOfficeDialog, main.getNavController().currentDestination?.id)
        val offices = shown<ChooseOfficeDialog>()!!.binding!!.officeSpinner
        assertEquals(listOf("Guatemala City", "Quetzaltenango"), (0 until offices.adapter.count).map { (offices.adapter.getItem(it) as Office).name })

        offices.onItemClickListener.onItemClick(null, null, 1, 1)
        shown<ChooseOfficeDialog>()!!.binding!!.confirmButton.performClick()
        waitUntil(5_000) { main.getNavController().currentDestination?.id == R.id.srfCardsScreen }
        assertEquals(R.id.srfCardsScreen, main.getNavController().currentDestination?.id)
        backAtTheFirstTabs()
        waitUntil(5_000) { "BOX-0003" in texts(tab<SRFHandedOverScreen>()) }
        assertTrue("BOX-0003" in texts(tab<SRFHandedOverScreen>()))
        assertTrue("BOX-0003" !in texts(tab<SRFCardsHeldScreen>()))
    }
}
