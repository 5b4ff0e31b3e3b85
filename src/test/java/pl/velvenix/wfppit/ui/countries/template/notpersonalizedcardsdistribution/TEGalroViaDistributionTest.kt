package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution

import android.view.View
import androidx.fragment.app.Fragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.idleUntil
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution.verificationmethod.TEGalroViaVerificationMethodScreen
import pl.velvenix.wfppit.waitUntil

/**
 * The Template country's not-personalised (SIM) card distribution, from the home grid's tile:
 * elena, who is no offline SIM card distribution manager, is taken to the flow's start.
 */
@RunWith(RobolectricTestRunner::class)
class TEGalroViaDistributionTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val session get() = app.appComponent.sessionStorageProvider.get()

    @Before
    fun signIn() = runBlocking {
        prepareDevice()
        pointSessionAt(backend)
        signInAs("elena.torres@example.org", "elena-pass")
        session.setPaymentInstrumentSubTypeAndItemType(PaymentInstrumentSubType.SIMCARD)
        session.setSiteId("te-site-1")
    }

    @After
    fun stop() {
        app.appComponent.pit2DatabaseProvider.get().close()
        backend.stop()
    }

    @Test
    fun theSimCardTileOpensTheVerificationMethodNotYetConnected() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.pridaTiaBtn).performClick()

        val screen = idleUntil { screens(main).filterIsInstance<TEGalroViaVerificationMethodScreen>().firstOrNull() }
        assertEquals(R.id.teGalroViaVerificationMethodScreen, main.getNavController().currentDestination?.id)
        waitUntil(2000) { screen.viewModel.value.meshInfoDescription.isNotEmpty() }
        assertEquals("Connect to nearby devices", screen.viewModel.value.meshInfoDescription)
        assertEquals(true, screen.viewModel.value.isMeshInfoBtnVisible)
    }

    private fun screens(main: MainActivity): List<Fragment> =
        main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
}
