package pl.velvenix.wfppit.main.synchronization

import app.distribution.model2.AnalyticsRow
import app.distribution.model2.DistributionEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
 * Users of countries other than Guatemala get their own sync from the app's wiring: Colombia's
 * processor, or Mozambique's, which asks for Mozambique's items only.
 */
@RunWith(RobolectricTestRunner::class)
class CountrySyncTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val session get() = app.appComponent.sessionStorageProvider.get()
    private val db get() = app.appComponent.pit2DatabaseProvider.get()

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    private suspend fun signIn(username: String, password: String, siteId: String) {
        pointSessionAt(backend)
        signInAs(username, password)
        session.setFlow(FlowType.CARDS_DISTRIBUTION)
        session.setPaymentInstrumentSubTypeAndItemType(PaymentInstrumentSubType.BANK_CARD)
        session.setSiteId(siteId)
    }

    @Test
    fun anotherCountrysUserSendsTheAnalyticsEventsButDownloadsNoGuatemalaItems() = runBlocking {
        // The stand-in serves this site's cards to whoever asks Guatemala's paths.
        signIn("rui.machava@example.org", "rui-pass", "gt-site-1")
        db.analyticsDao().insertAll(arrayListOf(AnalyticsRow(null, """{"name":"sync_started"}""")))

        app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = true, method = false)

        assertEquals(emptyList<Any>(), db.boxTabDao().getItemsByBoxTab(BoxTabEntity.FOR_DISTRIBUTION, null))
        assertTrue(session.getLastSync().isNotEmpty())
        // Kept events are forgotten only once the stand-in took them.
        assertTrue(db.analyticsDao().getAll().isEmpty())
    }

    @Test
    fun aColombiaDistributionIsUploaded() = runBlocking {
        signIn("lucia.gomez@example.org", "lucia-pass", "co-site-1")
        db.distributionDao().insertDistribution(
            DistributionEntity(null, "5000000000000001", "b-9", "hh-9", "2024-03-02T10:00:00Z", "u-4", "co-site-1"))

        app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = false, method = false)

        // The stand-in took it: the record is dropped and its readiness token kept.
        assertTrue(db.distributionDao().getAll().isEmpty())
        assertEquals(1, session.getReadinessTokens()!!.size)
    }
}
