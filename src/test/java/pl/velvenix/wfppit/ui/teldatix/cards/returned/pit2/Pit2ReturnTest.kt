package pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2

import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavGraph
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import mappers.DistributionItemMapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.domain.interactors.returnitems.toDistributionItem
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAsAnaAtHerSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections
import pl.velvenix.wfppit.waitUntil

/**
 * The pit-2 return: ana returns a card of her site to her office from the office choice, then opens
 * the box it was returned in. The pit-2 return scanner is not in the build yet, so the card comes
 * to the office choice as that scanner hands it on (flowData); no preset turns pit-2 on, so the
 * box opens as the pit-2 returned tab's box click opens it (ShowBoxDetailsScreen).
 */
@RunWith(RobolectricTestRunner::class)
class Pit2ReturnTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val db get() = app.appComponent.pit2DatabaseProvider.get()
    private val sync get() = app.appComponent.countrySyncProvider.get()

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    @Test
    fun aCardReturnedToAnOfficeShowsInItsBox() {
        prepareDevice()
        runBlocking {
            signInAsAnaAtHerSite(backend)
            sync.synchronize(isUserInitiatedSync = true, method = false)
        }
        val card = runBlocking { db.boxTabDao().getItemByBarcode("4000000000000001")!! }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_cards
        shadowOf(Looper.getMainLooper()).idle()

        val item = DistributionItemMapper().map(card.toDistributionItem())
        // The return flow entered past its scanner: at the office choice, with what the scanner hands on.
        val cards = main.getNavController().graph.findNode(R.id.distribution_cards_navigation) as NavGraph
        (cards.findNode(R.id.return_item_flow_navigation) as NavGraph).setStartDestination(R.id.returnSelectOfficeScreen)
        main.getNavController().navigate(R.id.return_item_flow_navigation, bundleOf("flowData" to ReturnFlowData(arrayListOf(item))))
        shadowOf(Looper.getMainLooper()).idle()
        waitUntil(5_000, moveClock = false) { "4000000000000001" in texts(main.findViewById(R.id.itemsRecyclerView)) }
        val offices = main.findViewById<AutoCompleteTextView>(R.id.officesSpinner)
        offices.onItemClickListener.onItemClick(null, offices, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Guatemala City", offices.text.toString())
        main.findViewById<View>(R.id.returnBtn).performClick()
        waitUntil(5_000, moveClock = false) { main.getNavController().currentDestination?.id == R.id.distributionCardsScreen }

        val returned = runBlocking { db.boxTabDao().getItemByBarcode("4000000000000001")!! }
        assertEquals(BoxTabEntity.RETURNED, returned.boxTab)

        main.getNavController().navigate(TeldaTixDirections.ShowBoxDetailsScreen(returned.boxNumber, returned.toOfficeId!!))
        shadowOf(Looper.getMainLooper()).idle()
        waitUntil(5_000, moveClock = false) { "4000000000000001" in texts(main.findViewById(R.id.itemsRecyclerView)) }
        assertEquals(returned.boxNumber, main.findViewById<TextView>(R.id.boxNumber).text.toString())
        assertEquals("1", main.findViewById<TextView>(R.id.itemsQuantity).text.toString())
    }
}
