package pl.velvenix.wfppit.data.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import app.distribution.entity.SimCardUpdateEntity
import pl.velvenix.database.dao.BindingAdapter
import pl.velvenix.database.dao.StatementAdapter
import pl.velvenix.wfppit.data.db.PITDatabase_Impl

class RecordDaoImpl(val database: PITDatabase_Impl) : RecordDao {
    init {
        BindingAdapter(9, this)
    }

    val insertionAdapter: StatementAdapter = StatementAdapter(6)

    /**
     * All records are written in one transaction, so an exception leaves none of them stored.
     */
    override suspend fun insertRecords(records: ArrayList<SimCardUpdateEntity>) {
        performSuspending(database, isReadOnly = false, inTransaction = true) { _connection: androidx.sqlite.SQLiteConnection ->
            insertionAdapter.insert(connection = _connection, entity = records)
        }
    }

    override suspend fun getAllRecords(): List<SimCardUpdateEntity?> {
        return performSuspending(database, isReadOnly = true, inTransaction = false) { sQLiteConnection ->
            val _sql: String = "SELECT * FROM SimCardUpdateEntity"
            val _stmt = sQLiteConnection.prepare(sql = _sql)
            try {
                // Columns are looked up by name, so column order in SimCardUpdateEntity does not
                // matter. A missing column throws.
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSimCardId = getColumnIndexOrThrow(_stmt, "simCardId")
                val _columnIndexOfOuUuid = getColumnIndexOrThrow(_stmt, "ouUuid")
                val _columnIndexOfIsSync = getColumnIndexOrThrow(_stmt, "isSync")
                val _columnIndexOfTimestamp = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfRemoteId = getColumnIndexOrThrow(_stmt, "remoteId")
                val _result = mutableListOf<SimCardUpdateEntity>()
                while (_stmt.step()) {
                    val _item: SimCardUpdateEntity
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(index = _columnIndexOfId).toInt()
                    val _tmpSimCardId: String
                    _tmpSimCardId = _stmt.getText(index = _columnIndexOfSimCardId)
                    val _tmpOuUuid: String
                    _tmpOuUuid = _stmt.getText(index = _columnIndexOfOuUuid)
                    val _tmpIsSync: Boolean
                    val _tmp: Int
                    // isSync is stored as an integer; any non-zero value reads as true.
                    _tmp = _stmt.getLong(index = _columnIndexOfIsSync).toInt()
                    _tmpIsSync = _tmp != 0
                    val _tmpTimestamp: String
                    _tmpTimestamp = _stmt.getText(index = _columnIndexOfTimestamp)
                    val _tmpRemoteId: Int?
                    if (_stmt.isNull(index = _columnIndexOfRemoteId)) {
                        _tmpRemoteId = null
                    } else {
                        _tmpRemoteId = _stmt.getLong(index = _columnIndexOfRemoteId).toInt()
                    }
                    _item =
                        SimCardUpdateEntity(
                            id = _tmpId,
                            simCardId = _tmpSimCardId,
                            ouUuid = _tmpOuUuid,
                            isSync = _tmpIsSync,
                            timestamp = _tmpTimestamp,
                            remoteId = _tmpRemoteId,
                        )
                    _result.add(element = _item)
                }
                _result
            } finally {
                // Closed even when mapping throws.
                _stmt.close()
            }
        }
    }

    override suspend fun deleteAll() {
        performSuspending(database, isReadOnly = false, inTransaction = true) { sQLiteConnection ->
            var _stmt: androidx.sqlite.SQLiteStatement? = null
            try {
                val _sql: String = "DELETE FROM SimCardUpdateEntity"
                _stmt = sQLiteConnection.prepare(sql = _sql)
                // One step runs the DELETE, removing every row.
                _stmt.step()
            } finally {
                _stmt?.close()
            }
        }
    }
}
