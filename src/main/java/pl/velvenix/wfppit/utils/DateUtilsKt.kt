package pl.velvenix.wfppit.utils

import cf.c_2
import cf.e_2
import cf.f_2
import java.util.Date
import app.mapping.DomainMapper
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.session.ForceSyncWorker

val dateFormatter = org.joda.time.format.a_2.a("dd.MM.yyyy")
val dateTimeFormatter = org.joda.time.format.a_2.a("dd.MM.yyyy @ HH:mm")
val dateTimeDashFormatter = org.joda.time.format.a_2.a("dd-MM-yyyy HH:mm")
val timeFormatter = org.joda.time.format.a_2.a("HH:mm")
val shortDateFormatter = org.joda.time.format.a_2.a("dd MMM yyyy")
val isoDateTimeFormatter = f_2.E
val isoDateFormatter = f_2.o

/**
 * Compares against the current time adjusted by the country's sync threshold. Only a strictly
 * earlier time returns true.
 */
fun Date.isBeforeSyncThreshold(currentCountry: Country): Boolean {
    val mm = ForceSyncWorker.getSyncThreshold(currentCountry)
    val period = org.joda.time.DateTime()
        .n(mm)
    return DateTime(this)
        .compareTo(period) < 0
}

/**
 * Applies the same rule as Date.isBeforeSyncThreshold, but to a DateTime.
 */
fun isTimeBeforeSyncThreshold(time: DateTime, currentCountry: Country): Boolean {
    val mm = ForceSyncWorker.getSyncThreshold(currentCountry)
    val period = org.joda.time.DateTime()
        .n(mm)
    return time
        .compareTo(period) < 0
}

/**
 * Parse a date-time string into the zone of the configured UTC offset (in hours),
 * or into UTC when no offset is configured.
 */
fun String.parseDateTimeWithZone(): DateTime {
    // The offset is in whole hours. When it is null, either from the factory or its value, it
    // becomes 0 and parsing uses UTC.
    val offset = DomainMapper.sharedLogFactory?.get() ?: 0
    val mill = DateTimeZone.UTC
    val zMill = if (offset != 0) {
        // Only offsets from -23 to 23 hours are accepted.
        if (offset < -23 || offset > 23) {
            throw IllegalArgumentException("Hours out of range: $offset")
        }
        // For example, an offset of 2 gives 120 minutes, which is 7,200,000 ms.
        var mins = offset * 60
        val min = 0
        if (mins < 0) {
            mins -= Math.abs(min)
        }
        val millis = mins.toLong() * 60000
        if (millis < -2147483648 || millis > 2147483647) {
            throw IllegalArgumentException("Offset is too large")
        }
        DateTimeZone.d(millis.toInt())
    } else mill
    return f_2.E
        .i(zMill).a(this)
}

/**
 * An offset of 2 gives " (UTC+2)", -5 gives " (UTC-5)" because the minus comes from the number,
 * and 0 gives " (UTC+0)". With no configured offset, no suffix is added.
 */
fun String.formatDateTimeWithUtc(): String {
    val dateTimeStr = dateTimeFormatter.d(this.parseDateTimeWithZone())
    val offset = DomainMapper.sharedLogFactory?.get()
    val offsetStr = offset?.let {
        if (it >= 0) " (UTC+$it)" else " (UTC$it)"
    } ?: ""
    return "$dateTimeStr$offsetStr"
}

fun DateTime.formatIsoDateTime(): String {
    return isoDateTimeFormatter.d(this)
}

/**
 * Parse a date-time string and format only the date portion.
 */
fun String.formatDateOnly(): String {
    val dateTime = this.parseDateTimeWithZone()
    return dateFormatter.d(dateTime)
}

/**
 * Parse the string with [isoDateFormatter] into a local date and format it as dd.MM.yyyy.
 */
fun String.parseIsoDate(): String {
    val formatter = isoDateFormatter
    val parser = formatter.b ?: throw UnsupportedOperationException("Parsing not supported")
    var chronology = formatter.f(null).J()
    val bucket = c_2(chronology, formatter.c)
    // A non-negative result is the index where parsing stopped.
    var position = parser.f(bucket, this, 0)
    if (position >= 0) {
        // The whole string must be consumed. Trailing characters fall through to the exception,
        // which reports where parsing stopped.
        if (position >= length) {
            val millis = bucket.b(this)
            val parsedOffset = bucket.e
            // An explicitly parsed offset wins over a parsed zone. If neither was parsed, the
            // formatter's own chronology is kept.
            if (parsedOffset != null) {
                chronology = chronology.K(DateTimeZone.d(parsedOffset))
            } else {
                val parsedZone = bucket.d
                if (parsedZone != null) {
                    chronology = chronology.K(parsedZone)
                }
            }
            val date: LocalDate = LocalDateTime(millis, chronology).toLocalDate()
            return dateFormatter.c(date)
        }
    } else {
        // A failed parse reports the error position as its complement
        position = position.inv()
    }
    throw IllegalArgumentException(e_2.c(position, this))
}

/**
 * Parse a date-time string and format only the time, followed by the configured UTC offset.
 *
 * Example: "16:40 (UTC+2)" or "16:40 (UTC-5)"
 */
fun String.formatTimeWithUtc(): String {
    val dateTime = this.parseDateTimeWithZone()
    val timeStr = timeFormatter.d(dateTime)
    val offset = DomainMapper.sharedLogFactory?.get()
    // The offset is read again here, separately from the parse, and uses the same sign rule as
    // formatDateTimeWithUtc.
    val offsetStr = offset?.let {
        if (it >= 0) " (UTC+$it)" else " (UTC$it)"
    } ?: ""
    return "$timeStr$offsetStr"
}
