package pl.velvenix.wfppit.ui.countries.cg

import android.os.Looper
import app.teldatix.menu.CountryFlowSelector
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.idleUntil
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.texts
import pl.velvenix.wfppit.typeInto
import pl.velvenix.wfppit.ui.teldatix.cards.returned.pit2.scanner.ReturnScannerScreen
import pl.velvenix.wfppit.waitUntil

/**
 * The Republic of Congo's return of cards: the distributed tab's return button
 * (RepublicOfCongoFlowProvider's default flow) opens the pit-2 return scanner; a card of the site
 * typed there is handed on to the choice of the office it goes back to.
 */
@RunWith(RobolectricTestRunner::class)
class CGReturnFlowTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val session get() = app.appComponent.sessionStorageProvider.get()
    private val db get() = app.appComponent.pit2DatabaseProvider.get()

    @Before
    fun signInAndSync() = runBlocking {
        prepareDevice()
        pointSessionAt(backend)
        signInAs("grace.mabiala@example.org", "grace-pass")
        session.setPaymentInstrumentSubTypeAndItemType(PaymentInstrumentSubType.SCOPECARD_LIGHT)
        session.setSiteId("cg-site-1")
        session.setFlow(FlowType.CARDS_DISTRIBUTION)
        app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = false, method = false)
        session.setFlow(FlowType.NOT_SELECTED)
    }

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    @Test
    fun aCardOfTheSiteIsHandedOnToTheChoiceOfOffice() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_cards
        shadowOf(Looper.getMainLooper()).idle()
        main.getNavController().navigate(CountryFlowSelector(app.appComponent.authSessionSourceProvider.get()).getPrimarySteps())
        val scanner = idleUntil {
            main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<ReturnScannerScreen>().firstOrNull()
        }

        typeInto(scanner.requireView(), "enterNumber", "7200000000000002")
        val shown = composeRoot(scanner.requireView())!!
        clickComposeText(shown, "OK")
        waitUntil(5_000) { "Cards to return: 1" in composeTexts(shown) }
        clickComposeText(shown, "Select the office")
        waitUntil(5_000, moveClock = false) { main.getNavController().currentDestination?.id == R.id.returnSelectOfficeScreen }
        waitUntil(5_000, moveClock = false) { "7200000000000002" in texts(main.findViewById(R.id.itemsRecyclerView)) }
        assertEquals(R.id.returnSelectOfficeScreen, main.getNavController().currentDestination?.id)
    }
}
