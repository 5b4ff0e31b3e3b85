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
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.pointSessionAt
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.signInAs
import pl.velvenix.wfppit.startBackend

/**
 * Zimbabwe's tendai (stubs/data.json) distributing scope cards at zw-site-1 synchronises with the
 * backend stand-in through Zimbabwe's own processor.
 */
@RunWith(RobolectricTestRunner::class)
class ZWSyncTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val session get() = app.appComponent.sessionStorageProvider.get()
    private val db get() = app.appComponent.pit2DatabaseProvider.get()

    @Before
    fun signIn() = runBlocking {
        pointSessionAt(backend)
        signInAs("tendai.moyo@example.org", "tendai-pass")
        session.setFlow(FlowType.CARDS_DISTRIBUTION)
        session.setPaymentInstrumentSubTypeAndItemType(PaymentInstrumentSubType.SCOPECARD)
        session.setSiteId("zw-site-1")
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

        assertEquals(listOf("2630000000000001", "2630000000000002"),
            db.boxTabDao().getItemsByBoxTab(BoxTabEntity.FOR_DISTRIBUTION, null).map { it.barcode }.sorted())
        assertEquals(setOf("b-zw-1", "b-zw-2", "b-zw-3"), db.beneficiaryDao().getAllBeneficiaries().map { it.beneficiary.id }.toSet())

        db.distributionDao().insertDistribution(
            DistributionEntity(null, "2630000000000002", "b-zw-3", "zw-hh-2", "2024-03-02T10:00:00Z", "u-zw", "zw-site-1"))
        sync.synchronize(isUserInitiatedSync = false, method = false)

        // The stand-in took it: the card comes back distributed to the household.
        assertTrue(db.distributionDao().getAll().isEmpty())
        val card = db.boxTabDao().getItemByBarcode("2630000000000002")!!
        assertEquals(BoxTabEntity.DISTRIBUTED to "zw-hh-2", card.boxTab to card.householdId)
        assertEquals(1, session.getReadinessTokens()!!.size)
    }

    @Test
    fun aDistributionTheServerRefusesStaysOnTheDevice() = runBlocking {
        // The server knows no such card.
        db.distributionDao().insertDistribution(
            DistributionEntity(null, "2630000000000009", "b-zw-1", "zw-hh-1", "2024-03-02T10:00:00Z", "u-zw", "zw-site-1"))

        val result = runCatching { app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = true, method = false) }

        assertTrue(result.isFailure)
        assertEquals(listOf("2630000000000009"), db.distributionDao().getAll().map { it.barcode })
        assertNotNull(session.getLastFailedSync())
    }
}
