/*
 * Keeps one row per handed-out item in device_daily_counter, holding its code, date, item type
 * name and site. Inserts replace a clashing row, and deletes go either by a list of codes or by a
 * date prefix. Dates are compared as text prefixes. countCounters counts the rows of a type and
 * site whose date starts with the given string, and deleteCountersNotOf removes all other rows of
 * that type and site, so the two queries split those rows between them.
 */
package pl.velvenix.database.dao

import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import app.distribution.model2.DeviceDailyCounterEntity
import pl.velvenix.database.PIT2Database_Impl
import pl.velvenix.database.types.ItemTypeEntity

/**
 * The DeviceDailyCounterDao of PIT2Database_Impl over the device_daily_counter table.
 */
class DeviceDailyCounterDaoImpl(@JvmField val database: PIT2Database_Impl) : DeviceDailyCounterDao {

    override suspend fun insertCounter(counter: DeviceDailyCounterEntity): Unit = performSuspending(database, false, true) { _connection ->
        _connection.prepare("INSERT OR REPLACE INTO `device_daily_counter` (`code`,`date`,`type`,`siteId`) VALUES (?,?,?,?)").use { _stmt ->
            listOf(counter.code, counter.date, counter.type.name, counter.siteId).forEachIndexed { i, arg -> _stmt.bindText(i + 1, arg) }
            _stmt.step()
        }
        Unit
    }

    override suspend fun deleteCounters(codes: List<String>): Unit = performSuspending(database, false, true) { _connection ->
        val _stringBuilder = StringBuilder("DELETE FROM device_daily_counter WHERE code IN (")
        // For three codes the SQL becomes DELETE FROM device_daily_counter WHERE code IN (?,?,?),
        // and the codes bind to parameters 1 to 3 in list order.
        appendPlaceholders(_stringBuilder, codes.size)
        _stringBuilder.append(")")
        _connection.prepare(_stringBuilder.toString()).use { _stmt ->
            codes.forEachIndexed { i, code -> _stmt.bindText(i + 1, code) }
            _stmt.step()
        }
        Unit
    }

    /**
     * `||` binds tighter than LIKE, so the pattern is the date followed by %. A date of "ab"
     * matches stored dates "ab" and "abc" but not "xab". LIKE ignores ASCII case, and a % or _
     * inside the date acts as a wildcard.
     */
    override suspend fun countCounters(type: ItemTypeEntity, siteId: String, date: String): Int = performSuspending(database, true, false) { _connection ->
        _connection.prepare("SELECT COUNT(*) FROM device_daily_counter WHERE type = ? AND siteId = ? AND date LIKE ? || '%'").use { _stmt ->
            listOf(type.name, siteId, date).forEachIndexed { i, arg -> _stmt.bindText(i + 1, arg) }
            // COUNT(*) always yields one row; the 0 branch covers only a step that returns no row.
            if (_stmt.step()) _stmt.getLong(0).toInt() else 0
        }
    }

    /**
     * Uses the same prefix pattern as countCounters, negated, and runs inside a write transaction.
     */
    override suspend fun deleteCountersNotOf(type: ItemTypeEntity, siteId: String, date: String): Unit =
        performSuspending(database, false, true) { _connection ->
            _connection.prepare("DELETE FROM device_daily_counter WHERE type = ? AND siteId = ? AND date NOT LIKE ? || '%'").use { _stmt ->
                listOf(type.name, siteId, date).forEachIndexed { i, arg -> _stmt.bindText(i + 1, arg) }
                _stmt.step()
            }
            Unit
        }
}
