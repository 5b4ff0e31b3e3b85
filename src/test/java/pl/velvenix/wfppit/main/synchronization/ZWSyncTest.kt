/*
 * Runs the shared synchronisation assertions against a backend that startBackend starts. Before
 * each test, a user is signed in at zw-site-1 with the SCOPECARD sub type. One test expects the
 * site's data to come down and a locally recorded distribution to go up. The other expects a
 * distribution the server refuses to remain stored. After each test the pit2 database is closed
 * and then the backend is stopped.
 */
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
 * Zimbabwe's tendai (stubs/data.json) distributing scope cards at zw-site-1 synchronises with the
 * backend stand-in through Zimbabwe's own processor.
 */
@RunWith(RobolectricTestRunner::class)
class ZWSyncTest {

    /**
     * JUnit builds a new test instance for every test, so each test gets its own backend, which
     * stop() shuts down.
     */
    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication

    @Before
    fun signIn() = runBlocking {
        signInAtSite(backend, "tendai.moyo@example.org", "tendai-pass", PaymentInstrumentSubType.SCOPECARD, "zw-site-1")
    }

    @After
    fun stop() {
        // Closed before the backend stops, so no database handle from this test stays open past
        // it.
        app.appComponent.pit2DatabaseProvider.get().close()
        backend.stop()
    }

    @Test
    fun theSiteComesDownAndARecordedDistributionGoesUp() = runBlocking {
        // The entity's card and beneficiary are the second card and third beneficiary from the
        // lists before it. Its id is null, so it is a new local record that refers to data the
        // site brings down.
        assertSiteComesDownAndDistributionGoesUp(listOf("2630000000000001", "2630000000000002"), setOf("b-zw-1", "b-zw-2", "b-zw-3"),
            DistributionEntity(null, "2630000000000002", "b-zw-3", "zw-hh-2", "2024-03-02T10:00:00Z", "u-zw", "zw-site-1"))
    }

    @Test
    fun aDistributionTheServerRefusesStaysOnTheDevice() = runBlocking {
        // The server knows no such card.
        assertRefusedDistributionStays(DistributionEntity(null, "2630000000000009", "b-zw-1", "zw-hh-1", "2024-03-02T10:00:00Z", "u-zw", "zw-site-1"))
    }
}
