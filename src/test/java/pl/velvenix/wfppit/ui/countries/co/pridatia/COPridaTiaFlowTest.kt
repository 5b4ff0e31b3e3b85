package pl.velvenix.wfppit.ui.countries.co.pridatia

import android.view.View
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
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.idleUntil
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.ui.countries.co.pridatia.verificationmethod.COVerificationMethodScreen

/**
 * Colombia's lucia opens the card distribution from the home grid's cards tile: the flow starts at
 * the verification method, which looks the collector up by their personal ID.
 */
@RunWith(RobolectricTestRunner::class)
class COPridaTiaFlowTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication

    @Before
    fun signIn() = runBlocking {
        prepareDevice()
        pointSessionAt(backend)
        signInAs("lucia.gomez@example.org", "lucia-pass")
    }

    @After
    fun stop() {
        app.appComponent.pit2DatabaseProvider.get().close()
        backend.stop()
    }

    @Test
    fun theCardsTileOpensTheVerificationMethod() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.pridaTiaBtn).performClick()
        val method = idleUntil {
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<COVerificationMethodScreen>().firstOrNull()
        }
        assertEquals(R.id.coVerificationMethodScreen, main.getNavController().currentDestination?.id)
        idleFrames()
        val texts = composeTexts(composeRoot(method.requireView())!!)
        assertTrue(texts.toString(), "Personal ID" in texts)
    }
}
