package pl.velvenix.wfppit.ui.countries.ss.pridatia

import android.os.Looper
import android.view.View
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
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.forgetEarlierSnackbars
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.waitUntil

/**
 * South Sudan's deng opens the card distribution from the home grid's tile: the verification method
 * offers its three ways (distribution document, ATM card, card ID).
 */
@RunWith(RobolectricTestRunner::class)
class SSScopecardsDistributionTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val session get() = app.appComponent.sessionStorageProvider.get()

    @Before
    fun signIn() = runBlocking {
        prepareDevice()
        forgetEarlierSnackbars()
        pointSessionAt(backend)
        signInAs("deng.garang@example.org", "deng-pass")
        session.setPaymentInstrumentSubTypeAndItemType(PaymentInstrumentSubType.SCOPECARD)
    }

    @After
    fun stop() {
        app.appComponent.pit2DatabaseProvider.get().close()
        backend.stop()
    }

    @Test
    fun theCardsTileOpensTheVerificationMethod() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.pridaTiaBtn).performClick()
        main.waitFor(R.id.ssVerificationMethodScreen)

        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE),
            listOf(R.id.verifyWithDistributionDocument, R.id.verifyWithATM, R.id.verifyWithCardId).map { main.findViewById<View>(it).visibility })
    }

    private fun MainActivity.waitFor(destination: Int) {
        waitUntil(5000) { getNavController().currentDestination?.id == destination }
        assertEquals(resources.getResourceEntryName(destination), resources.getResourceEntryName(getNavController().currentDestination!!.id))
    }
}
