/*
 * Tests handing a held box over. openHandOverOfTheHeldBox opens the tile and waits for BOX-0002 in
 * the cards-held tab. It then taps the tab's hand-over button, types the box number into the
 * scanner, confirms it, taps Done scanning and waits for the hand-over screen's view. The three
 * tests then hand the box to an office chosen from the list, open a card of the gathered box, or
 * type an office name without choosing it. shown and tab read fragments through main, which the
 * helper sets, so the helper runs first in each test.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handover

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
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
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.ui.common.screens.carddetails.CardDetailsScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFCardsScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.SRFCardsHeldScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.scanner.SRFHandoverCardsScannerScreen
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.SRFHandedOverScreen
import pl.velvenix.wfppit.waitUntil
import pl.velvenix.wfppit.flashOnLightsTheTorch

/**
 * Guatemala City (ana) hands the box it holds, BOX-0002, over to Quetzaltenango.
 */
@RunWith(RobolectricTestRunner::class)
class SRFHandOverScreenTest {

    private val backend = startBackend()

    @Before
    fun signIn() = runBlocking {
        prepareDevice()
        pointSessionAt(backend)
        signInAs("ana.lopez@example.org", "ana-pass")
    }

    @After
    fun stop() = backend.stop()

    /**
     * Assigned in openHandOverOfTheHeldBox; reading it before that throws, as with any unset
     * lateinit property.
     */
    private lateinit var main: MainActivity

    /**
     * Returns the one fragment of type T in the given manager, by default the nav host's child
     * manager. It returns null when there is none or more than one.
     */
    private inline fun <reified T : Fragment> shown(fm: FragmentManager = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager): T? =
        fm.fragments.filterIsInstance<T>().singleOrNull()

    // The tabs are looked up anew, as the host screen builds its view again on coming back.
    private inline fun <reified T : Fragment> tab(): View = shown<T>(shown<SRFCardsScreen>()!!.childFragmentManager)!!.requireView()

    /**
     * Opens the flow at its tabs, then the cards held's hand-over scanner, which hands BOX-0002, its
     * number typed, to the hand-over screen. From the scanner's frames on, the clock moves while
     * waiting, as screens come with frames.
     */
    private fun openHandOverOfTheHeldBox(): SRFHandOverScreen {
        main = openHomeTile(R.id.srfBtn)
        waitUntil(5_000, moveClock = false) { "BOX-0002" in texts(tab<SRFCardsHeldScreen>()) }

        // The hand-over button sits on the cards-held tab itself, not on a row.
        tab<SRFCardsHeldScreen>().findViewById<View>(R.id.handOverBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val scanner = shown<SRFHandoverCardsScannerScreen>()!!
        flashOnLightsTheTorch(scanner.requireView())
        typeInto(scanner.requireView(), "enterNumber", "BOX-0002")
        clickComposeText(composeRoot(scanner.requireView())!!, "OK")
        val shownScanner = composeRoot(scanner.requireView())!!
        waitUntil(5_000) { "Done scanning" in composeTexts(shownScanner) }
        clickComposeText(shownScanner, "Done scanning")
        // Waits until the fragment exists and has created its view, because the tests read its
        // binding and views next.
        waitUntil(5_000) { shown<SRFHandOverScreen>()?.view != null }
        return shown<SRFHandOverScreen>()!!
    }

    @Test
    fun aHeldBoxIsHandedOverToTheOfficeChosen() {
        val screen = openHandOverOfTheHeldBox()
        assertEquals(listOf("Total count 1"), texts(main.findViewById(R.id.totalPICountView)))
        assertTrue("4000000000000003" in texts(main.findViewById(R.id.customRecyclerView)))

        val offices = screen.binding!!.officesSpinner
        // setText with false shows the name without filtering the drop-down. The item click is
        // also invoked, because a typed name alone is refused, as
        // anOfficeTypedButNotChosenIsRefused checks.
        offices.setText("Quetzaltenango", false)
        offices.onItemClickListener.onItemClick(null, null, 1, 1)
        main.findViewById<View>(R.id.handOverBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Handing over asks for confirmation in a dialog, taken as the most recently shown one.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmBtn).performClick()
        waitUntil(5_000) { main.getNavController().currentDestination?.id == R.id.srfCardsScreen }
        assertEquals(R.id.srfCardsScreen, main.getNavController().currentDestination?.id)
        // The tabs come back with the frames that follow.
        waitUntil(5_000) { runCatching { "BOX-0002" in texts(tab<SRFHandedOverScreen>()) }.getOrDefault(false) }
        assertTrue("BOX-0002" in texts(tab<SRFHandedOverScreen>()))
        assertTrue("BOX-0002" !in texts(tab<SRFCardsHeldScreen>()))
    }

    @Test
    fun aCardOfTheBoxGatheredOpensItsDetailsAsACard() {
        val screen = openHandOverOfTheHeldBox()
        // Clicks the first row of the gathered cards; the test expects that card's details screen
        // to open.
        screen.contentBinding!!.itemsRecyclerView.getChildAt(0).performClick()
        waitUntil(5_000) { shown<CardDetailsScreen>()?.view != null }
        assertTrue("Card #: 4000000000000003" in texts(shown<CardDetailsScreen>()!!.requireView()))
    }

    @Test
    fun anOfficeTypedButNotChosenIsRefused() {
        openHandOverOfTheHeldBox()
        // A partial name is typed with no item chosen, so the screen reports the office as not
        // valid and stays where it is.
        main.findViewById<android.widget.EditText>(R.id.officesSpinner).setText("Quetzal")
        main.findViewById<View>(R.id.handOverBtn).performClick()
        val refused = RuntimeEnvironment.getApplication().getString(R.string.chosen_office_is_not_valid)
        waitUntil(5_000) { refused in texts(main.window.decorView) }
        assertTrue(refused in texts(main.window.decorView))
        assertEquals(R.id.srfHandOverScreen, main.getNavController().currentDestination?.id)
    }
}
