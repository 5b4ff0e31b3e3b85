/*
 * Persists DisbursementEvent records in the disbursement_already_distributed_event table and finds
 * earlier events for one variant after a cutoff date that match a transaction hash or a household
 * name. Writes go through changeObserver inside write transactions. queryDisbursements binds its
 * four arguments, reads each matching row and rebuilds the event, turning variant text back into
 * TransactionVariant. variantToString and the string match in queryDisbursements must stay in
 * step, because a name written by one has to be recognised by the other or reads throw.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.database.schema.DateConverter
import app.distribution.entity.DisbursementEvent
import java.util.Date
import pl.velvenix.wfppit.data.db.PITDatabase_Impl
import pl.velvenix.wfppit.domain.model.TransactionVariant

/**
 * Maps DisbursementEvent rows to and from disbursement_already_distributed_event. Every call runs
 * through performSuspending on the given database.
 */
class TransactionDaoImpl(val database: PITDatabase_Impl) : DisbursementDao {
    /**
     * variant is stored as its name and lastDistributionDate as epoch milliseconds. A null id lets
     * SQLite assign one.
     */
    val changeObserver: EntityInsertAdapter<DisbursementEvent> = object : EntityInsertAdapter<DisbursementEvent>() {
        // Plain INSERT, unlike the OR REPLACE used for return_item and sim_card_update, so a row
        // that conflicts on a unique or primary key makes the insert throw and its transaction
        // roll back.
        override fun createQuery(): String =
            "INSERT INTO `disbursement_already_distributed_event` (`id`,`householdName`,`transactionHash`,`variant`,`lastDistributionDate`) VALUES (?,?,?,?,?)"

        // Binding starts with id, matching createQuery; a null timestamp from
        // DateConverter.dateToTimestamp is stored as SQL NULL.
        override fun bind(statement: SQLiteStatement, entity: DisbursementEvent) {
            val num = entity.id
            if (num == null) statement.bindNull(1) else statement.bindLong(1, num.toLong())
            val householdName = entity.householdName
            if (householdName == null) statement.bindNull(2) else statement.bindText(2, householdName)
            val transactionHash = entity.transactionHash
            if (transactionHash == null) statement.bindNull(3) else statement.bindText(3, transactionHash)
            // variant is non-null and always stored as text, for example TransactionVariant.LNS
            // binds "LNS".
            statement.bindText(4, variantToString(entity.variant))
            val lastDistributionTimestamp = DateConverter.dateToTimestamp(entity.lastDistributionDate)
            if (lastDistributionTimestamp == null) statement.bindNull(5) else statement.bindLong(5, lastDistributionTimestamp)
        }
    }

    /**
     * Returns the row id of the inserted row.
     */
    override suspend fun insertDisbursement(event: DisbursementEvent): Long =
        performSuspending(database, isReadOnly = false, inTransaction = true) { _connection ->
            changeObserver.insertAndReturnId(_connection, event)
        }

    /**
     * The batch shares one transaction, so a conflict on any event rolls back the whole batch.
     */
    override suspend fun insertAll(events: ArrayList<DisbursementEvent>) {
        performSuspending(database, isReadOnly = false, inTransaction = true) { _connection ->
            changeObserver.insert(_connection, events)
        }
    }

    /**
     * Removes every event; one step runs the DELETE and use closes the statement afterwards.
     */
    override suspend fun clearAll() {
        performSuspending(database, isReadOnly = false, inTransaction = true) { _connection ->
            _connection.prepare("DELETE FROM disbursement_already_distributed_event").use { _stmt -> _stmt.step() }
        }
    }

    /**
     * Matches rows whose transactionHash or householdName equals the given value, whose variant
     * text equals variant exactly, and whose lastDistributionDate is strictly later than date.
     * Example: with date at 1000 ms, a row at 1000 is excluded and one at 1001 is included. A row
     * with NULL lastDistributionDate never matches, since comparing NULL is not true. variant is
     * compared as raw text, so only stored names such as "FOOD" can match.
     */
    override suspend fun queryDisbursements(
        transactionHash: String,
        householdName: String,
        variant: String,
        date: Date,
    ): List<DisbursementEvent> = performSuspending(database, isReadOnly = true, inTransaction = false) { _connection ->
            val _sql: String = "SELECT * FROM disbursement_already_distributed_event WHERE (transactionHash = ? OR householdName = ?) AND lastDistributionDate > ? AND variant = ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
              // Indexes follow the order of the ? marks in _sql (hash, name, cutoff, variant); the
              // parentheses group the OR so it is tested before the ANDs.
              var _argIndex: Int = 1
              val _argTransactionHash: String? = transactionHash
              if (_argTransactionHash == null) {
                _stmt.bindNull(_argIndex)
              } else {
                _stmt.bindText(_argIndex, _argTransactionHash)
              }
              _argIndex = 2
              val _argHouseholdName: String? = householdName
              if (_argHouseholdName == null) {
                _stmt.bindNull(_argIndex)
              } else {
                _stmt.bindText(_argIndex, _argHouseholdName)
              }
              _argIndex = 3
              val _argDate: Date? = date
              // The cutoff is compared in epoch milliseconds, the same unit changeObserver stores
              // through DateConverter.dateToTimestamp.
              val _tmp: Long? = DateConverter.dateToTimestamp(_argDate)
              if (_tmp == null) {
                _stmt.bindNull(_argIndex)
              } else {
                _stmt.bindLong(_argIndex, _tmp)
              }
              _argIndex = 4
              val _argVariant: String? = variant
              if (_argVariant == null) {
                _stmt.bindNull(_argIndex)
              } else {
                _stmt.bindText(_argIndex, _argVariant)
              }
              // Indexes are looked up once before the loop and reused for every row.
              val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
              val _columnIndexOfHouseholdName: Int = getColumnIndexOrThrow(_stmt, "householdName")
              val _columnIndexOfTransactionHash: Int = getColumnIndexOrThrow(_stmt, "transactionHash")
              val _columnIndexOfVariant: Int = getColumnIndexOrThrow(_stmt, "variant")
              val _columnIndexOfLastDistributionDate: Int = getColumnIndexOrThrow(_stmt,
                  "lastDistributionDate")
              val _result: MutableList<DisbursementEvent> = mutableListOf()
              while (_stmt.step()) {
                val _tmpId: Int?
                if (_stmt.isNull(_columnIndexOfId)) {
                  _tmpId = null
                } else {
                  // Narrowing to Int wraps ids above Int.MAX_VALUE, e.g. 2147483648 becomes
                  // -2147483648.
                  _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                }
                val _tmpHouseholdName: String?
                if (_stmt.isNull(_columnIndexOfHouseholdName)) {
                  _tmpHouseholdName = null
                } else {
                  _tmpHouseholdName = _stmt.getText(_columnIndexOfHouseholdName)
                }
                val _tmpTransactionHash: String?
                if (_stmt.isNull(_columnIndexOfTransactionHash)) {
                  _tmpTransactionHash = null
                } else {
                  _tmpTransactionHash = _stmt.getText(_columnIndexOfTransactionHash)
                }
                val _tmpVariant: TransactionVariant
                val _tmp_1: String = _stmt.getText(_columnIndexOfVariant)
                // Any stored variant text other than FOOD or LNS throws here, which fails the
                // whole query instead of skipping the row; a new TransactionVariant constant needs
                // a branch here as well as in variantToString.
                _tmpVariant = when (_tmp_1) {
                  "FOOD" -> TransactionVariant.FOOD
                  "LNS" -> TransactionVariant.LNS
                  else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp_1)
                }
                val _tmpLastDistributionDate: Date?
                val _tmp_2: Long?
                if (_stmt.isNull(_columnIndexOfLastDistributionDate)) {
                  _tmp_2 = null
                } else {
                  _tmp_2 = _stmt.getLong(_columnIndexOfLastDistributionDate)
                }
                // A NULL column stays null before conversion, and DateConverter.fromTimestamp
                // turns a millisecond value back into a Date.
                _tmpLastDistributionDate = DateConverter.fromTimestamp(_tmp_2)
                // Arguments are positional, so they must follow DisbursementEvent's constructor
                // parameter order.
                _result.add(DisbursementEvent(_tmpId,_tmpHouseholdName,_tmpTransactionHash,_tmpVariant,_tmpLastDistributionDate))
              }
              _result
            } finally {
              // Closing in finally releases the statement even when binding, lookup or enum
              // conversion throws.
              _stmt.close()
            }
    }

    companion object {
        /**
         * FOOD and LNS are stored under their names.
         */
        @JvmStatic
        fun variantToString(variant: TransactionVariant): String = when (variant) {
            TransactionVariant.FOOD -> "FOOD"
            TransactionVariant.LNS -> "LNS"
        }
    }
}
