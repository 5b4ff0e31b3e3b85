/*
 * Stores and reads ReturnItemEntity rows in the return_item table of the PITDatabase_Impl passed
 * in. Each method hands its work to performSuspending, which supplies the connection. The two
 * insert methods share insertionAdapter, so a row is bound the same way whether it is inserted
 * alone or in a list. getAllItems undoes each conversion that bind applies: epoch milliseconds
 * become a Date again, and barcodes text goes back through DateConverter.barcodesFromString.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.database.schema.DateConverter
import app.distribution.entity.ReturnItemEntity
import pl.velvenix.wfppit.data.db.PITDatabase_Impl

/**
 * ReturnItem access over the return_item table. Writes run in a transaction; reads do not.
 */
class ItemDaoImpl(val database: PITDatabase_Impl) : ItemDao {
    /**
     * barcodes are stored as JSON text and date as epoch milliseconds. A null id lets SQLite assign
     * one.
     */
    val insertionAdapter: EntityInsertAdapter<ReturnItemEntity> = object : EntityInsertAdapter<ReturnItemEntity>() {
        // OR REPLACE makes a row that conflicts with an existing one on a unique or primary key
        // replace it instead of failing, so inserting an item again overwrites it.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `return_item` (`barcodes`,`date`,`toOfficeId`,`userId`,`id`) VALUES (?,?,?,?,?)"

        // Placeholders are 1-based and follow the column list in createQuery, so reordering either
        // side binds values to the wrong columns. Example: a date 1000 ms past the epoch is bound
        // as 1000 at index 2.
        override fun bind(statement: SQLiteStatement, entity: ReturnItemEntity) {
            statement.bindText(1, DateConverter.barcodesToString(entity.barcodes))
            statement.bindLong(2, entity.date.time)
            statement.bindText(3, entity.toOfficeId)
            val userId = entity.userId
            // userId is nullable and must be bound as SQL NULL explicitly, while toOfficeId is
            // always bound as text.
            if (userId == null) statement.bindNull(4) else statement.bindText(4, userId)
            val id = entity.id
            if (id == null) statement.bindNull(5) else statement.bindLong(5, id.toLong())
        }
    }

    /**
     * Single-row insert inside a write transaction; if the insert throws, the transaction rolls
     * back and the exception reaches the caller.
     */
    override suspend fun insertItem(entity: ReturnItemEntity) {
        performSuspending(database, isReadOnly = false, inTransaction = true) { _connection: androidx.sqlite.SQLiteConnection ->
            insertionAdapter.insert(connection = _connection, entity = entity)
        }
    }

    override suspend fun deleteAll() {
        performSuspending(database, isReadOnly = false, inTransaction = true) { sQLiteConnection ->
            var _stmt: androidx.sqlite.SQLiteStatement? = null
            try {
                val _sql: String = "DELETE FROM return_item"
                _stmt = sQLiteConnection.prepare(sql = _sql)
                // A DELETE returns no rows, so one step runs it to completion.
                _stmt.step()
            } finally {
                _stmt?.close()
            }
        }
    }

    /**
     * Reads every row, unfiltered and in no guaranteed order; an empty table gives an empty list,
     * and although the element type is nullable, the loop never adds a null.
     */
    override suspend fun getAllItems(): List<ReturnItemEntity?> {
        return performSuspending(database, isReadOnly = true, inTransaction = false) { sQLiteConnection ->
            val _sql: String = "SELECT * FROM return_item"
            val _stmt = sQLiteConnection.prepare(sql = _sql)
            try {
                // Indexes are resolved once before the loop and reused for every row.
                val _cursorIndexOfBarcodes = getColumnIndexOrThrow(_stmt, "barcodes")
                val _cursorIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
                val _cursorIndexOfToOfficeId = getColumnIndexOrThrow(_stmt, "toOfficeId")
                val _cursorIndexOfUserId = getColumnIndexOrThrow(_stmt, "userId")
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _result = mutableListOf<ReturnItemEntity>()
                while (_stmt.step()) {
                    // A NULL userId becomes null, while toOfficeId and barcodes are read without a
                    // null check; ids are narrowed from Long to Int, so 2147483648 would wrap to
                    // -2147483648.
                    val _item: ReturnItemEntity =
                        ReturnItemEntity(
                            barcodes = DateConverter.barcodesFromString(_stmt.getText(_cursorIndexOfBarcodes)),
                            date = java.util.Date(_stmt.getLong(_cursorIndexOfDate)),
                            toOfficeId = _stmt.getText(_cursorIndexOfToOfficeId),
                            userId = if (_stmt.isNull(_cursorIndexOfUserId)) null else _stmt.getText(_cursorIndexOfUserId),
                            id = if (_stmt.isNull(_cursorIndexOfId)) null else _stmt.getLong(_cursorIndexOfId).toInt(),
                        )
                    _result.add(element = _item)
                }
                _result
            } finally {
                // Closing in finally releases the statement even when a column lookup or row
                // conversion throws.
                _stmt.close()
            }
        }
    }

    /**
     * The whole list goes in one transaction, so it is inserted entirely or not at all; an empty
     * list writes nothing.
     */
    override suspend fun insertItems(entity: ArrayList<ReturnItemEntity>) {
        performSuspending(database, isReadOnly = false, inTransaction = true) { _connection: androidx.sqlite.SQLiteConnection ->
            insertionAdapter.insert(connection = _connection, entities = entity)
        }
    }
}
