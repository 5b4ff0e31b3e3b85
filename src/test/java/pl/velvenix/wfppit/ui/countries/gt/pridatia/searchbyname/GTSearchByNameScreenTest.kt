/*
 * Tests Guatemala's name search in card distribution under Robolectric. Setup signs in at
 * gt-site-1 with BANK_CARD and no flow, then runs a user-initiated sync. openCardsDistribution
 * opens the cards tile, picks Name, and waits until the view model's list is filled. Assertions
 * read viewState and call the view model directly: to filter the list, to refuse a beneficiary
 * already served, and to hand a beneficiary without an ID on to the welbe-via screen.
 */
package pl.velvenix.wfppit.ui.countries.gt.pridatia.searchbyname

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.distribution.model2.Beneficiary2
import app.distribution.model2.DistributionEntity
import java.time.Duration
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
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.openHomeTile
import pl.velvenix.wfppit.click
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.ui.countries.gt.pridatia.welbevia.GTWelbeViaScreen
import welbevia.GTWelbeViaViewModel

/**
 * A synced Guatemala user starts cards distribution from the home grid and picks the beneficiary.
 * The list is read from the screen's state: under Robolectric a Compose screen of a later test in
 * the JVM does not always lay out what arrives after its first frame.
 */
@RunWith(RobolectricTestRunner::class)
class GTSearchByNameScreenTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val db get() = app.appComponent.pit2DatabaseProvider.get()

    @Before
    fun signInAndSync() = runBlocking {
        prepareDevice()
        // flow = null: no flow is set at sign-in.
        signInAtSite(backend, "ana.lopez@example.org", "ana-pass", PaymentInstrumentSubType.BANK_CARD, "gt-site-1", flow = null)
        app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = true, method = false)
    }

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    @Test
    fun theVerificationMethodsNameOpensTheSearchOverTheSitesBeneficiaries() {
        val (main, screen) = openCardsDistribution()
        assertEquals(R.id.gtSearchByNameScreen, main.getNavController().currentDestination?.id)
        // The synced site's beneficiaries, in this order.
        assertEquals(listOf("Maria Garcia", "Jose Hernandez"), names(screen))

        // What the field passes on (spaces dropped) narrows the list, whatever its case.
        screen.viewModel.updateSearch("mariaGARC")
        assertEquals(listOf("Maria Garcia"), names(screen))
    }

    @Test
    fun aBeneficiaryWhoAlreadyHasACardIsNotGivenAnother() {
        // Maria's card goes up with the next sync, which brings her back as served.
        runBlocking {
            db.distributionDao().insertDistribution(
                DistributionEntity(null, "4000000000000001", "b-1", "hh-1", "2024-03-02T10:00:00Z", "u-1", "gt-site-1"))
            // A non-user-initiated sync sends the pending row before the screen opens.
            app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = false, method = false)
        }
        val (main, screen) = openCardsDistribution()

        // Validating b-1 is refused with a snackbar, and the search screen stays current.
        screen.viewModel.performPendingBeneficiaryValidation("b-1")
        waitFor { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }

        assertEquals("This beneficiary has already received a card",
            main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(R.id.gtSearchByNameScreen, main.getNavController().currentDestination?.id)
    }

    @Test
    fun aBeneficiaryWithoutAnIdIsTakenAsCollectorWithoutOne() {
        runBlocking {
            db.beneficiaryDao().insertBeneficiary(
                Beneficiary2("b-9", "Rosa", "Lopez", true, "hh-9", "hh-9", "GT-HH-0009", null, null, null))
        }
        val (main, screen) = openCardsDistribution()

        screen.viewModel.performPendingBeneficiaryValidation("b-9")
        waitFor { main.getNavController().currentDestination?.id == R.id.gtWelbeViaScreen }

        // Searches the child fragments of every top-level fragment; single fails unless exactly
        // one welbe-via screen is found.
        val welbeVia = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<GTWelbeViaScreen>().single()
        // A ViewModelProvider on the fragment returns the view model already held in that
        // fragment's store.
        val state = ViewModelProvider(welbeVia)[GTWelbeViaViewModel::class.java].value
        assertEquals("Rosa Lopez", state.beneficiaryFullName)
        assertEquals("GT-HH-0009", state.householdInfo)
    }

    private fun openCardsDistribution(): Pair<MainActivity, GTSearchByNameScreen> {
        val main = openHomeTile(R.id.pridaTiaBtn)
        main.click("Name")
        val screen = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<GTSearchByNameScreen>().single()
        waitFor { screen.viewModel.viewState.value.list.isNotEmpty() }
        return main to screen
    }

    /**
     * The compared name of each row is its middleText.
     */
    private fun names(screen: GTSearchByNameScreen) = screen.viewModel.viewState.value.list.map { it.middleText }

    /**
     * Up to 200 rounds: each advances the main looper by 20 ms, checks the condition, then sleeps
     * 10 ms of real time. At most about 4 s of looper time pass before it throws "Timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 1..200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("Timed out")
    }
}
