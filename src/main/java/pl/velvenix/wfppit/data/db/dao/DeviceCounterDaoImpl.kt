/*
 * Reads and writes device_daily_counter and the allowance and beneficiary counter tables, running
 * each statement through Room's performSuspending on PITDatabase_Impl: read-only without a
 * transaction for queries, and inside a transaction for writes. Whole entities go in through the
 * three INSERT OR REPLACE adapters. Every other method builds its SQL, expands list arguments with
 * appendPlaceholders, and binds strings in placeholder order through bindAll. Statements with no
 * result go through execute, single numbers through count, and counter rows through queryCounters,
 * while updateAll reads its grouped totals by position.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.distribution.entity.AllowanceItemResult
import app.distribution.entity.DeviceDailyAllowanceCounterEntity
import app.distribution.entity.DeviceDailyBeneficiaryCounterEntity
import app.distribution.entity.DeviceDailyCounter
import pl.velvenix.wfppit.data.db.PITDatabase_Impl

/**
 * Room-style DAO for the device daily counters: device_daily_counter (one row per barcode and
 * status) and the allowance and beneficiary counters tied to it by transactionId.
 */
class DeviceCounterDaoImpl(
  @JvmField val database: PITDatabase_Impl,
) : CustodianshipDao {
  /**
   * INSERT OR REPLACE means a row that clashes with an existing key replaces that row instead of
   * failing.
   */
  @JvmField val __insertAdapterOfDeviceDailyCounter: EntityInsertAdapter<DeviceDailyCounter> =
      object : EntityInsertAdapter<DeviceDailyCounter>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `device_daily_counter` (`barcode`,`date`,`subType`,`subFlow`,`user`,`siteId`,`status`,`quantity`) VALUES (?,?,?,?,?,?,?,?)"

        // bindAll fills placeholders 1 to 7 from the list in the query's column order, and a null
        // field binds NULL; quantity alone is a number and goes to 8.
        override fun bind(statement: SQLiteStatement, entity: DeviceDailyCounter) {
          bindAll(statement, listOf(entity.barcode, entity.date, entity.subType, entity.subFlow, entity.user,
              entity.siteId, entity.status))
          statement.bindDouble(8, entity.quantity)
        }
      }

  // A zero id becomes NULL in the query so the row gets a generated id.
  @JvmField val __insertAdapterOfDeviceDailyAllowanceCounter: EntityInsertAdapter<DeviceDailyAllowanceCounterEntity> =
      object : EntityInsertAdapter<DeviceDailyAllowanceCounterEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `device_daily_allowance_counter` (`id`,`transactionId`,`itemName`,`unit`,`amount`,`date`) VALUES (nullif(?, 0),?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: DeviceDailyAllowanceCounterEntity) {
          // An id of 0 becomes NULL through nullif, so SQLite assigns a new id; any other id is
          // written as given.
          statement.bindLong(1, entity.id)
          statement.bindText(2, entity.transactionId)
          statement.bindText(3, entity.itemName)
          statement.bindText(4, entity.unit)
          statement.bindDouble(5, entity.amount)
          statement.bindText(6, entity.date)
        }
      }

  /**
   * Writes beneficiary counters, despite the update name, with the same nullif rule for id as the
   * allowance adapter.
   */
  @JvmField val __updateAdapterOfDeviceDailyCounter: EntityInsertAdapter<DeviceDailyBeneficiaryCounterEntity> =
      object : EntityInsertAdapter<DeviceDailyBeneficiaryCounterEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `device_daily_beneficiary_counter` (`id`,`transactionId`,`category`,`count`,`date`) VALUES (nullif(?, 0),?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: DeviceDailyBeneficiaryCounterEntity) {
          statement.bindLong(1, entity.id)
          statement.bindText(2, entity.transactionId)
          statement.bindText(3, entity.category)
          // count is widened to Long because the statement binds integers only as Long.
          statement.bindLong(4, entity.count.toLong())
          statement.bindText(5, entity.date)
        }
      }

  // Deletes counters by barcode (CallbackDispatcher's case 5 hands it a list).
  @JvmField val deleteAdapter: EntityDeleteOrUpdateAdapter<DeviceDailyCounter> =
      object : EntityDeleteOrUpdateAdapter<DeviceDailyCounter>() {
        override fun createQuery(): String = "DELETE FROM `device_daily_counter` WHERE `barcode` = ?"

        override fun bind(statement: SQLiteStatement, entity: DeviceDailyCounter) = bindAll(statement, listOf(entity.barcode))
      }

  /**
   * Returns the rowid that insertAndReturnId reports for the written row.
   */
  override suspend fun insert(counter: DeviceDailyCounter): Long = performSuspending(database, false, true) {
    __insertAdapterOfDeviceDailyCounter.insertAndReturnId(it, counter)
  }

  /**
   * Removes the rows for the barcode under every status; deleteById runs the same statement.
   */
  override suspend fun deleteByKey(key: String): Unit = execute("DELETE FROM device_daily_counter WHERE barcode = ?", listOf(key))

  /**
   * Despite the name, this deletes the counters of a site with the given status.
   */
  override suspend fun updateKey(key: String, value: String): Unit =
      execute("DELETE FROM device_daily_counter WHERE siteId = ? AND status = ?", listOf(key, value))

  override suspend fun findByStatusAndIds(
    siteId: String,
    barcodes: List<String>,
    status: String,
  ): List<DeviceDailyCounter> {
    // The same _inputSize goes into the SQL text and the bindings, so the placeholder count and
    // the number of bound barcodes agree.
    val _stringBuilder: StringBuilder = StringBuilder("SELECT * FROM device_daily_counter WHERE siteId = ? AND barcode IN (")
    val _inputSize: Int = barcodes.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND status = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    // Example: siteId S1, barcodes [a, b] and status OK give "barcode IN (?,?) AND status = ?",
    // bound as S1, a, b, OK. An empty barcode list gives IN (), which SQLite accepts and which
    // matches nothing.
    return performSuspending(database, true, false) { queryCounters(it, _sql, listOf(siteId) + barcodes + status) }
  }

  override suspend fun deleteByIds(siteId: String, barcodes: List<String>): Unit {
    // Despite the name, rows are not removed: matching barcodes only get a new status, the first
    // argument. The status placeholder comes before the barcode list.
    val _stringBuilder: StringBuilder = StringBuilder("UPDATE device_daily_counter SET status = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" WHERE barcode in (")
    val _inputSize: Int = barcodes.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Example: first argument DONE and barcodes [x, y] run "SET status = ? WHERE barcode in (?,?)"
    // bound as DONE, x, y. No siteId column is checked, so matching barcodes change at every site.
    return execute(_sql, listOf(siteId) + barcodes)
  }

  /**
   * Totals allowance amounts per item and unit for the counters matching all filters, joining each
   * allowance row to counters whose barcode equals its transactionId. Items group by
   * lower(trim(itemName)), so "Rice " and "rice" with unit kg and amounts 2 and 3 give one row
   * with total 5. MIN picks "Rice " as itemName because upper-case letters sort first. The date
   * filter matches date as a substring.
   */
  override suspend fun updateAll(
    subTypes: ArrayList<String>,
    subFlow: String,
    status: String,
    date: String,
    siteId: String,
    user: String,
  ): List<AllowanceItemResult> {
    val _stringBuilder: StringBuilder = StringBuilder("\n    SELECT\n        lower(trim(ac.itemName)) AS itemKey,\n        MIN(ac.itemName) AS itemName,\n        ac.unit,\n        SUM(ac.amount) AS totalAmount\n    FROM device_daily_allowance_counter ac\n    INNER JOIN device_daily_counter dc ON dc.barcode = ac.transactionId\n    WHERE dc.subType IN (")
    val _inputSize: Int = subTypes.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("      AND dc.subFlow = ")
    _stringBuilder.append("?").append("\n").append("      AND dc.status = ").append("?")
    _stringBuilder.append("\n").append("      AND dc.siteId = ").append("?").append("\n")
    _stringBuilder.append("      AND dc.user = ").append("?").append("\n").append("      AND dc.date LIKE '%' || ")
    _stringBuilder.append("?").append(" || '%'   ").append("\n").append("    GROUP BY itemKey, ac.unit")
    _stringBuilder.append("\n")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(database, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        bindAll(_stmt, subTypes + listOf(subFlow, status, siteId, user, date))
        val _result = mutableListOf<AllowanceItemResult>()
        // itemKey, at position 0, only drives the grouping and is not read back.
        while (_stmt.step()) {
          // Columns by position: itemKey, itemName, unit, totalAmount.
          _result.add(AllowanceItemResult(_stmt.getText(1), _stmt.getText(2), _stmt.getDouble(3)))
        }
        _result
      }
    }
  }

  /**
   * Uses the beneficiary adapter, so an id of 0 makes a new row; the whole list is written in one
   * transaction.
   */
  override suspend fun upsertAll(counters: List<DeviceDailyBeneficiaryCounterEntity>): Unit =
      performSuspending(database, false, true) { __updateAdapterOfDeviceDailyCounter.insert(it, counters) }

  /**
   * Same as upsertAll, but for allowance counters.
   */
  override suspend fun insertAll(counters: List<DeviceDailyAllowanceCounterEntity>): Unit =
      performSuspending(database, false, true) { __insertAdapterOfDeviceDailyAllowanceCounter.insert(it, counters) }

  /**
   * A null filter binds NULL, and "siteId = NULL" is never true in SQL, so any null argument
   * yields an empty list rather than acting as a wildcard.
   */
  override suspend fun findByFilters(
    date: String,
    siteId: String?,
    subFlow: String?,
    status: String?,
  ): List<DeviceDailyCounter> = performSuspending(database, true, false) {
    // Positional order here is siteId, subFlow, status, date; swapping any of them binds a value
    // to the wrong column.
    queryCounters(it, "SELECT * FROM device_daily_counter WHERE siteId = ? AND subFlow = ? AND status = ? AND date LIKE '%' || ? || '%'",
        listOf(siteId, subFlow, status, date))
  }

  /**
   * Despite the name, this deletes every counter with the given status.
   */
  override suspend fun getById(id: String): Unit = execute("DELETE FROM device_daily_counter WHERE status = ?", listOf(id))

  /**
   * Same statement as deleteByKey.
   */
  override suspend fun deleteById(id: String): Unit = execute("DELETE FROM device_daily_counter WHERE barcode = ?", listOf(id))

  /**
   * Sums beneficiary counts in the given categories whose transactionId is the barcode of at least
   * one counter matching all the filters. EXISTS counts each beneficiary row once, however many
   * counters match it, and COALESCE turns an empty set into 0. For example, rows of category A
   * with counts 3 and 4, both tied to matching counters, return 7.
   */
  override suspend fun updateFrom(
    subTypes: ArrayList<String>,
    subFlow: String,
    status: String,
    date: String,
    siteId: String,
    user: String,
    categories: List<String>,
  ): Int {
    val _stringBuilder: StringBuilder = StringBuilder("\n    SELECT COALESCE(SUM(bc.count), 0)\n    FROM device_daily_beneficiary_counter bc\n    WHERE bc.category IN (")
    val _inputSize: Int = categories.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("      AND EXISTS (")
    _stringBuilder.append("\n").append("          SELECT 1").append("\n").append("          FROM device_daily_counter dc")
    _stringBuilder.append("\n").append("          WHERE dc.barcode = bc.transactionId").append("\n")
        .append("            AND dc.subType IN (")
    val _inputSize_1: Int = subTypes.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("            AND dc.subFlow = ")
    _stringBuilder.append("?").append("\n").append("            AND dc.status = ").append("?")
    _stringBuilder.append("\n").append("            AND dc.siteId = ").append("?").append("\n")
    _stringBuilder.append("            AND dc.user = ").append("?").append("\n")
        .append("            AND dc.date LIKE '%' || ")
    _stringBuilder.append("?").append(" || '%'").append("\n").append("      )")
    _stringBuilder.append("\n")
    val _sql: String = _stringBuilder.toString()
    // Bindings follow the SQL: categories first, then subTypes, then subFlow, status, siteId, user
    // and date. Swapping the two lists would bind values into the wrong IN clause.
    return count(_sql, categories + subTypes + listOf(subFlow, status, siteId, user, date))
  }

  /**
   * Counts counter rows whose subType and status are in the lists, whose subFlow and siteId match,
   * and whose date contains the date text.
   */
  override suspend fun updateByFilters(
    date: String,
    subTypes: ArrayList<String>,
    subFlow: String,
    siteId: String,
    statuses: ArrayList<String>,
  ): Int {
    val _stringBuilder: StringBuilder = StringBuilder("SELECT COUNT(*) FROM device_daily_counter WHERE subType IN (")
    val _inputSize: Int = subTypes.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append(" AND ")
    _stringBuilder.append("subFlow")
    _stringBuilder.append(" = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND siteId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND status in (")
    val _inputSize_1: Int = statuses.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(")")
    _stringBuilder.append(" AND date LIKE '%' || ")
    _stringBuilder.append("?")
    _stringBuilder.append(" || '%'")
    val _sql: String = _stringBuilder.toString()
    // Order is subTypes, subFlow, siteId, statuses, date, matching the SQL, where the status list
    // comes after siteId.
    return count(_sql, subTypes + listOf(subFlow, siteId) + statuses + date)
  }

  /**
   * Removes allowance counters whose date does not contain the given text.
   */
  override suspend fun clearFor(siteId: String): Unit =
      execute("DELETE FROM device_daily_allowance_counter WHERE date NOT LIKE '%' || ? || '%'", listOf(siteId))

  /**
   * One step runs a DELETE or UPDATE to completion, and the write happens inside a transaction.
   */
  private suspend fun execute(sql: String, args: List<String?>): Unit = performSuspending(database, false, true) { _connection ->
    _connection.prepare(sql).use { _stmt ->
      bindAll(_stmt, args)
      _stmt.step()
    }
    Unit
  }

  /**
   * Reads column 0 of the first row, narrowed from Long to Int; a query with no row gives 0.
   */
  private suspend fun count(sql: String, args: List<String?>): Int = performSuspending(database, true, false) { _connection ->
    _connection.prepare(sql).use { _stmt ->
      bindAll(_stmt, args)
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    }
  }

  /**
   * Reads device_daily_counter rows; columns are found by name, so the SELECT may list them in any
   * order.
   */
  private fun queryCounters(_connection: SQLiteConnection, sql: String, args: List<String?>): List<DeviceDailyCounter> =
      _connection.prepare(sql).use { _stmt ->
        bindAll(_stmt, args)
        // Each lookup throws if the statement lacks that column, so a mismatched SELECT fails
        // before any row is read.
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
          // quantity is read without a null check, unlike the text columns.
          val _tmpQuantity: Double = _stmt.getDouble(_columnIndexOfQuantity)
          _result.add(DeviceDailyCounter(_tmpBarcode,_tmpDate,_tmpSubType,_tmpSubFlow,_tmpUser,_tmpSiteId,_tmpStatus,_tmpQuantity))
        }
        _result
      }

  private companion object {
    /**
     * Binds args to placeholders 1, 2, ... in order; a null binds NULL.
     */
    @JvmStatic
    fun bindAll(statement: SQLiteStatement, args: List<String?>) {
      // SQLite placeholders count from 1, hence i + 1.
      args.forEachIndexed { i, arg -> if (arg == null) statement.bindNull(i + 1) else statement.bindText(i + 1, arg) }
    }
  }
}
