package pl.velvenix.wfppit.data.db.dao

import androidx.compose.foundation.text.g2_2
import app.distribution.entity.DeviceDailyCounter
import app.distribution.entity.DisbursementEvent
import functional.ValueCallback
import java.io.Serializable
import java.util.Date
import java.util.LinkedHashMap
import kotlin.jvm.internal.Ref
import pl.velvenix.wfppit.domain.model.TransactionVariant
import app.database.schema.DateConverter
import sqlite.SqlDatabase
import sqlite.SqlStatement
import statements.StatementColumns.getColumnIndexOrThrow
import text.StyledText

/**
 * One callback class serves several queries. The value of kind picks the branch in call, and the
 * four fields mean different things in each branch. Kinds 0 and 1 take an open database connection
 * as the call argument.
 */
class DaoQueryTask(
    @JvmField val first: Serializable?,
    @JvmField val second: Any?,
    @JvmField val third: CharSequence?,
    @JvmField val fourth: Serializable?,
    @JvmField val kind: Int,
) : ValueCallback {

    /**
     * Builds a kind 1 task with variant stored in third and date in fourth, the reverse of the
     * parameter order here.
     */
    constructor(
        dao: TransactionDaoImpl,
        transactionHash: String?,
        householdName: String?,
        date: Date?,
        variant: String?,
    ) : this(transactionHash, householdName, variant, date, 1)

    override fun call(o: Any?): Any? {
      when (kind) {
        0 -> {
          val _argSiteId: String? = first as String?
          val _argSubFlow: String? = second as String?
          val _argStatus: String? = third as String?
          val _argDate: String = fourth as String
          val _conn = o as SqlDatabase
          // The date argument matches anywhere inside the stored date text, so "05" selects any
          // row whose date contains 05. Binding NULL to siteId, subFlow or status makes that
          // equality never true in SQL, so a null filter returns no rows rather than being
          // ignored.
          val _sql: String = "SELECT * FROM device_daily_counter WHERE siteId = ? AND subFlow = ? AND status = ? AND date LIKE '%' || ? || '%'"
          val _stmt: SqlStatement = _conn.prepare(_sql)
          try {
            if (_argSiteId == null) {
              _stmt.bindNull(1)
            } else {
              _stmt.bindText(1, _argSiteId)
            }
            if (_argSubFlow == null) {
              _stmt.bindNull(2)
            } else {
              _stmt.bindText(2, _argSubFlow)
            }
            if (_argStatus == null) {
              _stmt.bindNull(3)
            } else {
              _stmt.bindText(3, _argStatus)
            }
            _stmt.bindText(4, _argDate)
            // Column positions are looked up once, before stepping, and reused for every row.
            val _columnIndexOfBarcode: Int = getColumnIndexOrThrow(_stmt, "barcode")
            val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
            val _columnIndexOfSubType: Int = getColumnIndexOrThrow(_stmt, "subType")
            val _columnIndexOfSubFlow: Int = getColumnIndexOrThrow(_stmt, "subFlow")
            val _columnIndexOfUser: Int = getColumnIndexOrThrow(_stmt, "user")
            val _columnIndexOfSiteId: Int = getColumnIndexOrThrow(_stmt, "siteId")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
            val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
            val _result: MutableList<DeviceDailyCounter> = mutableListOf()
            while (_stmt.step()) {
              val _tmpBarcode: String? = if (_stmt.isNull(_columnIndexOfBarcode)) null else _stmt.getText(_columnIndexOfBarcode)
              val _tmpDate: String? = if (_stmt.isNull(_columnIndexOfDate)) null else _stmt.getText(_columnIndexOfDate)
              val _tmpSubType: String? = if (_stmt.isNull(_columnIndexOfSubType)) null else _stmt.getText(_columnIndexOfSubType)
              val _tmpSubFlow: String? = if (_stmt.isNull(_columnIndexOfSubFlow)) null else _stmt.getText(_columnIndexOfSubFlow)
              val _tmpUser: String? = if (_stmt.isNull(_columnIndexOfUser)) null else _stmt.getText(_columnIndexOfUser)
              val _tmpSiteId: String? = if (_stmt.isNull(_columnIndexOfSiteId)) null else _stmt.getText(_columnIndexOfSiteId)
              val _tmpStatus: String? = if (_stmt.isNull(_columnIndexOfStatus)) null else _stmt.getText(_columnIndexOfStatus)
              val _tmpQuantity: Double = _stmt.getDouble(_columnIndexOfQuantity)
              _result.add(DeviceDailyCounter(_tmpBarcode,_tmpDate,_tmpSubType,_tmpSubFlow,_tmpUser,_tmpSiteId,_tmpStatus,_tmpQuantity))
            }
            return _result
          } finally {
            // Runs on both the normal return and a thrown exception, so the statement is never
            // left open.
            _stmt.close()
          }
        }
        1 -> {
          val _conn = o as SqlDatabase
          // A row matches on either identifier, but only if its distribution date is strictly
          // later than the given date and its variant equals the given text.
          val _sql: String = "SELECT * FROM disbursement_already_distributed_event WHERE (transactionHash = ? OR householdName = ?) AND lastDistributionDate > ? AND variant = ?"
          val _stmt: SqlStatement = _conn.prepare(_sql)
          try {
            var _argIndex: Int = 1
            val _argTransactionHash: String? = first as String?
            if (_argTransactionHash == null) {
              _stmt.bindNull(_argIndex)
            } else {
              _stmt.bindText(_argIndex, _argTransactionHash)
            }
            _argIndex = 2
            val _argHouseholdName: String? = second as String?
            if (_argHouseholdName == null) {
              _stmt.bindNull(_argIndex)
            } else {
              _stmt.bindText(_argIndex, _argHouseholdName)
            }
            // Placeholders are bound in SQL order, so the date held in fourth goes to slot 3
            // before the variant held in third goes to slot 4.
            _argIndex = 3
            val _argDate: Date? = fourth as Date?
            val _tmp: Long? = DateConverter.dateToTimestamp(_argDate)
            // A null date binds NULL, and a comparison with NULL is never true, so no rows come
            // back.
            if (_tmp == null) {
              _stmt.bindNull(_argIndex)
            } else {
              _stmt.bindLong(_tmp, _argIndex)
            }
            _argIndex = 4
            val _argVariant: String? = third as String?
            if (_argVariant == null) {
              _stmt.bindNull(_argIndex)
            } else {
              _stmt.bindText(_argIndex, _argVariant)
            }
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
                // Ids outside Int range wrap when narrowed from Long.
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
              // Variant is read without a null check. Any text other than FOOD or LNS throws and
              // aborts the whole result, not just that row.
              val _tmp_1: String = _stmt.getText(_columnIndexOfVariant)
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
              _tmpLastDistributionDate = DateConverter.fromTimestamp(_tmp_2)
              _result.add(DisbursementEvent(_tmpId,_tmpHouseholdName,_tmpTransactionHash,_tmpVariant,_tmpLastDistributionDate))
            }
            return _result
          } finally {
            _stmt.close()
          }
        }
        else -> {
          // Appends the text of the given range and records the accumulated length at its end offset
          @Suppress("UNCHECKED_CAST")
          val ref = first as Ref.ObjectRef<String>
          val textSlicer = second as g2_2
          val styledText = third as StyledText
          @Suppress("UNCHECKED_CAST")
          val lengths = fourth as LinkedHashMap<Int, Int>
          // The range must hold at least two numbers, start then end; a shorter list throws.
          val range = o as List<*>
          val start = (range[0] as Number).toInt()
          val end = (range[1] as Number).toInt()
          // Example: if ref holds "ab" and the slice returned for (2, 5) is "cde", ref becomes
          // "abcde" and lengths[5] = 5.
          ref.element = ref.element + (textSlicer.c(styledText.text, start, end) as String)
          // Returns the length previously stored for the same end offset, or null when that end is
          // new. A repeated end overwrites its entry.
          return lengths.put(end, ref.element.length)
        }
      }
  }
}
