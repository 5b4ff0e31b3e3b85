/*
 * Exercises cancelling a distributed bank card end to end against the backend from startBackend,
 * using the real application graph. That graph covers the country sync, the pit-2 database and a
 * repository built over its DAO, the Retrofit API and the session. CommonDistributionUseCase
 * stores a CanceledDistribution locally, and SendCancelCardDistributionUseCase sends it. After
 * each step the test reads canceled_distribution directly to see whether the row is still kept.
 * signIn must run before each test, because the repository and the sync both read the session it
 * fills.
 */
package pl.velvenix.domain.common.distribution.usecases

import app.distribution.model.CanceledDistribution
import app.distribution.model2.DistributionEntity
import app.network.api.DistributionApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.velvenix.data.common.distribution.CanceledDistributionRepositoryImpl
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.PitApplication
import pl.velvenix.wfppit.signInAsAnaAtHerSite
import pl.velvenix.wfppit.startBackend

/**
 * A Guatemala user cancels a bank card distribution: the cancellation is kept in pit-2's
 * canceled_distribution table, then sent to the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CancelCardDistributionUseCasesTest {

    /**
     * Started when the test instance is built, so each test gets its own backend; stop shuts it
     * down.
     */
    private val backend = startBackend()
    private val app = RuntimeEnvironment.getApplication() as PitApplication
    /**
     * These are getters, so each use asks the providers again. repository is a new instance at
     * every access, always over the same database.
     */
    private val session get() = app.appComponent.sessionStorageProvider.get()
    private val db get() = app.appComponent.pit2DatabaseProvider.get()
    private val repository get() = CanceledDistributionRepositoryImpl(db.canceledDistributionDao(),
        app.appComponent.retrofitProvider.get().create(DistributionApi::class.java), session)

    @Before
    fun signIn() = runBlocking {
        signInAsAnaAtHerSite(backend)
    }

    @After
    fun stop() {
        db.close()
        backend.stop()
    }

    private suspend fun keptBarcodes() = withContext(Dispatchers.IO) {
        // List(c.count) moves the cursor once per row before reading column 0. An empty table
        // gives an empty list.
        db.query("SELECT barcode FROM canceled_distribution", null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
    }

    @Test
    fun aCancelledDistributionIsKeptThenSentAndTheCardIsForDistributionAgain() = runBlocking {
        val sync = app.appComponent.countrySyncProvider.get()
        // The user-initiated sync brings the site's cards down. The distribution inserted next
        // goes up with the second sync, and the card then reads DISTRIBUTED.
        sync.synchronize(isUserInitiatedSync = true, method = false)
        db.distributionDao().insertDistribution(
            DistributionEntity(null, "4000000000000001", "b-1", "hh-1", "2024-03-02T10:00:00Z", "u-1", "gt-site-1"))
        sync.synchronize(isUserInitiatedSync = false, method = false)
        assertEquals(BoxTabEntity.DISTRIBUTED, db.boxTabDao().getItemByBarcode("4000000000000001")!!.boxTab)

        val saved = CommonDistributionUseCase(repository)(
            CanceledDistribution(null, "4000000000000001", "u-1", "2024-03-02T11:00:00Z", "gt-site-1"))
        // The null id passed in comes back as the key the database assigned, which is 1 in a fresh
        // table.
        assertEquals(1, saved.id)
        assertEquals(listOf("4000000000000001"), keptBarcodes())

        // A non-null result means the send succeeded, after which the kept row is gone.
        assertNotNull(SendCancelCardDistributionUseCase(repository)(saved))
        assertEquals(emptyList<String>(), keptBarcodes())
        // The stand-in took the cancellation: the next download has the card back for distribution.
        sync.synchronize(isUserInitiatedSync = false, method = false)
        val card = db.boxTabDao().getItemByBarcode("4000000000000001")!!
        // The card returns to FOR_DISTRIBUTION and no longer holds a household.
        assertEquals(BoxTabEntity.FOR_DISTRIBUTION, card.boxTab)
        assertNull(card.householdId)
    }

    @Test
    fun aCancellationTheServerFailsOnStaysOnTheDevice() = runBlocking {
        // The server knows no such card, so the send ends in a server error.
        val saved = CommonDistributionUseCase(repository)(
            CanceledDistribution(null, "4000000000000009", "u-1", "2024-03-02T11:00:00Z", "gt-site-1"))

        // A failed send gives null and leaves the row in the table for a later attempt.
        assertNull(SendCancelCardDistributionUseCase(repository)(saved))
        assertEquals(listOf("4000000000000009"), keptBarcodes())
    }
}
