package pl.velvenix.wfppit.data.db.dao

import androidx.compose.ui.node.m0_2
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.distribution.entity.DisbursementEvent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import pl.velvenix.database.dao.EntityInsertionAdapter
import pl.velvenix.database.dao.EntityUpdateAdapter
import pl.velvenix.wfppit.data.db.PITDatabase_Impl
import pl.velvenix.wfppit.domain.model.TransactionVariant

/**
 * Maps DisbursementEvent rows to and from their table. Every call runs through performSuspending
 * on the given database.
 */
class TransactionDaoImpl(val database: PITDatabase_Impl) : DisbursementDao {
    val changeObserver = m0_2(EntityInsertionAdapter(1, this), 4, EntityUpdateAdapter(1, this))

    override suspend fun deleteDisbursements(disbursements: ArrayList<DisbursementEvent>) {
        performSuspending(database, isReadOnly = false, inTransaction = true) { _connection: androidx.sqlite.SQLiteConnection ->
            changeObserver.upsert(_connection, disbursements)
        }
    }

    /**
     * Each non-null argument adds one filter. A null argument skips that filter, so all nulls
     * return every row.
     */
    override suspend fun queryDisbursements(type: String?, status: String?, district: String?, date: Date?): List<DisbursementEvent> {
        return performSuspending(database, isReadOnly = true, inTransaction = false) { sQLiteConnection ->
            var _argIndex = 1
            // Placeholders are appended in the order type, status, date, district. The binds below
            // must follow the same order because _argIndex only counts upward.
            val _sql = buildString {
                // 1=1 is always true, so every optional filter can begin with AND.
                append("SELECT * FROM DisbursementEvent where 1=1")
                if (type != null) {
                    append(" AND type = ?")
                }
                if (status != null) {
                    append(" AND status = ?")
                }
                if (date != null) {
                    // Rebuilds the stored timestamp as yyyy-MM-dd, assuming its first ten
                    // characters are dd?MM?yyyy. Characters 7-10 are the year, 4-5 the month and
                    // 1-2 the day. Only the day is compared, and any time part is ignored.
                    append(" AND substr(timestamp, 7, 4) || '-' ||\n     substr(timestamp, 4, 2) || '-' ||\n     substr(timestamp, 1, 2) = ?")
                }
                if (district != null) {
                    // Matches sim_updated_by containing a dash followed by the first three
                    // characters of district. For example, district "ABCDE" gives the pattern
                    // '%-ABC%'. SQLite LIKE ignores ASCII case by default.
                    append(" AND sim_updated_by like '%-' || ( substr(?,1,3) || '%')")
                }
                // Highest id first.
                append(" ORDER BY id DESC")
            }
            val _stmt = sQLiteConnection.prepare(_sql)
            if (type != null) {
                _stmt.bindText(_argIndex, type)
                _argIndex++
            }
            if (status != null) {
                _stmt.bindText(_argIndex, status)
                _argIndex++
            }
            if (date != null) {
                // Locale.US keeps the digits ASCII so the text can equal the substr result. The
                // date is formatted in the device's default time zone.
                _stmt.bindText(_argIndex, SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date))
                _argIndex++
            }
            if (district != null) {
                _stmt.bindText(_argIndex, district)
                _argIndex++
            }
            try {
                // Columns are resolved by name, so the table's column order does not matter. A
                // missing column throws before any row is read.
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfSimCardId = getColumnIndexOrThrow(_stmt, "sim_card_id")
                val _columnIndexOfHhHead = getColumnIndexOrThrow(_stmt, "hh_head")
                val _columnIndexOfPhoneNumber = getColumnIndexOrThrow(_stmt, "phone_number")
                val _columnIndexOfSimUpdatedBy = getColumnIndexOrThrow(_stmt, "sim_updated_by")
                val _columnIndexOfTimestamp = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfSync = getColumnIndexOrThrow(_stmt, "is_synced")
                val _columnIndexOfExtId = getColumnIndexOrThrow(_stmt, "ext_id")
                val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfConfirmedBy = getColumnIndexOrThrow(_stmt, "confirmed_by")
                val _columnIndexOfConfirmationDate = getColumnIndexOrThrow(_stmt, "confirmation_date")
                val _columnIndexOfProtectionService = getColumnIndexOrThrow(_stmt, "service")
                val _columnIndexOfTransferId = getColumnIndexOrThrow(_stmt, "transfer_id")
                val _columnIndexOfTransactionDate = getColumnIndexOrThrow(_stmt, "transaction_date")
                val _columnIndexOfNotificationDate = getColumnIndexOrThrow(_stmt, "notification_date")
                val _result = mutableListOf<DisbursementEvent>()
                while (_stmt.step()) {
                    val _item: DisbursementEvent
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpSimCardId: String
                    _tmpSimCardId = _stmt.getText(_columnIndexOfSimCardId)
                    val _tmpHhHead: String
                    _tmpHhHead = _stmt.getText(_columnIndexOfHhHead)
                    val _tmpPhoneNumber: String
                    _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
                    val _tmpSimUpdatedBy: String
                    _tmpSimUpdatedBy = _stmt.getText(_columnIndexOfSimUpdatedBy)
                    val _tmpTimestamp: String
                    _tmpTimestamp = _stmt.getText(_columnIndexOfTimestamp)
                    val _tmpType: TransactionVariant
                    // Only FOOD and LNS are accepted. Any other stored text throws and fails the
                    // whole query, not just that row.
                    _tmpType = when (val _value = _stmt.getText(_columnIndexOfType)) {
                        "FOOD" -> TransactionVariant.FOOD
                        "LNS" -> TransactionVariant.LNS
                        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
                    }
                    val _tmpSync: Boolean
                    // Any non-zero integer reads as true.
                    _tmpSync = _stmt.getLong(_columnIndexOfSync) != 0L
                    val _tmpExtId: String
                    _tmpExtId = _stmt.getText(_columnIndexOfExtId)
                    val _tmpStatus: String
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus)
                    val _tmpConfirmedBy: String
                    _tmpConfirmedBy = _stmt.getText(_columnIndexOfConfirmedBy)
                    val _tmpConfirmationDate: String
                    _tmpConfirmationDate = _stmt.getText(_columnIndexOfConfirmationDate)
                    val _tmpProtectionService: String
                    _tmpProtectionService = _stmt.getText(_columnIndexOfProtectionService)
                    val _tmpTransferId: String
                    _tmpTransferId = _stmt.getText(_columnIndexOfTransferId)
                    val _tmpTransactionDate: String
                    _tmpTransactionDate = _stmt.getText(_columnIndexOfTransactionDate)
                    val _tmpNotificationDate: String?
                    if (_stmt.isNull(_columnIndexOfNotificationDate)) {
                        _tmpNotificationDate = null
                    } else {
                        _tmpNotificationDate = _stmt.getText(_columnIndexOfNotificationDate)
                    }
                    _item =
                        DisbursementEvent(
                            id = _tmpId,
                            simCardId = _tmpSimCardId,
                            hhHead = _tmpHhHead,
                            phoneNumber = _tmpPhoneNumber,
                            simUpdatedBy = _tmpSimUpdatedBy,
                            timestamp = _tmpTimestamp,
                            type = _tmpType,
                            isSync = _tmpSync,
                            externalId = _tmpExtId,
                            status = _tmpStatus,
                            confirmedBy = _tmpConfirmedBy,
                            confirmationDate = _tmpConfirmationDate,
                            protectionService = _tmpProtectionService,
                            transferId = _tmpTransferId,
                            transactionDate = _tmpTransactionDate,
                            notificationDate = _tmpNotificationDate,
                        )
                    _result.add(_item)
                }
                _result
            } finally {
                // Closed in finally so an exception while mapping does not leave the statement
                // open.
                _stmt.close()
            }
        }
    }

    override suspend fun insertDisbursement(entity: DisbursementEvent) {
        performSuspending(database, isReadOnly = false, inTransaction = true) { _connection: androidx.sqlite.SQLiteConnection ->
            changeObserver.upsert(_connection, entity)
        }
    }

    /**
     * Deletes every row inside one transaction. A single step runs the DELETE, which returns no
     * rows.
     */
    override suspend fun clearAll() {
        performSuspending(database, isReadOnly = false, inTransaction = true) { sQLiteConnection ->
            var _stmt: SQLiteStatement? = null
            try {
                val _sql: String = "DELETE FROM DisbursementEvent"
                _stmt = sQLiteConnection.prepare(_sql)
                _stmt.step()
            } finally {
                _stmt?.close()
            }
        }
    }

    // Column value stored for a transaction variant.
    fun variantToString(value: TransactionVariant): String =
        when (value) {
            // These strings must stay identical to the ones decoded in queryDisbursements, or
            // stored rows stop converting back.
            TransactionVariant.FOOD -> "FOOD"
            TransactionVariant.LNS -> "LNS"
            else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $value")
        }
}
