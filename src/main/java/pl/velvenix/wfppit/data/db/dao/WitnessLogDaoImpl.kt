/*
 * Reads, inserts and clears rows of the witness table through performSuspending on the shared
 * database; writes run in a transaction, and the full read runs as one query without one. Its
 * insert SQL and binding are the same as the witness adapter in WitnessDistributionDaoImpl, so
 * both write rows of the same shape.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.distribution.entity.WitnessEntity
import pl.velvenix.wfppit.data.db.PITDatabase_Impl

/**
 * Room-style DAO for the witness table, implementing WitnessLogDao.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName"])
class WitnessLogDaoImpl(
    __db: PITDatabase_Impl,
) : WitnessLogDao {
    val __db: PITDatabase_Impl

    /**
     * Shared by insert and insertAll; INSERT OR REPLACE replaces a conflicting witness row instead
     * of failing.
     */
    val __insertAdapterOfWitnessEntity: EntityInsertAdapter<WitnessEntity>

    init {
        this.__db = __db
        // A null id lets SQLite assign one.
        this.__insertAdapterOfWitnessEntity = object : EntityInsertAdapter<WitnessEntity>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `witness` (`idNumber`,`idType`,`firstName`,`lastName`,`witnessDistributionId`,`id`) VALUES (?,?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: WitnessEntity) {
                // The four text columns are bound without a null branch; only
                // witnessDistributionId and id may be null.
                statement.bindText(1, entity.idNumber)
                statement.bindText(2, entity.idType)
                statement.bindText(3, entity.firstName)
                statement.bindText(4, entity.lastName)
                val distributionId = entity.witnessDistributionId
                if (distributionId == null) statement.bindNull(5) else statement.bindLong(5, distributionId.toLong())
                val id = entity.id
                if (id == null) statement.bindNull(6) else statement.bindLong(6, id.toLong())
            }
        }
    }

    /**
     * All entries go in within one write transaction, so a failure part way leaves none of them
     * inserted.
     */
    public override suspend fun insertAll(log: ArrayList<WitnessEntity>) {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfWitnessEntity.insert(_connection, log)
        }
    }

    /**
     * The single-row form of insertAll, still inside a write transaction.
     */
    public override suspend fun insert(entry: WitnessEntity) {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfWitnessEntity.insert(_connection, entry)
        }
    }

    /**
     * Deletes every row of witness in a single statement.
     */
    public override suspend fun clearAll() {
        // Runs inside a write transaction like the inserts.
        return performSuspending(__db, false, true) { _connection ->
            val _sql: String = "DELETE FROM witness"
            _connection.prepare(_sql).use { _stmt -> _stmt.step() }
        }
    }

    /**
     * A single query without a transaction; the column indexes are looked up once, before the
     * loop.
     */
    public override suspend fun getAll(): List<WitnessEntity> {
        return performSuspending(__db, true, false) { _connection ->
            val _sql: String = "SELECT * FROM witness"
            // use closes the statement even when reading a row throws.
            _connection.prepare(_sql).use { _stmt ->
                val _cursorIndexOfWitnessDistributionId: Int = getColumnIndexOrThrow(_stmt, "witnessDistributionId")
                val _cursorIndexOfIdNumber: Int = getColumnIndexOrThrow(_stmt, "idNumber")
                val _cursorIndexOfIdType: Int = getColumnIndexOrThrow(_stmt, "idType")
                val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
                val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _result: MutableList<WitnessEntity> = mutableListOf<WitnessEntity>()
                while (_stmt.step()) {
                    val _temp: WitnessEntity
                    // Only witnessDistributionId may be null. The other columns are read without a
                    // null check, and id is truncated from Long to Int.
                    _temp = WitnessEntity(
                        witnessDistributionId =
                            if (_stmt.isNull(_cursorIndexOfWitnessDistributionId)) {
                                null
                            } else {
                                _stmt.getLong(_cursorIndexOfWitnessDistributionId).toInt()
                            },
                        idNumber = _stmt.getText(_cursorIndexOfIdNumber),
                        idType = _stmt.getText(_cursorIndexOfIdType),
                        firstName = _stmt.getText(_cursorIndexOfFirstName),
                        lastName = _stmt.getText(_cursorIndexOfLastName),
                        id = _stmt.getLong(_cursorIndexOfId).toInt(),
                    )
                    // Rows are returned in the order the query yields them, one WitnessEntity per
                    // row.
                    _result.add(_temp)
                }
                _result
            }
        }
    }
}
