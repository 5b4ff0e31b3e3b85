package pl.velvenix.wfppit.utils

import java.util.Date
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.ISODateTimeFormat
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.session.ForceSyncWorker

val dateFormatter = DateTimeFormat.forPattern("dd.MM.yyyy")
val dateTimeFormatter = DateTimeFormat.forPattern("dd.MM.yyyy @ HH:mm")
val dateTimeDashFormatter = DateTimeFormat.forPattern("dd-MM-yyyy HH:mm")
val timeFormatter = DateTimeFormat.forPattern("HH:mm")
val shortDateFormatter = DateTimeFormat.forPattern("dd MMM yyyy")
val isoDateTimeFormatter = ISODateTimeFormat.dateTime()
val isoDateFormatter = ISODateTimeFormat.date()

/**
 * The UTC offset, in hours, that dates are read and shown in; null reads them in UTC and shows no
 * offset. Nothing in the tree sets it yet.
 */
var configuredUtcOffsetHours: Int? = null

/**
 * Compares against the current time adjusted by the country's sync threshold. Only a strictly
 * earlier time returns true.
 */
fun Date.isBeforeSyncThreshold(currentCountry: Country): Boolean {
    val mm = ForceSyncWorker.getSyncThreshold(currentCountry)
    val period = org.joda.time.DateTime()
        .minusMinutes(mm)
    return DateTime(this)
        .compareTo(period) < 0
}

/**
 * Applies the same rule as Date.isBeforeSyncThreshold, but to a DateTime.
 */
fun isTimeBeforeSyncThreshold(time: DateTime, currentCountry: Country): Boolean {
    val mm = ForceSyncWorker.getSyncThreshold(currentCountry)
    val period = org.joda.time.DateTime()
        .minusMinutes(mm)
    return time
        .compareTo(period) < 0
}

/**
 * Parse a date-time string into the zone of the configured UTC offset (in hours),
 * or into UTC when no offset is configured.
 */
fun String.parseDateTimeWithZone(): DateTime {
    // The offset is in whole hours. When none is configured it becomes 0 and parsing uses UTC.
    val offset = configuredUtcOffsetHours ?: 0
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
        if (millis < Int.MIN_VALUE || millis > Int.MAX_VALUE) {
            throw IllegalArgumentException("Offset is too large")
        }
        DateTimeZone.forOffsetMillis(millis.toInt())
    } else mill
    return isoDateTimeFormatter
        .withZone(zMill).parseDateTime(this)
}

/**
 * An offset of 2 gives " (UTC+2)", -5 gives " (UTC-5)" because the minus comes from the number,
 * and 0 gives " (UTC+0)". With no configured offset, no suffix is added.
 */
fun String.formatDateTimeWithUtc(): String {
    val dateTimeStr = dateTimeFormatter.print(this.parseDateTimeWithZone())
    val offset = configuredUtcOffsetHours
    val offsetStr = offset?.let {
        if (it >= 0) " (UTC+$it)" else " (UTC$it)"
    } ?: ""
    return "$dateTimeStr$offsetStr"
}

fun DateTime.formatIsoDateTime(): String {
    return isoDateTimeFormatter.print(this)
}

/**
 * Parse a date-time string and format only the date portion.
 */
fun String.formatDateOnly(): String {
    val dateTime = this.parseDateTimeWithZone()
    return dateFormatter.print(dateTime)
}

/** The same, for callers that pass the date (Mali's SIM card screens). */
@JvmName("formatDateOnlyOf")
fun formatDateOnly(date: String): String = date.formatDateOnly()

/**
 * Parse the string with [isoDateFormatter] into a local date and format it as dd.MM.yyyy.
 */
fun String.parseIsoDate(): String {
    val date: LocalDate = isoDateFormatter.parseLocalDateTime(this).toLocalDate()
    return dateFormatter.print(date)
}

/**
 * Parse a date-time string and format only the time, followed by the configured UTC offset.
 *
 * Example: "16:40 (UTC+2)" or "16:40 (UTC-5)"
 */
fun String.formatTimeWithUtc(): String {
    val dateTime = this.parseDateTimeWithZone()
    val timeStr = timeFormatter.print(dateTime)
    val offset = configuredUtcOffsetHours
    // The offset is read again here, separately from the parse, and uses the same sign rule as
    // formatDateTimeWithUtc.
    val offsetStr = offset?.let {
        if (it >= 0) " (UTC+$it)" else " (UTC$it)"
    } ?: ""
    return "$timeStr$offsetStr"
}
