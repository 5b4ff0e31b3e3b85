/*
 * Abstraction over the current time that supplies both a Joda DateTime and a java.util.Date.
 */
package pl.velvenix.wfppit.utils

import java.util.Date

import org.joda.time.DateTime

interface Clock {
    fun currentDateTime(): DateTime
    fun currentDate() : Date
}
