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
              _stmt.bindLong(_argIndex, _tmp)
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
