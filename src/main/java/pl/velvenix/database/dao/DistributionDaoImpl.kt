package pl.velvenix.database.dao

import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import app.distribution.model2.DistributionEntity
import pl.velvenix.database.PIT2Database_Impl

/**
 * The DistributionDao of PIT2Database_Impl over the distribution table.
 */
class DistributionDaoImpl(@JvmField val database: PIT2Database_Impl) : DistributionDao {

    override suspend fun getAll(): List<DistributionEntity> = performSuspending(database, true, false) { _connection ->
        _connection.prepare("SELECT * FROM distribution").use { _stmt ->
            fun text(name: String): String = _stmt.getText(getColumnIndexOrThrow(_stmt, name))
            val _result = mutableListOf<DistributionEntity>()
            while (_stmt.step()) {
                _result.add(DistributionEntity(_stmt.getLong(getColumnIndexOrThrow(_stmt, "id")).toInt(), text("barcode"),
                    text("beneficiaryId"), text("householdId"), text("date"), text("userId"), text("distributionSiteId")))
            }
            _result
        }
    }

    override suspend fun insertDistribution(distribution: DistributionEntity): Unit = performSuspending(database, false, true) { _connection ->
        _connection.prepare("INSERT INTO `distribution` (`id`,`barcode`,`beneficiaryId`,`householdId`,`date`,`userId`,`distributionSiteId`) VALUES (?,?,?,?,?,?,?)").use { _stmt ->
            if (distribution.id == null) _stmt.bindNull(1) else _stmt.bindLong(1, distribution.id.toLong())
            listOf(distribution.barcode, distribution.beneficiaryId, distribution.householdId, distribution.date,
                distribution.userId, distribution.distributionSiteId).forEachIndexed { i, arg -> _stmt.bindText(i + 2, arg) }
            _stmt.step()
        }
        Unit
    }

    override suspend fun deleteDistributions(ids: List<Int>): Unit = performSuspending(database, false, true) { _connection ->
        val _stringBuilder = StringBuilder("DELETE FROM distribution WHERE id IN (")
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        _connection.prepare(_stringBuilder.toString()).use { _stmt ->
            ids.forEachIndexed { i, id -> _stmt.bindLong(i + 1, id.toLong()) }
            _stmt.step()
        }
        Unit
    }
}
