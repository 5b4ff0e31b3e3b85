package pl.velvenix.wfppit.data.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import entity.WitnessLogEntity
import pl.velvenix.database.dao.DeleteOrUpdateAdapterGroup
import pl.velvenix.database.dao.InsertAdapterGroup
import pl.velvenix.wfppit.data.db.PITDatabase_Impl

/**
 * Room-style DAO for the witnesslog table, implementing WitnessLogDao.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName"])
class WitnessLogDaoImpl(
    __db: PITDatabase_Impl,
) : WitnessLogDao {
    val __db: PITDatabase_Impl

    val __insertAdapterOfWitnessLogEntity: InsertAdapterGroup

    val __deleteAdapterOfWitnessLogEntity: DeleteOrUpdateAdapterGroup

    init {
        this.__db = __db
        this.__insertAdapterOfWitnessLogEntity = InsertAdapterGroup(8, this)
        this.__deleteAdapterOfWitnessLogEntity = DeleteOrUpdateAdapterGroup(5)
    }

    public override suspend fun insertAll(log: ArrayList<WitnessLogEntity>) {
        // Every entry in the list goes through one adapter insert call on a write connection
        // inside a transaction.
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfWitnessLogEntity.insert(_connection, log)
        }
    }

    public override suspend fun insert(entry: WitnessLogEntity) {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfWitnessLogEntity.insert(_connection, entry)
        }
    }

    /**
     * Deletes every row of witnesslog in a single statement.
     */
    public override suspend fun clearAll() {
        return performSuspending(__db, false, true) { _connection ->
            val _sql: String = "DELETE FROM witnesslog"
            _connection.prepare(_sql).use { _stmt -> _stmt.step() }
        }
    }

    public override suspend fun getAll(): List<WitnessLogEntity> {
        // Read-only and without a transaction, since this is a single query.
        return performSuspending(__db, true, false) { _connection ->
            val _sql: String = "SELECT * FROM witnesslog"
            _connection.prepare(_sql).use { _stmt ->
                val _cursorIndexOfWitnessDistributionId: Int = getColumnIndexOrThrow(_stmt, "witnessDistributionId")
                val _cursorIndexOfIdNumber: Int = getColumnIndexOrThrow(_stmt, "idNumber")
                val _cursorIndexOfIdType: Int = getColumnIndexOrThrow(_stmt, "idType")
                val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
                val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _result: MutableList<WitnessLogEntity> = mutableListOf<WitnessLogEntity>()
                while (_stmt.step()) {
                    val _temp: WitnessLogEntity
                    // witnessDistributionId, idNumber and idType may be null. firstName, lastName
                    // and id are read without a null check, and id is truncated from Long to Int.
                    _temp = WitnessLogEntity(
                        witnessDistributionId =
                            if (_stmt.isNull(_cursorIndexOfWitnessDistributionId)) {
                                null
                            } else {
                                _stmt.getLong(_cursorIndexOfWitnessDistributionId).toInt()
                            },
                        idNumber =
                            if (_stmt.isNull(_cursorIndexOfIdNumber)) {
                                null
                            } else {
                                _stmt.getText(_cursorIndexOfIdNumber)
                            },
                        idType =
                            if (_stmt.isNull(_cursorIndexOfIdType)) {
                                null
                            } else {
                                _stmt.getText(_cursorIndexOfIdType)
                            },
                        firstName = _stmt.getText(_cursorIndexOfFirstName),
                        lastName = _stmt.getText(_cursorIndexOfLastName),
                        id = _stmt.getLong(_cursorIndexOfId).toInt(),
                    )
                    _result.add(_temp)
                }
                _result
            }
        }
    }
}
