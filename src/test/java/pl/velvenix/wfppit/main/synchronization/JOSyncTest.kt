package pl.velvenix.wfppit.main.synchronization

import app.distribution.model2.DistributionEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend

/**
 * Jordan's rania (stubs/data.json) distributing bank cards at jo-site-1 synchronises with the
 * backend stand-in through Jordan's own processor.
 */
@RunWith(RobolectricTestRunner::class)
class JOSyncTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val session get() = app.appComponent.sessionStorageProvider.get()
    private val db get() = app.appComponent.pit2DatabaseProvider.get()

    @Before
    fun signIn() = runBlocking {
        pointSessionAt(backend)
        signInAs("rania.saleh@example.org", "rania-pass")
        session.setFlow(FlowType.CARDS_DISTRIBUTION)
        session.setPaymentInstrumentSubTypeAndItemType(PaymentInstrumentSubType.BANK_CARD)
        session.setSiteId("jo-site-1")
    }

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    @Test
    fun theSiteComesDownAndARecordedDistributionGoesUp() = runBlocking {
        val sync = app.appComponent.countrySyncProvider.get()
        sync.synchronize(isUserInitiatedSync = true, method = false)

        assertEquals(listOf("9620000000000001", "9620000000000002"),
            db.boxTabDao().getItemsByBoxTab(BoxTabEntity.FOR_DISTRIBUTION, null).map { it.barcode }.sorted())

        db.distributionDao().insertDistribution(
            DistributionEntity(null, "9620000000000001", "b-jo-1", "jo-hh-1", "2024-03-02T10:00:00Z", "u-jo", "jo-site-1"))
        sync.synchronize(isUserInitiatedSync = false, method = false)

        // The stand-in took it: the card comes back distributed to the household.
        assertTrue(db.distributionDao().getAll().isEmpty())
        val card = db.boxTabDao().getItemByBarcode("9620000000000001")!!
        assertEquals(BoxTabEntity.DISTRIBUTED to "jo-hh-1", card.boxTab to card.householdId)
        assertEquals(1, session.getReadinessTokens()!!.size)
    }

    @Test
    fun aDistributionTheServerRefusesStaysOnTheDevice() = runBlocking {
        // The server knows no such card.
        db.distributionDao().insertDistribution(
            DistributionEntity(null, "9620000000000009", "b-jo-1", "jo-hh-1", "2024-03-02T10:00:00Z", "u-jo", "jo-site-1"))

        val result = runCatching { app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = true, method = false) }

        assertTrue(result.isFailure)
        assertEquals(listOf("9620000000000009"), db.distributionDao().getAll().map { it.barcode })
        assertNotNull(session.getLastFailedSync())
    }
}
