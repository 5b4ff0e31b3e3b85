/*
 * Stores cancelled distributions in canceled_distribution until they are sent. insert returns the
 * new row id, delete removes a row by its id, and getAll reads every row back. Writes run inside a
 * transaction; getAll is read-only and runs outside one. The entity's Int id is widened to Long
 * for binding and narrowed back with toInt when read.
 */
package pl.velvenix.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.distribution.model2.CanceledDistributionEntity
import pl.velvenix.database.PIT2Database_Impl

/**
 * The CanceledDistributionDao of PIT2Database_Impl over the canceled_distribution table.
 */
class CanceledDistributionDaoImpl(@JvmField val database: PIT2Database_Impl) : CanceledDistributionDao {

    // A null id lets SQLite assign one.
    private val insertAdapter = object : EntityInsertAdapter<CanceledDistributionEntity>() {
        // With OR ABORT, a constraint violation fails the insert instead of replacing an existing
        // row.
        override fun createQuery() =
            "INSERT OR ABORT INTO `canceled_distribution` (`id`,`barcode`,`date`,`userId`,`distributionSiteId`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: CanceledDistributionEntity) {
            val id = entity.id
            if (id == null) statement.bindNull(1) else statement.bindLong(1, id.toLong())
            // barcode, date, userId and distributionSiteId bind as text to parameters 2 to 5,
            // after the id.
            listOf(entity.barcode, entity.date, entity.userId, entity.distributionSiteId)
                .forEachIndexed { i, arg -> statement.bindText(i + 2, arg) }
        }
    }

    /**
     * insertAndReturnId yields the SQLite rowid of the inserted row.
     */
    override suspend fun insert(canceledDistribution: CanceledDistributionEntity): Long = performSuspending(database, false, true) { _connection ->
        insertAdapter.insertAndReturnId(_connection, canceledDistribution)
    }

    override suspend fun delete(canceledDistribution: CanceledDistributionEntity): Unit = performSuspending(database, false, true) { _connection ->
        _connection.prepare("DELETE FROM `canceled_distribution` WHERE `id` = ?").use { _stmt ->
            val id = canceledDistribution.id
            // A null id binds NULL, and `id = NULL` is never true in SQL, so an entity without an
            // id deletes nothing.
            if (id == null) _stmt.bindNull(1) else _stmt.bindLong(1, id.toLong())
            _stmt.step()
        }
        Unit
    }

    override suspend fun getAll(): List<CanceledDistributionEntity> = performSuspending(database, true, false) { _connection ->
        _connection.prepare("SELECT * FROM `canceled_distribution`").use { _stmt ->
            fun text(name: String): String = _stmt.getText(getColumnIndexOrThrow(_stmt, name))
            val _result = mutableListOf<CanceledDistributionEntity>()
            while (_stmt.step()) {
                // The id column is read as a Long and narrowed to Int. The four text columns are
                // read without a NULL check.
                _result.add(CanceledDistributionEntity(_stmt.getLong(getColumnIndexOrThrow(_stmt, "id")).toInt(), text("barcode"),
                    text("date"), text("userId"), text("distributionSiteId")))
            }
            _result
        }
    }
}
