package pl.velvenix.wfppit.data.db.dao

import androidx.room.util.performSuspending
import app.distribution.entity.ReturnItemEntity
import pl.velvenix.database.dao.DeleteEntityBinder
import pl.velvenix.database.dao.InsertionAdapter
import pl.velvenix.wfppit.data.db.PITDatabase_Impl

/**
 * ReturnItem access. Writes run in a transaction; reads do not.
 */
class ItemDaoImpl(val database: PITDatabase_Impl) : ItemDao {
    val insertionAdapter: InsertionAdapter = InsertionAdapter(9, this)

    val deletionAdapter: DeleteEntityBinder = DeleteEntityBinder(7)

    override suspend fun insertItem(entity: ReturnItemEntity) {
        performSuspending(database, isReadOnly = false, inTransaction = true) { _connection: androidx.sqlite.SQLiteConnection ->
            insertionAdapter.insert(connection = _connection, entity = entity)
        }
    }

    override suspend fun deleteAll() {
        performSuspending(database, isReadOnly = false, inTransaction = true) { sQLiteConnection ->
            var _stmt: androidx.sqlite.SQLiteStatement? = null
            try {
                val _sql: String = "DELETE FROM ReturnItem"
                _stmt = sQLiteConnection.prepare(sql = _sql)
                // A single step executes the DELETE, which returns no rows.
                _stmt.step()
            } finally {
                _stmt?.close()
            }
        }
    }

    override suspend fun getAllItems(): List<ReturnItemEntity?> {
        return performSuspending(database, isReadOnly = true, inTransaction = false) { sQLiteConnection ->
            val _sql: String = "SELECT * FROM ReturnItem"
            val _stmt = sQLiteConnection.prepare(sql = _sql)
            try {
                val _result = mutableListOf<ReturnItemEntity>()
                while (_stmt.step()) {
                    val _item: ReturnItemEntity
                    val _tmpId: Int
                    // Columns are read by position 0 to 7. This mapping depends on the ReturnItem
                    // table keeping id, foodUnits, fcsReturnedUnits, lnsTransactionId, date,
                    // cardId, recipientName and sync in that order.
                    _tmpId = _stmt.getLong(index = 0).toInt()
                    val _tmpFoodUnits: Int?
                    if (_stmt.isNull(index = 1)) {
                        _tmpFoodUnits = null
                    } else {
                        _tmpFoodUnits = _stmt.getLong(index = 1).toInt()
                    }
                    val _tmpFcsReturnedUnits: Int?
                    if (_stmt.isNull(index = 2)) {
                        _tmpFcsReturnedUnits = null
                    } else {
                        _tmpFcsReturnedUnits = _stmt.getLong(index = 2).toInt()
                    }
                    val _tmpLnsTransactionId: Int
                    _tmpLnsTransactionId = _stmt.getLong(index = 3).toInt()
                    val _tmpDate: String
                    _tmpDate = _stmt.getText(index = 4)
                    val _tmpCardId: String
                    _tmpCardId = _stmt.getText(index = 5)
                    val _tmpRecipientName: String
                    _tmpRecipientName = _stmt.getText(index = 6)
                    val _tmpSync: String
                    // sync is kept as text here, not as an integer flag.
                    _tmpSync = _stmt.getText(index = 7)
                    _item =
                        ReturnItemEntity(
                            id = _tmpId,
                            foodUnits = _tmpFoodUnits,
                            fcsReturnedUnits = _tmpFcsReturnedUnits,
                            lnsTransactionId = _tmpLnsTransactionId,
                            date = _tmpDate,
                            cardId = _tmpCardId,
                            recipientName = _tmpRecipientName,
                            sync = _tmpSync,
                        )
                    _result.add(element = _item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * The whole list is written in one transaction, so an exception leaves none of it stored.
     */
    override suspend fun insertItems(entity: ArrayList<ReturnItemEntity>) {
        performSuspending(database, isReadOnly = false, inTransaction = true) { _connection: androidx.sqlite.SQLiteConnection ->
            insertionAdapter.insert(connection = _connection, entities = entity)
        }
    }
}
