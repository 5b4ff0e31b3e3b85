/*
 * Counts handouts with IncrementDeviceDailyCounterUseCaseImpl on an in-memory PIT2Database, reads
 * the count with DailyCountersInteractor, and takes some back with
 * DecrementDeviceDailyCounterUseCaseImpl. The interactor is given a PreferencesSessionStore
 * holding a site and a subtype, so these are set before it is read. The rows vary by box, item
 * type, site and day, to show which of them count.
 */
package pl.velvenix.wfppit.domain.interactors.dailycounters

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.velvenix.database.PIT2Database
import pl.velvenix.domain.common.distribution.usecases.DecrementDeviceDailyCounterUseCaseImpl
import pl.velvenix.domain.common.distribution.usecases.IncrementDeviceDailyCounterUseCaseImpl
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.session.PreferencesSessionStore
import pl.velvenix.wfppit.ui.common.customviews.DailyCountersType

/**
 * The device's daily distribution counter: counted on a handout, taken back on a cancellation or
 * return, read for today's site and item type, on an in-memory pit-2 database.
 */
@RunWith(RobolectricTestRunner::class)
class DailyCountersTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, PIT2Database::class.java).build()

    @After
    fun close() = db.close()

    @Test
    fun todaysHandoutsAtTheSiteAreCountedUntilTakenBack() = runBlocking {
        // A private shared-preferences file named "session" backs the session.
        val session = PreferencesSessionStore(context.getSharedPreferences("session", Context.MODE_PRIVATE))
        session.setSiteId("SITE-1")
        // One SIMCARD subtype sets both the payment instrument subtype and the item type.
        session.setPaymentInstrumentSubTypeAndItemType(PaymentInstrumentSubType.SIMCARD)
        val increment = IncrementDeviceDailyCounterUseCaseImpl(db.deviceDailyCounterDao())
        // Today's date in the app's timestamp form, so these rows fall on today whatever day the
        // test runs.
        val today = LocalDate.now().toString() + "T10:00:00.000+01:00"
        increment("B-1", today, ItemType.SIMCARD, "SITE-1")
        increment("B-1", today, ItemType.SIMCARD, "SITE-1")
        increment("B-2", today, ItemType.SIMCARD, "SITE-1")
        // The PIN row, the SITE-2 row and the 2020 row each differ from the counted rows in one
        // respect: item type, site or day.
        increment("B-3", today, ItemType.PIN, "SITE-1")
        increment("B-4", today, ItemType.SIMCARD, "SITE-2")
        increment("B-5", "2020-01-01T10:00:00.000+01:00", ItemType.SIMCARD, "SITE-1")
        val counters = DailyCountersInteractor(db.deviceDailyCounterDao(), session)

        // 2 counts only B-1 and B-2: the two increments of B-1 count once, and the PIN, SITE-2 and
        // 2020 rows are left out.
        assertEquals(2, counters(DailyCountersType.DISTRIBUTION))
        // B-9 was never counted, so only taking back B-1 changes the count, leaving B-2.
        DecrementDeviceDailyCounterUseCaseImpl(db.deviceDailyCounterDao())(listOf("B-1", "B-9"))
        assertEquals(1, counters(DailyCountersType.DISTRIBUTION))
    }
}
