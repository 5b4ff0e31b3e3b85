package pl.velvenix.wfppit.main.synchronization

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.distribution.model2.DistributionEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.composeRoot
import pl.velvenix.wfppit.composeTexts
import pl.velvenix.wfppit.idleFrames
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.prepareDevice
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.signInAsAnaAtHerSite
import pl.velvenix.wfppit.startBackend
import pl.velvenix.wfppit.utils.SynchronizationException
import pl.velvenix.wfppit.utils.SynchronizingStatus
import pl.velvenix.wfppit.waitUntil

/**
 * A Guatemala user distributing bank cards at a site synchronises with the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class GTSyncTest {

    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    private val session get() = app.appComponent.sessionStorageProvider.get()
    private val db get() = app.appComponent.pit2DatabaseProvider.get()

    @Before
    fun signIn() = runBlocking {
        signInAsAnaAtHerSite(backend)
    }

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    @Test
    fun theSiteIsDownloadedAndARecordedDistributionUploaded() = runBlocking {
        val sync = app.appComponent.countrySyncProvider.get()
        sync.synchronize(isUserInitiatedSync = true, method = false)

        assertEquals(listOf("4000000000000001", "4000000000000002"),
            db.boxTabDao().getItemsByBoxTab(BoxTabEntity.FOR_DISTRIBUTION, null).map { it.barcode }.sorted())
        assertEquals(setOf("b-1", "b-2"), db.beneficiaryDao().getAllBeneficiaries().map { it.beneficiary.id }.toSet())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SynchronizingStatus.Success, app.appComponent.syncHelperProvider.get().syncStatus.value)

        db.distributionDao().insertDistribution(
            DistributionEntity(null, "4000000000000001", "b-1", "hh-1", "2024-03-02T10:00:00Z", "u-1", "gt-site-1"))
        sync.synchronize(isUserInitiatedSync = false, method = false)

        // The stand-in took the distribution: the card and the household come back as distributed.
        assertTrue(db.distributionDao().getAll().isEmpty())
        assertEquals("hh-1", db.boxTabDao().getItemByBarcode("4000000000000001")!!.householdId)
        assertEquals(BoxTabEntity.DISTRIBUTED, db.boxTabDao().getItemByBarcode("4000000000000001")!!.boxTab)
        assertEquals("i-1", db.beneficiaryDao().getAllBeneficiaries().single { it.beneficiary.id == "b-1" }.beneficiary.distributedItemId)
        assertEquals(1, session.getReadinessTokens()!!.size)
        assertFalse(app.appComponent.syncHelperProvider.get().isLocked())
    }

    @Test
    fun aRefusedDownloadIsReportedAsTheItemsSyncError() = runBlocking {
        // The server forgets the session, so it refuses the download.
        app.appComponent.loginApiHelperProvider.get().logout()
        try {
            app.appComponent.countrySyncProvider.get().synchronize(isUserInitiatedSync = true, method = false)
            fail()
        } catch (e: SynchronizationException) {
            assertEquals("items", e.type)
            assertEquals(401, e.response!!.code())
        }
        shadowOf(Looper.getMainLooper()).idle()
        val status = app.appComponent.syncHelperProvider.get().syncStatus.value as SynchronizingStatus.Failure
        assertTrue(status.error is SynchronizationException)
        assertNotNull(session.getLastFailedSync())
        assertFalse(app.appComponent.syncHelperProvider.get().isLocked())
    }

    @Test
    fun theDrawersSyncButtonShowsTheSyncAsItRunsThenItsResult() {
        val main = openHome()
        val progressView = main.findViewById<View>(R.id.progressView)
        // What the sync shows over the home screen while the site's data comes down.
        val shown = mutableListOf<String>()
        app.appComponent.syncHelperProvider.get().syncProgress.observeForever { progress ->
            if (progress.phase == SyncPhase.DOWNLOADING && progressView.isVisible) shown += composeTexts(composeRoot(progressView)!!)
        }

        main.findViewById<View>(R.id.drawerSyncButton).performClick()
        waitUntil(5_000) { snackbar(main) != null }

        assertTrue(shown.containsAll(listOf("Synchronizing data", "Receiving the data of your site", "Cancel")))
        assertEquals("Synchronization successful", snackbar(main))
        assertFalse(progressView.isVisible)
        assertTrue(session.getLastSync().isNotEmpty())
        assertEquals(2, runBlocking { db.boxTabDao().getItemsByBoxTab(BoxTabEntity.FOR_DISTRIBUTION, null) }.size)
    }

    @Test
    fun aSyncTheServerRefusesShowsTheErrorAndKeepsWhatItRefused() {
        // The server knows no such card, so it refuses the distribution's upload.
        runBlocking {
            db.distributionDao().insertDistribution(
                DistributionEntity(null, "4000000000000009", "b-1", "hh-1", "2024-03-02T10:00:00Z", "u-1", "gt-site-1"))
        }
        val main = openHome()

        main.findViewById<View>(R.id.drawerSyncButton).performClick()
        waitUntil(5_000) { snackbar(main) != null }

        assertEquals("Something went wrong", snackbar(main))
        assertFalse(main.findViewById<View>(R.id.progressView).isVisible)
        // The distribution stays on the device for the next sync.
        assertEquals(listOf("4000000000000009"), runBlocking { db.distributionDao().getAll() }.map { it.barcode })
        assertNotNull(session.getLastFailedSync())
    }

    /**
     * A user in a flow starts in it, and the drawer is the home screen's: the app starts at home,
     * the site's cards are then synced for the cards distribution. Frames come only as the clock
     * moves: the sync's spinner asks for frame after frame, which would otherwise move the clock on
     * to the screen lock.
     */
    private fun openHome(): MainActivity {
        prepareDevice()
        session.setFlow(FlowType.NOT_SELECTED)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        session.setFlow(FlowType.CARDS_DISTRIBUTION)
        idleFrames()
        return main
    }

    private fun snackbar(main: MainActivity): String? =
        main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
}
