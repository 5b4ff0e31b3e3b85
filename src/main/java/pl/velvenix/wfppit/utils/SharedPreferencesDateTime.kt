/*
 * Stores and reads Joda DateTime values in SharedPreferences as strings; a missing or blank stored
 * value reads back as null.
 */
package pl.velvenix.wfppit.utils

import android.content.SharedPreferences
import org.joda.time.DateTime

fun SharedPreferences.getDateTime(key: String): DateTime? {
    val v = getString(key, "")!!
    return if (!v.isBlank()) {
        v.parseDateTimeWithZone()
    } else {
        null
    }
}

fun SharedPreferences.setDateTime(key: String, dateTime: DateTime?) {
    edit().putString(key, dateTime?.formatIsoDateTime()).apply()
}
