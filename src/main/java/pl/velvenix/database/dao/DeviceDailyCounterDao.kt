package pl.velvenix.database.dao

import app.distribution.model2.DeviceDailyCounterEntity
import pl.velvenix.database.types.ItemTypeEntity

/**
 * The items handed out on this device (device_daily_counter): one row per code and item type.
 * Room's implementation is DeviceDailyCounterDaoImpl.
 */
interface DeviceDailyCounterDao {
    suspend fun insertCounter(counter: DeviceDailyCounterEntity)

    suspend fun deleteCounters(codes: List<String>)

    /**
     * The rows of [type] at [siteId] whose date starts with [date].
     */
    suspend fun countCounters(type: ItemTypeEntity, siteId: String, date: String): Int

    /**
     * Drops the type's counters of the site that were not counted on this day.
     */
    suspend fun deleteCountersNotOf(type: ItemTypeEntity, siteId: String, date: String)
}
