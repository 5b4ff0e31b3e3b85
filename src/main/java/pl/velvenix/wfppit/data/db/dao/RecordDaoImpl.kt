/*
 * Persists SimCardUpdateEntity records in the sim_card_update table of the given PITDatabase_Impl.
 * The bulk insert and the delete-all run in a write transaction through performSuspending, while
 * getAllRecords runs read-only without one. insertionAdapter turns each record into the column
 * list of its INSERT, and getAllRecords applies the reverse mapping, so a stored record reads back
 * with the same fields.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.distribution.entity.SimCardUpdateEntity
import pl.velvenix.wfppit.data.db.PITDatabase_Impl

class RecordDaoImpl(val database: PITDatabase_Impl) : RecordDao {
    /**
     * timestamp is stored as epoch milliseconds. A null id lets SQLite assign one.
     */
    val insertionAdapter: EntityInsertAdapter<SimCardUpdateEntity> = object : EntityInsertAdapter<SimCardUpdateEntity>() {
        // OR REPLACE makes a row that conflicts on a unique or primary key overwrite the existing
        // one instead of aborting the batch.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `sim_card_update` (`userId`,`serialNumber`,`phoneNumber`,`timestamp`,`id`) VALUES (?,?,?,?,?)"

        // Indexes 1 to 5 follow the column order of createQuery, and every field but id is bound
        // without a null check. Example: a timestamp 1500 ms after the epoch binds 1500 at index
        // 4.
        override fun bind(statement: SQLiteStatement, entity: SimCardUpdateEntity) {
            statement.bindText(1, entity.userId)
            statement.bindText(2, entity.serialNumber)
            statement.bindText(3, entity.phoneNumber)
            statement.bindLong(4, entity.timestamp.time)
            val id = entity.id
            if (id == null) statement.bindNull(5) else statement.bindLong(5, id.toLong())
        }
    }

    /**
     * All records are written in one transaction, so a failing row leaves the table unchanged.
     */
    override suspend fun insertRecords(records: ArrayList<SimCardUpdateEntity>) {
        performSuspending(database, isReadOnly = false, inTransaction = true) { _connection: androidx.sqlite.SQLiteConnection ->
            insertionAdapter.insert(connection = _connection, entities = records)
        }
    }

    /**
     * Returns every row, unfiltered and in no guaranteed order; an empty table gives an empty
     * list, and no null element is ever added.
     */
    override suspend fun getAllRecords(): List<SimCardUpdateEntity?> {
        return performSuspending(database, isReadOnly = true, inTransaction = false) { sQLiteConnection ->
            val _sql: String = "SELECT * FROM sim_card_update"
            val _stmt = sQLiteConnection.prepare(sql = _sql)
            try {
                // Columns are looked up by name, so column order in sim_card_update does not
                // matter. A missing column throws.
                val _columnIndexOfUserId = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfSerialNumber = getColumnIndexOrThrow(_stmt, "serialNumber")
                val _columnIndexOfPhoneNumber = getColumnIndexOrThrow(_stmt, "phoneNumber")
                val _columnIndexOfTimestamp = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _result = mutableListOf<SimCardUpdateEntity>()
                while (_stmt.step()) {
                    // A NULL id stays null, and any other id is narrowed to Int, which wraps
                    // values above Int.MAX_VALUE.
                    _result.add(
                        SimCardUpdateEntity(
                            userId = _stmt.getText(_columnIndexOfUserId),
                            serialNumber = _stmt.getText(_columnIndexOfSerialNumber),
                            phoneNumber = _stmt.getText(_columnIndexOfPhoneNumber),
                            timestamp = java.util.Date(_stmt.getLong(_columnIndexOfTimestamp)),
                            id = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getLong(_columnIndexOfId).toInt(),
                        )
                    )
                }
                _result
            } finally {
                // Closed in finally so a failed lookup or conversion does not leak the statement.
                _stmt.close()
            }
        }
    }

    override suspend fun deleteAll() {
        performSuspending(database, isReadOnly = false, inTransaction = true) { _connection ->
            _connection.prepare("DELETE FROM sim_card_update").use { _stmt -> _stmt.step() }
        }
    }
}
