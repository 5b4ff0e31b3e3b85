/*
 * Stores and reads CancelledDistributionEntity rows through performSuspending on the shared
 * database; writes run in a transaction, and the full read runs as one query without one. One
 * INSERT OR REPLACE adapter serves both insert paths. The read maps columns by name, turning the
 * stored millisecond date back into java.util.Date and the id back into an Int.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.distribution.entity.CancelledDistributionEntity
import pl.velvenix.wfppit.data.db.PITDatabase_Impl

/**
 * Room-style DAO that stores CancelledDistributionEntity rows in the cancelled_distribution table.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName"])
class CustodianDaoImpl(
    __db: PITDatabase_Impl,
) : CustodianDao {
    val __db: PITDatabase_Impl

    /**
     * Shared by insert and insertAll; INSERT OR REPLACE replaces a conflicting row instead of
     * failing.
     */
    val __insertAdapterOfCancelledDistributionEntity: EntityInsertAdapter<CancelledDistributionEntity>

    init {
        this.__db = __db
        // date is stored as epoch milliseconds; a null id lets SQLite assign one.
        this.__insertAdapterOfCancelledDistributionEntity = object : EntityInsertAdapter<CancelledDistributionEntity>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `cancelled_distribution` (`paymentInstrumentId`,`userId`,`date`,`id`) VALUES (?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: CancelledDistributionEntity) {
                // paymentInstrumentId is bound as text with no null branch; userId and id may be
                // null.
                statement.bindText(1, entity.paymentInstrumentId)
                val userId = entity.userId
                if (userId == null) statement.bindNull(2) else statement.bindText(2, userId)
                statement.bindLong(3, entity.date.time)
                val id = entity.id
                if (id == null) statement.bindNull(4) else statement.bindLong(4, id.toLong())
            }
        }
    }

    /**
     * Returns the row id SQLite gives the inserted or replacing row.
     */
    public override suspend fun insert(custodian: CancelledDistributionEntity): Long {
        return performSuspending(
            __db,
            false,
            true,
        ) { _connection ->
            val _result: Long =
                __insertAdapterOfCancelledDistributionEntity.insertAndReturnId(_connection, custodian)
            _result
        }
    }

    /**
     * All rows are inserted in one write transaction, so a failure leaves none of them written.
     */
    public override suspend fun insertAll(custodians: ArrayList<CancelledDistributionEntity>) {
        return performSuspending(
            __db,
            false,
            true,
        ) { _connection ->
            __insertAdapterOfCancelledDistributionEntity.insert(_connection, custodians)
        }
    }

    /**
     * Removes every cancelled_distribution row in one statement, inside a write transaction.
     */
    public override suspend fun clear() {
        return performSuspending(__db, false, true) { _connection ->
            val _sql: String = "DELETE FROM cancelled_distribution"
            _connection.prepare(_sql).use { _stmt -> _stmt.step() }
        }
    }

    /**
     * A single read without a transaction; the column indexes are looked up once, before the loop.
     */
    public override suspend fun getAll(): List<CancelledDistributionEntity> {
        return performSuspending(__db, true, false) { _connection ->
            val _sql: String = "SELECT * FROM cancelled_distribution"
            _connection.prepare(_sql).use { _stmt ->
                val _cursorIndexOfPaymentInstrumentId: Int = getColumnIndexOrThrow(_stmt, "paymentInstrumentId")
                val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _result: MutableList<CancelledDistributionEntity> = mutableListOf()
                while (_stmt.step()) {
                    // The stored millisecond value becomes a java.util.Date, a NULL userId or id
                    // becomes null, and id is narrowed from Long to Int.
                    _result.add(
                        CancelledDistributionEntity(
                            _stmt.getText(_cursorIndexOfPaymentInstrumentId),
                            if (_stmt.isNull(_cursorIndexOfUserId)) null else _stmt.getText(_cursorIndexOfUserId),
                            java.util.Date(_stmt.getLong(_cursorIndexOfDate)),
                            if (_stmt.isNull(_cursorIndexOfId)) null else _stmt.getLong(_cursorIndexOfId).toInt(),
                        )
                    )
                }
                _result
            }
        }
    }
}
