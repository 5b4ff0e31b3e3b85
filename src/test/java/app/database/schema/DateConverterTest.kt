/*
 * Checks DateConverter both ways: a Date to epoch milliseconds and back, with null passing
 * through, and a list of allowances to text and back.
 */
package app.database.schema

import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import pl.velvenix.wfppit.domain.model.DisbursementAllowance

class DateConverterTest {
    @Test
    fun datesAreStoredAsEpochMillisAndNullStaysNull() {
        // A value with nonzero milliseconds, so the round trip also shows no precision is lost.
        val date = Date(1_700_000_123_456L)
        assertEquals(1_700_000_123_456L, DateConverter.dateToTimestamp(date))
        assertEquals(date, DateConverter.fromTimestamp(DateConverter.dateToTimestamp(date)))
        assertNull(DateConverter.dateToTimestamp(null))
        assertNull(DateConverter.fromTimestamp(null))
    }

    @Test
    fun allowancesRoundTripThroughText() {
        val allowances = listOf(DisbursementAllowance(2.5, "Rice", "kg"), DisbursementAllowance(1.0, "Oil", "l"))
        assertEquals(allowances, DateConverter.allowancesFromString(DateConverter.allowancesToString(allowances)))
        // Null text reads back as an empty list, not as null.
        assertEquals(emptyList<DisbursementAllowance>(), DateConverter.allowancesFromString(null))
    }
}
