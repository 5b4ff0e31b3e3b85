package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards

import android.app.KeyguardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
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
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.stubs.BackendStub
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFCardsPagerAdapter

/**
 * A Quetzaltenango office user receives the box Guatemala City handed over (BOX-0004) and accepts it.
 */
@RunWith(RobolectricTestRunner::class)
class SRFReceiveCardsScreenTest {

    private val backend = BackendStub(Path.of("../stubs/data.json")).apply { start(0) }
    private val app = RuntimeEnvironment.getApplication() as PitApplication

    @Before
    fun signIn() = runBlocking {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        shadowOf(app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).setIsDeviceSecure(true)
        val session = app.appComponent.sessionStorageProvider.get()
        session.setCustomUrl("http://127.0.0.1:${backend.port()}/")
        LoginInteractor(app.appComponent.loginApiHelperProvider.get(), session)
            .execute(LoginInteractor.Input.WithCredentials(LoginRequest("juan.perez@example.org", "juan-pass")))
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
    fun aBoxHandedToTheOfficeIsReceivedAndAcceptedIntoTheCardsHeld() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.srfBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        pager.currentItem = 2
        val list = { (pager.adapter as SRFCardsPagerAdapter).fragments[2].requireView().findViewById<ViewGroup>(R.id.itemsRecyclerView) }
        waitUntil { "BOX-0004" in texts(list()) }
        // The receive tab's title carries the count of boxes waiting for the office.
        assertEquals("Receive (1)", main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(2)?.text)

        val row = (0 until list().childCount).map { list().getChildAt(it) }.single { "BOX-0004" in texts(it) }
        row.findViewById<View>(R.id.acceptBtn).performClick()
        waitUntil { "BOX-0004" !in texts(list()) }
        assertTrue("BOX-0004" !in texts(list()))

        pager.currentItem = 0
        val held = { (pager.adapter as SRFCardsPagerAdapter).fragments[0].requireView().findViewById<ViewGroup>(R.id.itemsRecyclerView) }
        waitUntil { "BOX-0004" in texts(held()) }
        assertTrue("BOX-0004" in texts(held()))
    }
}
