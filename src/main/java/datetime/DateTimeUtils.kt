package datetime

import org.joda.time.DateTime
import pl.velvenix.wfppit.utils.isoDateTimeFormatter

/**
 * Dates as the app stores and sends them: ISO 8601 with milliseconds and the offset.
 */
object DateTimeUtils {
    fun formatNow(): String = isoDateTimeFormatter.print(DateTime())
}
