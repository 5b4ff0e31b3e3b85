package pl.velvenix.wfppit.ui.sendreceiveflow.addcards

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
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
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.ui.common.screens.sendreceive.ChooseOfficeDialog
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFCardsScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.SRFCardsHeldScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.SRFHandedOverScreen
import pl.velvenix.wfppit.waitUntil

/**
 * Guatemala City (ana) adds the new box BOX-0003, entered by its number, to the office, or hands it
 * over at once to the office chosen in the hand-over dialog.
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

    /** Opens the flow at its tabs, then the add-cards screen with the new box BOX-0003. */
    private fun openAddCardsWithANewBox() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.srfBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        waitUntil(5_000, moveClock = false) { "BOX-0002" in texts(tab<SRFCardsHeldScreen>()) }
        assertTrue("BOX-0003" !in texts(tab<SRFCardsHeldScreen>()))

        // The box as the add-cards scanner hands it over once its number is entered.
        val card = PaymentInstrument("i-4", "4000000000000004", "", null, null, "BOX-0003", null, null,
            PaymentInstrumentType.CARD, null, null, null, null, null, null, null)
        val box = Box("BOX-0003", "BOX-0003", null, null, listOf(card), null, null, null, null)
        main.getNavController().navigate(R.id.srfAddCardsScreen, bundleOf("boxes_to_add" to arrayListOf(box)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aBoxEnteredIsAddedToTheOfficeAndThenHeld() {
        openAddCardsWithANewBox()
        assertEquals(R.id.srfAddCardsScreen, main.getNavController().currentDestination?.id)
        val screen = main.findViewById<View>(R.id.addBtn).rootView
        waitUntil(5_000, moveClock = false) { "4000000000000004" in texts(screen) }
        assertEquals(listOf("Total count 1"), texts(main.findViewById(R.id.totalPICountView)))

        main.findViewById<View>(R.id.addBtn).performClick()
        waitUntil(5_000, moveClock = false) { main.getNavController().currentDestination?.id == R.id.srfCardsScreen }
        assertEquals(R.id.srfCardsScreen, main.getNavController().currentDestination?.id)
        waitUntil(5_000, moveClock = false) { "BOX-0003" in texts(tab<SRFCardsHeldScreen>()) }
        assertTrue("BOX-0003" in texts(tab<SRFCardsHeldScreen>()))
    }

    @Test
    fun aBoxEnteredIsHandedOverToTheOfficeChosenInTheDialog() {
        openAddCardsWithANewBox()
        main.findViewById<View>(R.id.receiveHandoverBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.chooseOfficeDialog, main.getNavController().currentDestination?.id)
        val offices = shown<ChooseOfficeDialog>()!!.binding!!.officeSpinner
        assertEquals(listOf("Guatemala City", "Quetzaltenango"), (0 until offices.adapter.count).map { (offices.adapter.getItem(it) as Office).name })

        offices.onItemClickListener.onItemClick(null, null, 1, 1)
        shown<ChooseOfficeDialog>()!!.binding!!.confirmButton.performClick()
        waitUntil(5_000, moveClock = false) { main.getNavController().currentDestination?.id == R.id.srfCardsScreen }
        assertEquals(R.id.srfCardsScreen, main.getNavController().currentDestination?.id)
        waitUntil(5_000, moveClock = false) { "BOX-0003" in texts(tab<SRFHandedOverScreen>()) }
        assertTrue("BOX-0003" in texts(tab<SRFHandedOverScreen>()))
        assertTrue("BOX-0003" !in texts(tab<SRFCardsHeldScreen>()))
    }
}
