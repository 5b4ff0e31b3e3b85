package pl.velvenix.wfppit.data.db.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import app.distribution.entity.CancelledDistributionEntity
import pl.velvenix.database.dao.DeleteOrUpdateAdapterGroup
import pl.velvenix.database.dao.InsertAdapterGroup
import pl.velvenix.wfppit.data.db.PITDatabase_Impl

/**
 * Room-style DAO that stores CancelledDistributionEntity rows in the custodian table.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName"])
class CustodianDaoImpl(
    __db: PITDatabase_Impl,
) : CustodianDao {
    val __db: PITDatabase_Impl

    val __insertAdapterOfCancelledDistributionEntity: InsertAdapterGroup

    val __deleteAdapterOfCancelledDistributionEntity: DeleteOrUpdateAdapterGroup

    init {
        this.__db = __db
        this.__insertAdapterOfCancelledDistributionEntity = InsertAdapterGroup(6, this)
        this.__deleteAdapterOfCancelledDistributionEntity = DeleteOrUpdateAdapterGroup(4)
    }

    /**
     * Returns the id that the insert adapter reports for the new row.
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
     * Every entity in the list goes through one adapter insert call on a write connection.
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
     * Deletes every row of custodian in a single statement.
     */
    public override suspend fun clear() {
        return performSuspending(
            __db,
            false,
            true,
        ) { _connection ->
            val _sql: String = "DELETE FROM custodian"
            _connection.prepare(_sql).use { _stmt -> _stmt.step() }
        }
    }

    /**
     * Read-only and without a transaction, since this is a single query.
     */
    public override suspend fun getAll(): List<CancelledDistributionEntity> {
        return performSuspending(
            __db,
            true,
            false,
        ) { _connection ->
            val _sql: String = "SELECT * FROM custodian"
            _connection.prepare(_sql).use { _stmt ->
                val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
                val _cursorIndexOfWitnessId: Int = getColumnIndexOrThrow(_stmt, "witnessId")
                val _cursorIndexOfDistributionId: Int = getColumnIndexOrThrow(_stmt, "distributionId")
                val _cursorIndexOfBarcode: Int = getColumnIndexOrThrow(_stmt, "barcode")
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _result: MutableList<CancelledDistributionEntity> =
                        mutableListOf<CancelledDistributionEntity>()
                while (_stmt.step()) {
                    val _item: CancelledDistributionEntity
                    val _tmpBasketWitnessId: Long?
                    if (_stmt.isNull(_cursorIndexOfWitnessId)) {
                        _tmpBasketWitnessId = null
                    } else {
                        _tmpBasketWitnessId = _stmt.getLong(_cursorIndexOfWitnessId)
                    }
                    val _tmpBasketDistributionId: Long?
                    if (_stmt.isNull(_cursorIndexOfDistributionId)) {
                        _tmpBasketDistributionId = null
                    } else {
                        _tmpBasketDistributionId = _stmt.getLong(_cursorIndexOfDistributionId)
                    }
                    val _tmpId: Long?
                    if (_stmt.isNull(_cursorIndexOfId)) {
                        _tmpId = null
                    } else {
                        _tmpId = _stmt.getLong(_cursorIndexOfId)
                    }
                    // status and barcode are read without a null check; witnessId, distributionId
                    // and id become null when their columns are null.
                    _item = CancelledDistributionEntity(
                        status = _stmt.getText(_cursorIndexOfStatus),
                        witnessId = _tmpBasketWitnessId,
                        distributionId = _tmpBasketDistributionId,
                        barcode = _stmt.getText(_cursorIndexOfBarcode),
                        id = _tmpId,
                    )
                    _result.add(_item)
                }
                _result
            }
        }
    }
}
