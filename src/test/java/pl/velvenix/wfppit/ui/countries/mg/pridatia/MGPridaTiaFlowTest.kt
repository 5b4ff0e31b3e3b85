package pl.velvenix.wfppit.ui.countries.mg.pridatia

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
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
import org.robolectric.Shadows.shadowOf
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.clickComposeText
import pl.velvenix.wfppit.composeButton
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.idleUntil
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.ui.countries.mg.pridatia.householdscanner.MGHouseholdScannerScreen
import pl.velvenix.wfppit.ui.countries.mg.pridatia.verificationmethod.MGVerificationMethodScreen
import pl.velvenix.wfppit.waitUntil

/**
 * Madagascar's hery distributes scope cards at mg-site-1, whose households the sync brought down:
 * the cards tile opens the flow at the verification method, which scans the household card.
 */
@RunWith(RobolectricTestRunner::class)
class MGPridaTiaFlowTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val session get() = app.appComponent.sessionStorageProvider.get()

    @Before
    fun signInAndSync() = runBlocking {
        prepareDevice()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        pointSessionAt(backend)
        signInAs("hery.rakoto@example.org", "hery-pass")
        session.setFlow(FlowType.CARDS_DISTRIBUTION)
        session.setPaymentInstrumentSubTypeAndItemType(PaymentInstrumentSubType.SCOPECARD)
        session.setSiteId("mg-site-1")
        app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = true, method = false)
        session.setFlow(FlowType.NOT_SELECTED)
    }

    @After
    fun stop() {
        app.appComponent.pit2DatabaseProvider.get().close()
        backend.stop()
    }

    @Test
    fun aHouseholdCardTheSiteDoesNotKnowIsReported() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.pridaTiaBtn).performClick()
        val method = screen<MGVerificationMethodScreen>(main)
        assertEquals(R.id.mgVerificationMethodScreen, main.getNavController().currentDestination?.id)

        idleFrames()
        clickComposeText(composeRoot(method.requireView())!!, "Scan household ID")
        waitUntil(2000) { main.getNavController().currentDestination?.id == R.id.mgHouseholdScannerScreen }
        val scanner = screen<MGHouseholdScannerScreen>(main)
        idleFrames()
        typeInto(scanner.requireView(), "enterNumber", "mg-hh-0009")
        composeButton(scanner.requireView(), "OK").config[SemanticsActions.OnClick].action!!()
        idleFrames()

        waitUntil(2000) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals("Beneficiary not found", main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.mgHouseholdScannerScreen, main.getNavController().currentDestination?.id)
    }

    private fun screens(main: MainActivity): List<Fragment> =
        main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }

    private inline fun <reified T : Fragment> screen(main: MainActivity): T = idleUntil { screens(main).filterIsInstance<T>().firstOrNull() }
}
