/*
 * Robolectric tests for the change-of-site flow. Each test builds the cards screen holding
 * BOX-0301 through openCardsWithBox0301, and openScanner then taps the change-site button and
 * returns the ChangeSiteScannerScreen found under the nav host. The first test hands the box code
 * straight to the scanner's scan callback, finishes, picks a site in the location chooser and
 * submits, checking the navigation destination after each step and the success message at the end.
 * The second test enters the same box twice and checks the refusal text and that the list of boxes
 * to move still holds one entry.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.clickFlashBarClose
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.idleUntil
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite.scanner.ChangeSiteScannerScreen
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.ui.common.screens.chooselocation.ChooseLocationDialog
import pl.velvenix.wfppit.ui.teldatix.cards.openCardsWithBox0301
import pl.velvenix.wfppit.waitUntil

/**
 * Somalia's abdi opens the change of site from the cards screens, scans the box BOX-0301 and moves it
 * from Hodan school to the site he picks in the location chooser, Hodan market.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeSiteScreenTest {

    /**
     * JUnit makes a new instance of the class for every test method, so each test starts its own
     * backend, and stop ends it.
     */
    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * A getter, not a stored value, so each access goes back to the provider; stop uses it to
     * close the database the test ran against.
     */
    private val db get() = app.appComponent.pit2DatabaseProvider.get()

    /**
     * Runs after every test, whether it passed or failed, so each test releases its database and
     * backend.
     */
    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    @Test
    fun theChangeSiteButtonOpensTheScreenAndTheChosenSiteTakesTheBox() {
        val main = openCardsWithBox0301(app, backend)
        val scanner = openScanner(main)
        // The camera reads the box, as a frame would hand its code on.
        waitUntil(3_000) { scanner.scanJob != null }
        // scanJob is only read after the wait above has seen it set; the two !! fail the test with
        // a NullPointerException if either the job or its onCode callback is missing.
        scanner.scanJob!!.onCode!!("BOX-0301")
        val root = composeRoot(scanner.requireView())!!
        // idleFrames sits inside the condition, so it is called again on every poll until the
        // Finish text is among the Compose texts or three seconds pass.
        waitUntil(3_000) { idleFrames(); "Finish" in composeTexts(root) }
        clickComposeText(root, "Finish")
        // Idling the main looper lets the navigation started by Finish run before the current
        // destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.changeSiteScreen, main.getNavController().currentDestination?.id)
        // The screen is looked up among the nav host's child fragments; single() fails if there is
        // none or more than one.
        val screen = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager
            .fragments.filterIsInstance<ChangeSiteScreen>().single()
        // The site field is only tapped after the view model holds at least one distribution site.
        waitUntil(5_000, moveClock = false) { screen.vm.value.distributionSites.isNotEmpty() }

        // The site field opens the location chooser over the sites of Somalia; the site picked and
        // confirmed is the one the screen shows.
        main.findViewById<View>(R.id.distributionSitesSpinner).performClick()
        idleFrames()
        assertEquals(R.id.chooseLocationDialog, main.getNavController().currentDestination?.id)
        // The chooser is looked up in the change-site screen's parent fragment manager, the same
        // manager that holds the screen, not among the screen's children.
        val chooser = (screen as Fragment).parentFragmentManager.fragments.filterIsInstance<ChooseLocationDialog>().single()
        // Two single() calls walk down: the chooser holds exactly one child fragment, and that one
        // holds exactly one fragment, whose Compose view lists the sites.
        val search = chooser.childFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val sites = composeRoot(search.requireView())!!
        waitUntil(5_000) { idleFrames(); "Hodan market" in composeTexts(sites) }
        assertTrue(composeTexts(sites).containsAll(listOf("Hodan school", "Hodan market")))
        clickComposeText(sites, "Hodan market")
        clickComposeText(sites, "Confirm")
        // Confirm must close the chooser and bring back the change-site screen before the field
        // text is read.
        waitUntil(5_000, moveClock = false) { main.getNavController().currentDestination?.id == R.id.changeSiteScreen }
        assertEquals("Hodan, Hodan market", main.findViewById<TextView>(R.id.distributionSitesSpinner).text.toString())
        assertTrue("6000000000000001" in texts(main.findViewById(R.id.customRecyclerView)))

        // Submitting with the site chosen leads back to the distribution cards screen, where the
        // success text is searched in all the window's views.
        main.findViewById<View>(R.id.changeSiteBtn).performClick()
        waitUntil(5_000, moveClock = false) { main.getNavController().currentDestination?.id == R.id.distributionCardsScreen }
        assertEquals(R.id.distributionCardsScreen, main.getNavController().currentDestination?.id)
        waitUntil(5_000) { "Site changed successfully" in texts(main.window.decorView) }
        assertTrue("Site changed successfully" in texts(main.window.decorView))
    }

    @Test
    fun aBoxScannedTwiceIsRefused() {
        val main = openCardsWithBox0301(app, backend)
        val scanner = openScanner(main)
        val root = composeRoot(scanner.requireView())!!
        // Typing the code and pressing OK enters the box without the camera; after the first OK,
        // the Scan next button shows the box was taken.
        typeInto(scanner.requireView(), "enterNumber", "BOX-0301")
        clickComposeText(root, "OK")
        waitUntil(3_000) { idleFrames(); "Scan next" in composeTexts(root) }
        clickComposeText(root, "Scan next")
        // OK is pressed again after Scan next with nothing new typed, and the refusal below is
        // what the test expects.
        clickComposeText(root, "OK")
        waitUntil(3_000) { idleFrames(); "This box can't change site: some of its cards were already scanned" in composeTexts(root) }
        assertTrue("This box can't change site: some of its cards were already scanned" in composeTexts(root))
        // The refused scan leaves the boxes to move as they were.
        assertEquals(listOf("BOX-0301"), scanner.viewModel.state.boxesForChangeSite)
        // The bar (the rw ScreenContentLambda's case 23): the flash buttons; their close goes back.
        assertTrue(listOf("Flash off", "Flash on").all { it in composeTexts(root) })
        // Closing the flash bar leaves the scanner; the wait passes once any other destination is
        // current.
        clickFlashBarClose(scanner.requireView())
        waitUntil(2000) { main.getNavController().currentDestination?.id != R.id.changeSiteScannerScreen }
    }

    /**
     * The change-site button is only tapped after the cards list's adapter has items; the cast
     * fails the test if the list's adapter is not a ConcatAdapter.
     */
    private fun openScanner(main: MainActivity): ChangeSiteScannerScreen {
        val list = main.findViewById<RecyclerView>(R.id.itemsRecyclerView)
        waitUntil(5_000, moveClock = false) { (list.adapter as ConcatAdapter).itemCount > 0 }
        main.findViewById<View>(R.id.changeSiteBtn).performClick()
        // Polls until a ChangeSiteScannerScreen is among the nav host's child fragments, then the
        // destination id is checked as well.
        val scanner = idleUntil {
            main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager
                .fragments.filterIsInstance<ChangeSiteScannerScreen>().firstOrNull()
        }
        assertEquals(R.id.changeSiteScannerScreen, main.getNavController().currentDestination?.id)
        return scanner
    }
}
