package pl.velvenix.wfppit.ui.teldatix.cards.distributed.undodistribution

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.distribution.model2.DistributionEntity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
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
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAsAnaAtHerSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections
import pl.velvenix.wfppit.waitUntil

/**
 * Guatemala's ana undoes the distribution of a card of her site. The cancel-distribution scanner is
 * not in the build yet, so the card comes to the undo screen as that scanner hands it on.
 */
@RunWith(RobolectricTestRunner::class)
class UndoDistributionScreenTest {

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
    fun anUndoneDistributionReachesTheServerAndTheCardWaitsForDistributionAgain() {
        prepareDevice()
        runBlocking {
            signInAsAnaAtHerSite(backend)
            db.distributionDao().insertDistribution(
                DistributionEntity(null, "4000000000000001", "b-1", "hh-1", "2024-03-02T10:00:00Z", "u-1", "gt-site-1"))
            sync.synchronize(isUserInitiatedSync = true, method = false)
        }
        assertEquals(BoxTabEntity.DISTRIBUTED, runBlocking { db.boxTabDao().getItemByBarcode("4000000000000001")!!.boxTab })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_cards
        shadowOf(Looper.getMainLooper()).idle()

        main.getNavController().navigate(TeldaTixDirections.cancelDistributionScreen("4000000000000001"))
        waitUntil(5_000, moveClock = false) { main.findViewById<View>(R.id.undoDistributionTitle)?.visibility == View.VISIBLE }
        main.findViewById<View>(R.id.continueAnywayBtn).performClick()
        waitUntil(5_000, moveClock = false) { main.getNavController().currentDestination?.id == R.id.distributionCardsScreen }
        waitUntil(5_000) { "The distribution was undone" in texts(main.window.decorView) }

        assertEquals("The distribution was undone",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(BoxTabEntity.FOR_DISTRIBUTION, runBlocking { db.boxTabDao().getItemByBarcode("4000000000000001")!!.boxTab })
        // What the server keeps: the card comes back waiting for distribution in a sync from scratch.
        runBlocking {
            db.boxTabDao().deleteAll()
            sync.synchronize(isUserInitiatedSync = false, method = true)
        }
        assertEquals(BoxTabEntity.FOR_DISTRIBUTION, runBlocking { db.boxTabDao().getItemByBarcode("4000000000000001")!!.boxTab })
    }
}
