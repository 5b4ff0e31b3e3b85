package pl.velvenix.wfppit.ui.countries.ng.distribution

import android.os.Looper
import android.view.View
import android.widget.GridView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentGridItemView

/**
 * Nigeria's chinedu gives bank cards from the home grid: the distribution opens on the verification
 * methods the configuration offers.
 */
@RunWith(RobolectricTestRunner::class)
class NGDistributionFlowTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private lateinit var main: MainActivity

    @Before
    fun openTheFlow() {
        prepareDevice()
        pointSessionAt(backend)
        runBlocking { signInAs("chinedu.okafor@example.org", "chinedu-pass") }
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.pridaTiaBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() {
        app.appComponent.pit2DatabaseProvider.get().close()
        app.appComponent.pitDatabaseProvider.get().close()
        backend.stop()
    }

    private fun methods(): List<DocumentGridItemView> {
        val grid = main.findViewById<GridView>(R.id.gridView)
        return (0 until grid.childCount).map { grid.getChildAt(it) as DocumentGridItemView }
    }

    @Test
    fun theCardsTileOpensTheVerificationMethods() {
        assertEquals(R.id.ngDistributeScreen, main.getNavController().currentDestination?.id)
        assertEquals(listOf("HOUSEHOLD_ID", "PERSONAL_ID", "SEARCH_BY_FIELDS"), methods().map { it.document?.type })
    }
}
