package pl.velvenix.wfppit.main.synchronization

import app.distribution.model2.DistributionEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
 * Peru's carmen (stubs/data.json) distributing scope cards at pe-site-1 synchronises with the
 * backend stand-in through Peru's own processor.
 */
@RunWith(RobolectricTestRunner::class)
class PESyncTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val session get() = app.appComponent.sessionStorageProvider.get()
    private val db get() = app.appComponent.pit2DatabaseProvider.get()

    @Before
    fun signIn() = runBlocking {
        pointSessionAt(backend)
        signInAs("carmen.quispe@example.org", "carmen-pass")
        session.setFlow(FlowType.CARDS_DISTRIBUTION)
        session.setPaymentInstrumentSubTypeAndItemType(PaymentInstrumentSubType.SCOPECARD)
        session.setSiteId("pe-site-1")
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

        assertEquals(listOf("2640000000000001", "2640000000000002", "2640000000000003"),
            db.boxTabDao().getItemsByBoxTab(BoxTabEntity.FOR_DISTRIBUTION, null).map { it.barcode }.sorted())
        assertEquals(setOf("b-pe-1", "b-pe-2", "b-pe-3"), db.beneficiaryDao().getAllBeneficiaries().map { it.beneficiary.id }.toSet())

        db.distributionDao().insertDistribution(
            DistributionEntity(null, "2640000000000002", "b-pe-2", "pe-hh-2", "2024-03-02T10:00:00Z", "u-pe", "pe-site-1"))
        sync.synchronize(isUserInitiatedSync = false, method = false)

        // The stand-in took it: the card comes back distributed to the household.
        assertTrue(db.distributionDao().getAll().isEmpty())
        val card = db.boxTabDao().getItemByBarcode("2640000000000002")!!
        assertEquals(BoxTabEntity.DISTRIBUTED to "pe-hh-2", card.boxTab to card.householdId)
        assertEquals(1, session.getReadinessTokens()!!.size)
        // and the household's beneficiary comes down with the card handed to it.
        assertEquals("i-pe-2", db.beneficiaryDao().getAllBeneficiaries().single { it.beneficiary.id == "b-pe-2" }.beneficiary.distributedItemId)
    }
}
