/*
 * Tests the cards-held screen against a fake backend that JUnit starts for each test instance.
 * Each test signs in first, opens the main activity, navigates straight to the cards-held
 * destination and polls the whole window's texts until an expected text appears. One test reads
 * the loaded list. The other stops the backend first, so the load fails. The backend started in
 * the field initializer is stopped after every test.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.waitUntil

/**
 * A Guatemala City office user opens the cards held by the office.
 */
@RunWith(RobolectricTestRunner::class)
class SRFCardsHeldScreenTest {

    private val backend = startBackend()
    /**
     * Used to resolve the error string resource that the failing-load test expects to see on
     * screen.
     */
    private val app = RuntimeEnvironment.getApplication() as PitApplication

    @Before
    fun signIn() = runBlocking {
        prepareDevice()
        pointSessionAt(backend)
        signInAs("ana.lopez@example.org", "ana-pass")
    }

    @After
    fun stop() = backend.stop()

    /** Opens the screen from the main shell and waits (up to 10 s) until a text shows. */
    private fun openCardsHeldAndWaitFor(text: String): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Navigates directly to the destination, so the test covers only this screen's own list
        // load.
        main.getNavController().navigate(R.id.srfCardsHeldScreen)
        waitUntil(10_000) { texts(main.window.decorView).contains(text) }
        return main
    }

    @Test
    fun theBoxesTheOfficeHoldsAreListedWithTheirCardCounts() {
        val main = openCardsHeldAndWaitFor("BOX-0002")

        assertEquals(R.id.srfCardsHeldScreen, main.getNavController().currentDestination?.id)
        val list = main.findViewById<ViewGroup>(R.id.itemsRecyclerView)
        // Keeps only the rows whose texts include BOX-0002. A row's texts are a flat list of
        // strings, so the next assert looks for a single exact "1" among them.
        val rows = (0 until list.childCount).map { texts(list.getChildAt(it)) }.filter { "BOX-0002" in it }
        assertEquals(1, rows.size)
        assertNotNull(rows.single().singleOrNull { it == "1" })
        assertEquals(View.GONE, main.findViewById<View>(R.id.emptyListMessage).visibility)
    }

    @Test
    fun aListTheServerCannotGiveShowsTheErrorAndNoBoxes() {
        // The server is gone, so the list fails to load.
        backend.stop()
        val error = app.getString(R.string.something_went_wrong)
        // The helper's wait already fails the test if the error text does not appear within 10 s.
        // The asserts below then also check that no box is listed.
        val main = openCardsHeldAndWaitFor(error)

        val shown = texts(main.window.decorView)
        assertEquals(true, error in shown)
        assertEquals(false, "BOX-0002" in shown)
    }
}
