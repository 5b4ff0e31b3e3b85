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
 * Jordan's rania (stubs/data.json) distributing bank cards at jo-site-1 synchronises with the
 * backend stand-in through Jordan's own processor.
 */
@RunWith(RobolectricTestRunner::class)
class JOSyncTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication

    @Before
    fun signIn() = runBlocking {
        signInAtSite(backend, "rania.saleh@example.org", "rania-pass", PaymentInstrumentSubType.BANK_CARD, "jo-site-1")
    }

    @After
    fun stop() {
        app.appComponent.pit2DatabaseProvider.get().close()
        backend.stop()
    }

    @Test
    fun theSiteComesDownAndARecordedDistributionGoesUp() = runBlocking {
        assertSiteComesDownAndDistributionGoesUp(listOf("9620000000000001", "9620000000000002"), null,
            DistributionEntity(null, "9620000000000001", "b-jo-1", "jo-hh-1", "2024-03-02T10:00:00Z", "u-jo", "jo-site-1"))
    }

    @Test
    fun aDistributionTheServerRefusesStaysOnTheDevice() = runBlocking {
        // The server knows no such card.
        assertRefusedDistributionStays(DistributionEntity(null, "9620000000000009", "b-jo-1", "jo-hh-1", "2024-03-02T10:00:00Z", "u-jo", "jo-site-1"))
    }
}
