package pl.velvenix.wfppit.main.synchronization

import app.distribution.model2.DistributionEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.assertSiteComesDownAndDistributionGoesUp
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.startBackend

/**
 * Peru's carmen (stubs/data.json) distributing scope cards at pe-site-1 synchronises with the
 * backend stand-in through Peru's own processor.
 */
@RunWith(RobolectricTestRunner::class)
class PESyncTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * A getter, so that each use reads the provider again.
     */
    private val db get() = app.appComponent.pit2DatabaseProvider.get()

    @Before
    fun signIn() = runBlocking {
        signInAtSite(backend, "carmen.quispe@example.org", "carmen-pass", PaymentInstrumentSubType.SCOPECARD, "pe-site-1")
    }

    @After
    fun stop() {
        // Closed before the backend stops, so the next test gets a fresh database from the
        // provider.
        db.close()
        backend.stop()
    }

    @Test
    fun theSiteComesDownAndARecordedDistributionGoesUp() = runBlocking {
        // The second of three cards is distributed, so the check after this one follows that
        // card's beneficiary.
        assertSiteComesDownAndDistributionGoesUp(listOf("2640000000000001", "2640000000000002", "2640000000000003"),
            setOf("b-pe-1", "b-pe-2", "b-pe-3"),
            DistributionEntity(null, "2640000000000002", "b-pe-2", "pe-hh-2", "2024-03-02T10:00:00Z", "u-pe", "pe-site-1"))
        // and the household's beneficiary comes down with the card handed to it.
        assertEquals("i-pe-2", db.beneficiaryDao().getAllBeneficiaries().single { it.beneficiary.id == "b-pe-2" }.beneficiary.distributedItemId)
    }
}
