package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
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
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.ui.common.screens.chooselocation.ChooseLocationDialog
import pl.velvenix.wfppit.ui.teldatix.cards.openCardsWithBox0301
import pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.ForDistributionCardsAdapter
import pl.velvenix.wfppit.waitUntil

/**
 * Somalia's abdi opens the change of site from the cards screens, then moves the box BOX-0301 from
 * Hodan school to the site he picks in the location chooser, Hodan market.
 */
@RunWith(RobolectricTestRunner::class)
class ChangeSiteScreenTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val db get() = app.appComponent.pit2DatabaseProvider.get()

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    @Test
    fun theChangeSiteButtonOpensTheScreenAndTheChosenSiteTakesTheBox() {
        val main = openCardsWithBox0301(app, backend)
        val list = main.findViewById<RecyclerView>(R.id.itemsRecyclerView)
        waitUntil(5_000, moveClock = false) { (list.adapter as ConcatAdapter).itemCount > 0 }
        val box = (list.adapter as ConcatAdapter).adapters.filterIsInstance<ForDistributionCardsAdapter>().single().snapshot().items.single()

        main.findViewById<View>(R.id.changeSiteBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.changeSiteScreen, main.getNavController().currentDestination?.id)
        main.findViewById<View>(R.id.cancelBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.distributionCardsScreen, main.getNavController().currentDestination?.id)

        // The box as the change-site scanner (still out) hands it on.
        main.getNavController().navigate(R.id.action_scopeCards_to_selectSiteDistribution, bundleOf("boxesToAdd" to arrayOf(box)))
        shadowOf(Looper.getMainLooper()).idle()
        val screen = main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager
            .fragments.filterIsInstance<ChangeSiteScreen>().single()
        waitUntil(5_000, moveClock = false) { screen.vm.value.distributionSites.isNotEmpty() }

        // The site field opens the location chooser over the sites of Somalia; the site picked and
        // confirmed is the one the screen shows.
        main.findViewById<View>(R.id.distributionSitesSpinner).performClick()
        idleFrames()
        assertEquals(R.id.chooseLocationDialog, main.getNavController().currentDestination?.id)
        val chooser = (screen as Fragment).parentFragmentManager.fragments.filterIsInstance<ChooseLocationDialog>().single()
        val search = chooser.childFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val sites = composeRoot(search.requireView())!!
        waitUntil(5_000) { idleFrames(); "Hodan market" in composeTexts(sites) }
        assertTrue(composeTexts(sites).containsAll(listOf("Hodan school", "Hodan market")))
        clickComposeText(sites, "Hodan market")
        clickComposeText(sites, "Confirm")
        waitUntil(5_000, moveClock = false) { main.getNavController().currentDestination?.id == R.id.changeSiteScreen }
        assertEquals("Hodan, Hodan market", main.findViewById<TextView>(R.id.distributionSitesSpinner).text.toString())
        assertTrue("6000000000000001" in texts(main.findViewById(R.id.customRecyclerView)))

        main.findViewById<View>(R.id.changeSiteBtn).performClick()
        waitUntil(5_000, moveClock = false) { main.getNavController().currentDestination?.id == R.id.distributionCardsScreen }
        assertEquals(R.id.distributionCardsScreen, main.getNavController().currentDestination?.id)
        waitUntil(5_000) { "Site changed successfully" in texts(main.window.decorView) }
        assertTrue("Site changed successfully" in texts(main.window.decorView))
    }
}
