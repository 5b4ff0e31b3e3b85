/*
 * Robolectric test that drives the change-type button from the home screen to the type chooser and
 * back. It signs in against a backend started for the test. It then writes permissions and a
 * starting sub type straight into session storage before MainActivity is built, so the screen
 * finds them when it is created. The chooser's list is measured and laid out by hand so that its
 * rows exist as child views. Tapping the second row must both navigate home and store the new sub
 * type in that same session.
 */
package pl.velvenix.wfppit.ui.common.screens.home

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.utils.Permission

/**
 * A scope card user signed in at the backend stand-in changes the sub type they work with.
 */
@RunWith(RobolectricTestRunner::class)
class ChooseTypeScreenTest {

    /**
     * JUnit builds one instance per test method, so each test gets its own backend, and stop()
     * shuts it down afterwards.
     */
    private val backend = startBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun theChangeTypeButtonOffersTheUsersSubTypesAndKeepsTheOneChosen() {
        val app = RuntimeEnvironment.getApplication() as PitApplication
        val session = app.appComponent.sessionStorageProvider.get()
        prepareDevice()
        pointSessionAt(backend)
        runBlocking { signInAs("ana.lopez@example.org", "ana-pass") }
        // Set after signInAs, so these two permissions are the ones in the session when
        // MainActivity is built, and they match the two rows asserted below.
        session.setPermissions(listOf(CodifiedEnum.Known(Permission.SCOPECARD_DISTRIBUTE), CodifiedEnum.Known(Permission.SCL_DISTRIBUTE)))
        session.setPaymentInstrumentSubTypeAndItemType(PaymentInstrumentSubType.SCOPECARD)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the main looper's pending tasks so that navigation and view setup finish before the
        // first click.
        shadowOf(Looper.getMainLooper()).idle()

        main.findViewById<View>(R.id.changeTypeBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.chooseTypeScreen, main.getNavController().currentDestination?.id)
        val types = main.findViewById<RecyclerView>(R.id.typesRecyclerView)
        // A RecyclerView creates no row views until it is measured and laid out. A fixed 1000 by
        // 2000 pixel box gives both rows room, so childCount covers the whole list.
        types.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        types.layout(0, 0, 1000, 2000)
        val labels = (0 until types.childCount).map { types.getChildAt(it).findViewById<TextView>(R.id.flowDescription).text.toString() }
        assertEquals(listOf("Scope card", "Scope card light"), labels)

        // Index 1 is the second row, which the assertion above shows to be "Scope card light".
        types.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeScreen, main.getNavController().currentDestination?.id)
        assertEquals(PaymentInstrumentSubType.SCOPECARD_LIGHT, session.getPaymentInstrumentSubType())
    }
}
