/*
 * Persists distributions and their witnesses in the distribution and witness tables. Each
 * operation runs through performSuspending or performInTransactionSuspending on the shared
 * database, with adapters built once in init: one inserts a distribution, one inserts a witness
 * and one deletes a distribution. add and delete each wrap DistributionDao's own implementation in
 * one transaction. getItemsWithWitnesses reads in two passes: it gathers the distribution ids,
 * populateWitnesses loads all their witnesses with one IN query, and the rows are then paired with
 * their lists.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.database.schema.DateConverter
import app.distribution.entity.DistributionEntity
import app.distribution.entity.DistributionWithWitnessesEntity
import app.distribution.entity.WitnessEntity
import pl.velvenix.wfppit.data.db.PITDatabase_Impl

/**
 * Implements DistributionDao; the adapter fields are created once and reused by every call.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName"])
class WitnessDistributionDaoImpl(
    __db: PITDatabase_Impl,
) : DistributionDao() {
    val __db: PITDatabase_Impl

    /**
     * Used by insertDistribution; with INSERT OR ABORT, a distribution that conflicts with an
     * existing row makes the insert throw instead of replacing that row.
     */
    val __insertAdapterOfBasketDistributionEntity: EntityInsertAdapter<DistributionEntity>

    /**
     * Used by insertItems; with INSERT OR REPLACE, a witness that conflicts with an existing row
     * replaces it.
     */
    val __insertAdapterOfWitnessEntity: EntityInsertAdapter<WitnessEntity>

    /**
     * Used by deleteItems; it matches rows on id alone.
     */
    val __deleteAdapterOfBasketDistributionEntity: EntityDeleteOrUpdateAdapter<DistributionEntity>

    init {
        this.__db = __db
        // Dates are stored as epoch milliseconds; a null id lets SQLite assign one.
        this.__insertAdapterOfBasketDistributionEntity = object : EntityInsertAdapter<DistributionEntity>() {
            override fun createQuery(): String =
                "INSERT OR ABORT INTO `distribution` (`date`,`householdId`,`paymentInstrumentId`,`beneficiaryId`,`beneficiaryDocumentIdNumber`,`beneficiaryDocumentIdType`,`beneficiaryDocumentLogAction`,`idType`,`idNumber`,`name`,`firstName`,`lastName`,`birthDate`,`gender`,`phoneNumber`,`userId`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: DistributionEntity) {
                statement.bindLong(1, entity.date.time)
                bindText(statement, 2, entity.householdId)
                // paymentInstrumentId is bound as text with no null branch, unlike the nullable
                // text fields around it.
                statement.bindText(3, entity.paymentInstrumentId)
                bindText(statement, 4, entity.beneficiaryId)
                bindText(statement, 5, entity.beneficiaryDocumentIdNumber)
                bindText(statement, 6, entity.beneficiaryDocumentIdType)
                bindText(statement, 7, entity.beneficiaryDocumentLogAction)
                bindText(statement, 8, entity.idType)
                bindText(statement, 9, entity.idNumber)
                bindText(statement, 10, entity.name)
                bindText(statement, 11, entity.firstName)
                bindText(statement, 12, entity.lastName)
                // birthDate goes through DateConverter and is bound NULL whenever the converter
                // returns null.
                val birthDate = DateConverter.dateToTimestamp(entity.birthDate)
                if (birthDate == null) statement.bindNull(13) else statement.bindLong(13, birthDate)
                bindText(statement, 14, entity.gender)
                bindText(statement, 15, entity.phoneNumber)
                bindText(statement, 16, entity.userId)
                val id = entity.id
                if (id == null) statement.bindNull(17) else statement.bindLong(17, id.toLong())
            }
        }
        this.__insertAdapterOfWitnessEntity = object : EntityInsertAdapter<WitnessEntity>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `witness` (`idNumber`,`idType`,`firstName`,`lastName`,`witnessDistributionId`,`id`) VALUES (?,?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: WitnessEntity) {
                // The four text columns have no null branch; witnessDistributionId and id may be
                // null.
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
        this.__deleteAdapterOfBasketDistributionEntity = object : EntityDeleteOrUpdateAdapter<DistributionEntity>() {
            override fun createQuery(): String = "DELETE FROM `distribution` WHERE `id` = ?"

            override fun bind(statement: SQLiteStatement, entity: DistributionEntity) {
                val id = entity.id
                // A null id binds NULL, and id = NULL matches no row, so such an entity deletes
                // nothing.
                if (id == null) statement.bindNull(1) else statement.bindLong(1, id.toLong())
            }
        }
    }

    /**
     * Binds NULL for a null value, because bindText takes only non-null text.
     */
    private fun bindText(statement: SQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindText(index, value)
    }

    /**
     * Returns the row id SQLite assigned to the new distribution.
     */
    override suspend fun insertDistribution(basketDistribution: DistributionEntity): Long {
        return performSuspending(__db, false, true) { _connection ->
            val _result: Long = __insertAdapterOfBasketDistributionEntity.insertAndReturnId(
                _connection,
                basketDistribution,
            )
            _result
        }
    }

    /**
     * Writes the witnesses as given, each with whatever witnessDistributionId it carries, in one
     * write transaction.
     */
    override suspend fun insertItems(witnessRef: List<WitnessEntity>) {
        return performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfWitnessEntity.insert(_connection, witnessRef)
        }
    }

    /**
     * Runs DistributionDao's own add inside one transaction and returns its Long result, so all of
     * its writes commit or roll back together.
     */
    override suspend fun add(basketDistributionWithWitnesses: DistributionWithWitnessesEntity): Long {
        return performInTransactionSuspending(__db) {
            val _result: Long = super@WitnessDistributionDaoImpl.add(basketDistributionWithWitnesses)
            _result
        }
    }

    /**
     * Each entity becomes one DELETE by id, all within one write transaction.
     */
    override suspend fun deleteItems(items: List<DistributionEntity>) {
        return performSuspending(__db, false, true) { _connection ->
            __deleteAdapterOfBasketDistributionEntity.handleMultiple(_connection, items)
        }
    }

    /**
     * Deletes witnesses, not distributions: the rows whose witnessDistributionId is in ids. The
     * SQL is built first because its placeholder count equals ids.size, so ids [4, 9] give IN
     * (?,?), bound to 4 and 9.
     */
    override suspend fun deleteByIds(ids: ArrayList<Int>) {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM witness WHERE witnessDistributionId in (")
        val _inputSize: Int = ids.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(__db, false, true) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                for (_item: Int in ids) {
                    _stmt.bindLong(_argIndex, _item.toLong())
                    _argIndex++
                }
                _stmt.step()
            }
        }
    }

    override suspend fun delete(dists: ArrayList<DistributionEntity>) {
        // The superclass delete runs in one transaction, so a failure part way leaves no
        // distribution or witness removed.
        return performInTransactionSuspending(__db) {
            super@WitnessDistributionDaoImpl.delete(dists)
        }
    }

    /**
     * Reads in a transaction so that the distribution query and the witness query see the same
     * data.
     */
    override suspend fun getItemsWithWitnesses(): List<DistributionWithWitnessesEntity> {
        return performSuspending(__db, true, true) { _connection ->
            val _sql: String = "SELECT * FROM distribution"
            _connection.prepare(_sql).use { _stmt ->
                val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _collectionWitnesses: LongSparseArray<ArrayList<WitnessEntity>> =
                        LongSparseArray<ArrayList<WitnessEntity>>()
                // First pass: each distinct distribution id becomes a key mapped to an empty list.
                while (_stmt.step()) {
                    val _tmpKey: Long = _stmt.getLong(_cursorIndexOfId)
                    if (!_collectionWitnesses.containsKey(_tmpKey)) {
                        _collectionWitnesses.put(_tmpKey, ArrayList<WitnessEntity>())
                    }
                }
                // reset rewinds to the first row and keeps any bindings, so the second pass reads
                // the same rows.
                _stmt.reset()
                populateWitnesses(_connection, _collectionWitnesses)
                val _result: ArrayList<DistributionWithWitnessesEntity> =
                        ArrayList<DistributionWithWitnessesEntity>()
                while (_stmt.step()) {
                    val _tmpId: Long = _stmt.getLong(_cursorIndexOfId)
                    val _tmpDistribution = readDistribution(_stmt)
                    // Rows with the same id share one list, and a distribution with no witnesses
                    // gets the empty list made in the first pass.
                    val _tmpWitnesses: ArrayList<WitnessEntity> =
                            _collectionWitnesses.get(_tmpId) ?: ArrayList<WitnessEntity>()
                    _result.add(DistributionWithWitnessesEntity(_tmpDistribution, _tmpWitnesses))
                }
                _result
            }
        }
    }

    override suspend fun getItems(): List<DistributionEntity> {
        // Single query, so no transaction is requested. Unlike getItemsWithWitnesses, witnesses are
        // not loaded.
        return performSuspending(__db, true, false) { _connection ->
            val _sql: String = "SELECT * FROM distribution"
            _connection.prepare(_sql).use { _stmt ->
                val _result: ArrayList<DistributionEntity> = ArrayList<DistributionEntity>()
                while (_stmt.step()) {
                    _result.add(readDistribution(_stmt))
                }
                _result
            }
        }
    }

    /**
     * Appends to each list in _map the witnesses whose witnessDistributionId equals that list's
     * key.
     */
    fun populateWitnesses(
        _connection: SQLiteConnection,
        _map: LongSparseArray<ArrayList<WitnessEntity>>,
    ) {
        if (_map.isEmpty()) {
            return
        }
        // Larger key sets are fetched in chunks to stay within SQLite's variable limit.
        if (_map.size() > 999) {
            // recursiveFetchLongSparseArray splits the map into smaller maps and runs this method
            // on each of them.
            recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
                populateWitnesses(_connection, _tmpMap)
            }
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `idNumber`,`idType`,`firstName`,`lastName`,`witnessDistributionId`,`id` FROM `witness` WHERE `witnessDistributionId` IN (")
        val _inputSize: Int = _map.size()
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        var _argIndex: Int = 1
        // Keys are bound through keyAt positions 0 to size - 1. Order does not matter, because
        // rows are matched back by witnessDistributionId.
        for (_i: Int in 0 until _map.size()) {
            _stmt.bindLong(_argIndex, _map.keyAt(_i))
            _argIndex++
        }
        // finally closes the statement on every exit, including the early return.
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "witnessDistributionId")
            // -1 means the column is absent, and every list stays empty.
            if (_itemKeyIndex == -1) {
                return
            }
            while (_stmt.step()) {
                val _tmpKey: Long?
                if (_stmt.isNull(_itemKeyIndex)) {
                    _tmpKey = null
                } else {
                    _tmpKey = _stmt.getLong(_itemKeyIndex)
                }
                // A witness with no distribution id, or with one that is not in this map, is
                // skipped.
                if (_tmpKey == null) {
                    continue
                }
                val _tmpRelation: ArrayList<WitnessEntity>? = _map.get(_tmpKey)
                _tmpRelation ?: continue
                // Indexes 0 to 5 are the positions in the SELECT above: idNumber is 0 and id is 5.
                val _tmpIdNumber: String?
                if (_stmt.isNull(0)) {
                    _tmpIdNumber = null
                } else {
                    _tmpIdNumber = _stmt.getText(0)
                }
                val _tmpIdType: String?
                if (_stmt.isNull(1)) {
                    _tmpIdType = null
                } else {
                    _tmpIdType = _stmt.getText(1)
                }
                val _tmpFirstName: String?
                if (_stmt.isNull(2)) {
                    _tmpFirstName = null
                } else {
                    _tmpFirstName = _stmt.getText(2)
                }
                val _tmpLastName: String?
                if (_stmt.isNull(3)) {
                    _tmpLastName = null
                } else {
                    _tmpLastName = _stmt.getText(3)
                }
                val _tmpWitnessDistributionId: Int?
                if (_stmt.isNull(4)) {
                    _tmpWitnessDistributionId = null
                } else {
                    // Stored Long ids are narrowed to Int with toInt.
                    _tmpWitnessDistributionId = _stmt.getLong(4).toInt()
                }
                val _tmpId: Int?
                if (_stmt.isNull(5)) {
                    _tmpId = null
                } else {
                    _tmpId = _stmt.getLong(5).toInt()
                }
                // The constructor arguments follow the SELECT order.
                _tmpRelation.add(
                    WitnessEntity(
                        _tmpIdNumber!!,
                        _tmpIdType!!,
                        _tmpFirstName!!,
                        _tmpLastName!!,
                        _tmpWitnessDistributionId,
                        _tmpId,
                    )
                )
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Maps the current row of a distribution query. Column indexes are looked up for each row, and
     * a missing column throws.
     */
    private fun readDistribution(_stmt: SQLiteStatement): DistributionEntity {
        // text returns null for a NULL column and otherwise the column's text.
        fun text(name: String): String? = getColumnIndexOrThrow(_stmt, name).let { if (_stmt.isNull(it)) null else _stmt.getText(it) }
        val _cursorIndexOfBirthDate: Int = getColumnIndexOrThrow(_stmt, "birthDate")
        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        // date and paymentInstrumentId are read without a NULL check. birthDate goes from a
        // nullable Long through DateConverter, and id goes from Long to Int.
        return DistributionEntity(
            date = java.util.Date(_stmt.getLong(getColumnIndexOrThrow(_stmt, "date"))),
            householdId = text("householdId"),
            paymentInstrumentId = _stmt.getText(getColumnIndexOrThrow(_stmt, "paymentInstrumentId")),
            beneficiaryId = text("beneficiaryId"),
            beneficiaryDocumentIdNumber = text("beneficiaryDocumentIdNumber"),
            beneficiaryDocumentIdType = text("beneficiaryDocumentIdType"),
            beneficiaryDocumentLogAction = text("beneficiaryDocumentLogAction"),
            idType = text("idType"),
            idNumber = text("idNumber"),
            name = text("name"),
            firstName = text("firstName"),
            lastName = text("lastName"),
            birthDate = DateConverter.fromTimestamp(if (_stmt.isNull(_cursorIndexOfBirthDate)) null else _stmt.getLong(_cursorIndexOfBirthDate)),
            gender = text("gender"),
            phoneNumber = text("phoneNumber"),
            userId = text("userId"),
            id = if (_stmt.isNull(_cursorIndexOfId)) null else _stmt.getLong(_cursorIndexOfId).toInt(),
        )
    }
}
