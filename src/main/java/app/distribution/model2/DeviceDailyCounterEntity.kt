/*
 * Room table row holding one code per item type, site and date.
 */
package app.distribution.model2

import androidx.room.Entity
import pl.velvenix.database.types.ItemTypeEntity

/**
 * The composite key allows only one row for each type, siteId and date combination.
 */
@Entity(
    tableName = "deviceDailyCounters",
    primaryKeys = ["type", "siteId", "date"],
)
data class DeviceDailyCounterEntity(
    val code: String,
    val date: String,
    val type: ItemTypeEntity,
    val siteId: String,
)
