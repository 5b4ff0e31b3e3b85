package pl.velvenix.wfppit.main.synchronization

import android.os.Looper
import android.view.View
import androidx.work.impl.WorkManagerImpl
import app.distribution.model2.DistributionEntity
import app.distribution.model2.VerificationResultEntity
import java.net.Socket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.assertRefusedDistributionStays
import pl.velvenix.wfppit.assertSiteComesDownAndDistributionGoesUp
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.signInAtSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.utils.Permission
import pl.velvenix.wfppit.waitUntil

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

    /**
     * The choose-type screen's drawer starts the background sync; the screen calls off a sync that
     * holds the lock once the sync's progress shows no half running.
     */
    @Test
    fun theChooseTypeDrawersSyncIsNotCalledOffAsItStarts() {
        // WorkManager outlives a test under Robolectric, with the factory of the first test's app: this
        // app's is taken instead.
        listOf("sDefaultInstance", "sDelegatedInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        val session = app.appComponent.sessionStorageProvider.get()
        val returns = app.appComponent.pit2DatabaseProvider.get().returnDao()
        runBlocking {
            returns.insert(VerificationResultEntity(null, "jo-v-1", "cycle-1", "jo-site-1", "JO-1001", null, null, null, null,
                "SUCCESSFUL", null, "2024-03-02T10:00:00Z", "u-jo", null, null, null, null, null))
        }
        session.setPermissions(listOf(CodifiedEnum.Known(Permission.SCOPECARD_DISTRIBUTE), CodifiedEnum.Known(Permission.SCL_DISTRIBUTE)))
        prepareDevice()
        session.setFlow(FlowType.NOT_SELECTED)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        session.setFlow(FlowType.CARDS_DISTRIBUTION)
        idleFrames()
        main.findViewById<View>(R.id.changeTypeBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        app.appComponent.networkMonitorProvider.get().isConnected.value = true
        val syncHelper = app.appComponent.syncHelperProvider.get()

        // The stand-in answers no one while a request stays unfinished: the background sync waits on
        // its first call (Jordan's verification results) while the screen follows it.
        Socket("127.0.0.1", backend.port()).use { unfinished ->
            unfinished.getOutputStream().write("POST / HTTP/1.1\r\n".toByteArray())
            main.findViewById<View>(R.id.drawerSyncButton).performClick()
            waitUntil(5_000) { syncHelper.isLocked() || session.getLastFailedSync() != null }
            shadowOf(Looper.getMainLooper()).idle()
        }
        waitUntil(5_000) { !syncHelper.isLocked() }

        assertTrue(runBlocking { returns.getAll() }.isEmpty())
        assertTrue(session.getLastSync().isNotEmpty())
    }
}
