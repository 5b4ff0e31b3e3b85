package pl.velvenix.wfppit.main.synchronization

import app.distribution.model2.DistributionEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.assertRefusedDistributionStays
import pl.velvenix.wfppit.assertSiteComesDownAndDistributionGoesUp
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.startBackend

/**
 * Madagascar's hery (stubs/data.json) distributing scope cards at mg-site-1 synchronises with the
 * backend stand-in through Madagascar's own processor.
 */
@RunWith(RobolectricTestRunner::class)
class MGSyncTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication

    @Before
    fun signIn() = runBlocking {
        // Scope cards rather than bank cards, for mg-site-1.
        signInAtSite(backend, "hery.rakoto@example.org", "hery-pass", PaymentInstrumentSubType.SCOPECARD, "mg-site-1")
    }

    @After
    fun stop() {
        // Closed before the backend stops, so the next test gets a fresh database from the
        // provider.
        app.appComponent.pit2DatabaseProvider.get().close()
        backend.stop()
    }

    @Test
    fun theSiteComesDownAndARecordedDistributionGoesUp() = runBlocking {
        // Four beneficiaries are expected against only two cards.
        assertSiteComesDownAndDistributionGoesUp(listOf("2610000000000001", "2610000000000002"), setOf("b-mg-1", "b-mg-2", "b-mg-3", "b-mg-4"),
            DistributionEntity(null, "2610000000000001", "b-mg-1", "mg-hh-1", "2024-03-02T10:00:00Z", "u-mg", "mg-site-1"))
    }

    @Test
    fun aDistributionTheServerRefusesStaysOnTheDevice() = runBlocking {
        // The server knows no such card.
        assertRefusedDistributionStays(DistributionEntity(null, "2610000000000009", "b-mg-1", "mg-hh-1", "2024-03-02T10:00:00Z", "u-mg", "mg-site-1"))
    }
}
