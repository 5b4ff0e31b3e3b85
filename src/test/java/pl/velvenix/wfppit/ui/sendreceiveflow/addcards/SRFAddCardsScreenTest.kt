package pl.velvenix.wfppit.ui.sendreceiveflow.addcards

import android.app.KeyguardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.data.network.LoginRequest
import pl.velvenix.wfppit.domain.interactors.login.LoginInteractor
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.stubs.BackendStub
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.SRFCardsHeldScreen

/**
 * Guatemala City (ana) adds the new box BOX-0003, entered by its number, to the office.
 */
@RunWith(RobolectricTestRunner::class)
class SRFAddCardsScreenTest {

    private val backend = BackendStub(Path.of("../stubs/data.json")).apply { start(0) }
    private val app = RuntimeEnvironment.getApplication() as PitApplication

    @Before
    fun signIn() = runBlocking {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        shadowOf(app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).setIsDeviceSecure(true)
        val session = app.appComponent.sessionStorageProvider.get()
        session.setCustomUrl("http://127.0.0.1:${backend.port()}/")
        LoginInteractor(app.appComponent.loginApiHelperProvider.get(), session)
            .execute(LoginInteractor.Input.WithCredentials(LoginRequest("ana.lopez@example.org", "ana-pass")))
    }

    @After
    fun stop() = backend.stop()

    /** Idles the main looper until the condition holds (up to 5 s). */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aBoxEnteredIsAddedToTheOfficeAndThenHeld() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.srfBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tab is looked up anew, as the host screen builds its view again on coming back.
        val held = {
            main.supportFragmentManager.findFragmentById(R.id.main_nav_host)!!.childFragmentManager.primaryNavigationFragment!!
                .childFragmentManager.fragments.filterIsInstance<SRFCardsHeldScreen>().single().requireView()
                .findViewById<ViewGroup>(R.id.itemsRecyclerView)
        }
        waitUntil { "BOX-0002" in texts(held()) }
        assertTrue("BOX-0003" !in texts(held()))

        // The box as the add-cards scanner hands it over once its number is entered.
        val card = PaymentInstrument("i-4", "4000000000000004", "", null, null, "BOX-0003", null, null,
            PaymentInstrumentType.CARD, null, null, null, null, null, null, null)
        val box = Box("BOX-0003", "BOX-0003", null, null, listOf(card), null, null, null, null)
        main.getNavController().navigate(R.id.showSRFAddCardsScreen, bundleOf("boxes_to_add" to arrayListOf(box)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.srfAddCardsScreen, main.getNavController().currentDestination?.id)
        val screen = main.findViewById<View>(R.id.addBtn).rootView
        waitUntil { "4000000000000004" in texts(screen) }
        assertEquals(listOf("Total count 1"), texts(main.findViewById(R.id.totalPICountView)))

        main.findViewById<View>(R.id.addBtn).performClick()
        waitUntil { main.getNavController().currentDestination?.id == R.id.srfCardsScreen }
        assertEquals(R.id.srfCardsScreen, main.getNavController().currentDestination?.id)
        waitUntil { "BOX-0003" in texts(held()) }
        assertTrue("BOX-0003" in texts(held()))
    }
}
