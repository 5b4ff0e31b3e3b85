/*
 * Clock backed by the system time: each call creates a new DateTime or Date for the current
 * moment.
 */
package pl.velvenix.wfppit.utils

import java.util.Date

import org.joda.time.DateTime

class SystemClock : Clock {
    override fun currentDateTime(): DateTime {
        return DateTime()
    }

    override fun currentDate(): Date {
        return Date()
    }

}
