package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld

import android.app.KeyguardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.nio.file.Path
import java.time.Duration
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
import org.robolectric.shadows.ShadowMediaPlayer
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.data.network.LoginRequest
import pl.velvenix.wfppit.domain.interactors.login.LoginInteractor
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.stubs.BackendStub

/**
 * A Guatemala City office user opens the cards held by the office.
 */
@RunWith(RobolectricTestRunner::class)
class SRFCardsHeldScreenTest {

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

    /** Opens the screen from the main shell and waits (up to 10 s) until a text shows. */
    private fun openCardsHeldAndWaitFor(text: String): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.getNavController().navigate(R.id.srfCardsHeldScreen)
        repeat(200) {
            // The clock moves too, so a snackbar left by an earlier test can leave and the next show
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (texts(main.window.decorView).contains(text)) return main
            Thread.sleep(50)
        }
        return main
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theBoxesTheOfficeHoldsAreListedWithTheirCardCounts() {
        val main = openCardsHeldAndWaitFor("BOX-0002")

        assertEquals(R.id.srfCardsHeldScreen, main.getNavController().currentDestination?.id)
        val list = main.findViewById<ViewGroup>(R.id.itemsRecyclerView)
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
        val main = openCardsHeldAndWaitFor(error)

        val shown = texts(main.window.decorView)
        assertEquals(true, error in shown)
        assertEquals(false, "BOX-0002" in shown)
    }
}
