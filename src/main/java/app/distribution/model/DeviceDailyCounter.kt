/*
 * Pairs a code with a date, item type and site; equality compares all four.
 */
package app.distribution.model

import pl.velvenix.domain.common.types.ItemType

data class DeviceDailyCounter(
    val code: String,
    val date: String,
    val type: ItemType,
    val siteId: String
)
