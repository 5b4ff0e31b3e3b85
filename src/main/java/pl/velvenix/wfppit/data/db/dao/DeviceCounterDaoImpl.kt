package pl.velvenix.wfppit.data.db.dao

import androidx.activity.b_2
import androidx.compose.foundation.j0_2
import androidx.room.util.a_2
import app.distribution.entity.DeviceDailyAllowanceCounterEntity
import app.distribution.entity.DeviceDailyBeneficiaryCounterEntity
import app.distribution.entity.DeviceDailyCounter
import app.lambdas.DispatchingLambda
import app.lambdas.WorkDatabaseQuery
import pl.velvenix.database.dao.CallbackDispatcher
import pl.velvenix.database.dao.ComposeActionFunction
import pl.velvenix.database.dao.DaoQueryRunner
import pl.velvenix.database.dao.DeletionAdapter
import pl.velvenix.database.dao.InsertionAdapter
import pl.velvenix.database.dao.MultiEntityInsertAdapter
import pl.velvenix.wfppit.data.db.PITDatabase_Impl
import queries.StringQuery
import strings.StringBuilders.createBuilder

class DeviceCounterDaoImpl(
  @JvmField val database: PITDatabase_Impl,
) : CustodianshipDao {
  @JvmField val __insertAdapterOfDeviceDailyCounter: InsertionAdapter = InsertionAdapter(7)

  @JvmField val __deleteAdapterOfDeviceDailyCounter: DeletionAdapter = DeletionAdapter(6)

  @JvmField val __updateAdapterOfDeviceDailyCounter: MultiEntityInsertAdapter =
      MultiEntityInsertAdapter(4)

  override suspend fun insert(counter: DeviceDailyCounter): Long = a_2.f(database,
      ScreenCallbackLambda(this, 2, counter), false, true)

  override suspend fun deleteByKey(key: String): Unit = a_2.f(database,
      StringQuery(key, 9), false, true)

  override suspend fun updateKey(key: String, value: String): Unit = a_2.f(database,
      DaoQueryRunner(key, 3, value), false, true)

  override suspend fun findByStatusAndIds(
    siteId: String,
    barcodes: List<String>,
    status: String,
  ): List<DeviceDailyCounter> {
    // The same _inputSize goes into the SQL text and into the query object, so the placeholder
    // count and the number of bound barcodes must agree.
    val _stringBuilder: StringBuilder = createBuilder("SELECT * FROM device_daily_counter WHERE siteId = ? AND barcode IN (")
    val _inputSize: Int = barcodes.size
    a_2.a(_inputSize, _stringBuilder)
    _stringBuilder.append(") AND status = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    return a_2.f(database, ReceiptItemsQuery(_sql, siteId, barcodes, _inputSize, status),
        true, false)
  }

  override suspend fun deleteByIds(siteId: String, barcodes: List<String>): Unit {
    // Despite the name, rows are not removed: matching barcodes only get a new status. The status
    // placeholder comes before the barcode list.
    val _stringBuilder: StringBuilder = createBuilder("UPDATE device_daily_counter SET status = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" WHERE barcode in (")
    val _inputSize: Int = barcodes.size
    a_2.a(_inputSize, _stringBuilder)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return a_2.f(database, DispatchingLambda(_sql, siteId, barcodes, 2), false, true)
  }

  override suspend fun updateAll(
    subTypes: ArrayList<String>,
    subFlow: String,
    status: String,
    date: String,
    siteId: String,
    user: String,
  ): Any? {
    // Items are grouped on a trimmed, lower-cased name, so "Rice " and "rice" add up together, and
    // MIN picks one spelling to show. Different units stay in separate rows.
    val _stringBuilder: StringBuilder = createBuilder("\n    SELECT\n        lower(trim(ac.itemName)) AS itemKey,\n        MIN(ac.itemName) AS itemName,\n        ac.unit,\n        SUM(ac.amount) AS totalAmount\n    FROM device_daily_allowance_counter ac\n    INNER JOIN device_daily_counter dc ON dc.barcode = ac.transactionId\n    WHERE dc.subType IN (")
    val _inputSize: Int = subTypes.size
    a_2.a(_inputSize, _stringBuilder)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("      AND dc.subFlow = ")
    b_2.x(_stringBuilder, "?", "\n", "      AND dc.status = ", "?")
    b_2.x(_stringBuilder, "\n", "      AND dc.siteId = ", "?", "\n")
    b_2.x(_stringBuilder, "      AND dc.user = ", "?", "\n", "      AND dc.date LIKE '%' || ")
    b_2.x(_stringBuilder, "?", " || '%'   ", "\n", "    GROUP BY itemKey, ac.unit")
    _stringBuilder.append("\n")
    val _sql: String = _stringBuilder.toString()
    // Arguments follow placeholder order: subtypes, subFlow, status, siteId, user, date. This
    // differs from this method's parameter order, where date comes before siteId.
    return a_2.f(database, ReceiptAmountsQuery(_sql, subTypes, _inputSize, subFlow, status,
        siteId, user, date), true, false)
  }

  override suspend fun upsertAll(counters: List<DeviceDailyBeneficiaryCounterEntity>): Unit =
      a_2.f(database,
      ComposeActionFunction(this, 5, counters), false, true)

  override suspend fun insertAll(counters: List<DeviceDailyAllowanceCounterEntity>): Unit =
      a_2.f(database,
      CallbackDispatcher(this, 5, counters), false, true)

  override suspend fun findByFilters(
    date: String,
    siteId: String?,
    subFlow: String?,
    status: String?,
  ): List<DeviceDailyCounter> {
    // Positional order here is siteId, subFlow, status, date, then kind 0; swapping any of them
    // binds a value to the wrong column.
    return a_2.f(database, DaoQueryTask(siteId, subFlow, status, date, 0), true, false)
  }

  override suspend fun getById(id: String): DeviceDailyCounter? = a_2.f(database,
      WorkDatabaseQuery(id, 8), false, true)

  override suspend fun deleteById(id: String): Unit = a_2.f(database,
      j0_2(id, 9), false, true)

  override suspend fun updateFrom(
    subTypes: ArrayList<String>,
    subFlow: String,
    status: String,
    date: String,
    siteId: String,
    user: String,
    categories: List<String>,
  ): Int {
    // COALESCE turns the SUM of no rows into 0, so the Int result is never null. EXISTS counts
    // each beneficiary row once even when several counter rows share its transaction id.
    val _stringBuilder: StringBuilder = createBuilder("\n    SELECT COALESCE(SUM(bc.count), 0)\n    FROM device_daily_beneficiary_counter bc\n    WHERE bc.category IN (")
    val _inputSize: Int = categories.size
    a_2.a(_inputSize, _stringBuilder)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("      AND EXISTS (")
    b_2.x(_stringBuilder, "\n", "          SELECT 1", "\n", "          FROM device_daily_counter dc")
    b_2.x(_stringBuilder, "\n", "          WHERE dc.barcode = bc.transactionId", "\n",
        "            AND dc.subType IN (")
    val _inputSize_1: Int = subTypes.size
    a_2.a(_inputSize_1, _stringBuilder)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("            AND dc.subFlow = ")
    b_2.x(_stringBuilder, "?", "\n", "            AND dc.status = ", "?")
    b_2.x(_stringBuilder, "\n", "            AND dc.siteId = ", "?", "\n")
    b_2.x(_stringBuilder, "            AND dc.user = ", "?", "\n",
        "            AND dc.date LIKE '%' || ")
    b_2.x(_stringBuilder, "?", " || '%'", "\n", "      )")
    _stringBuilder.append("\n")
    val _sql: String = _stringBuilder.toString()
    // Two lists with two sizes: categories fill the first IN list and subTypes the second,
    // followed by the single-value filters in SQL order.
    return a_2.f(database, FindIdByKeyQuery(_sql, categories, _inputSize, subTypes,
        _inputSize_1, subFlow, status, siteId, user, date), true, false)
  }

  override suspend fun updateByFilters(
    date: String,
    subTypes: ArrayList<String>,
    subFlow: String,
    siteId: String,
    statuses: ArrayList<String>,
  ): Int {
    // Despite the name, this only counts rows; nothing is changed.
    val _stringBuilder: StringBuilder = createBuilder("SELECT COUNT(*) FROM device_daily_counter WHERE subType IN (")
    val _inputSize: Int = subTypes.size
    a_2.a(_inputSize, _stringBuilder)
    _stringBuilder.append(")")
    _stringBuilder.append(" AND ")
    _stringBuilder.append("subFlow")
    _stringBuilder.append(" = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND siteId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND status in (")
    val _inputSize_1: Int = statuses.size
    a_2.a(_inputSize_1, _stringBuilder)
    _stringBuilder.append(")")
    _stringBuilder.append(" AND date LIKE '%' || ")
    _stringBuilder.append("?")
    _stringBuilder.append(" || '%'")
    val _sql: String = _stringBuilder.toString()
    // Argument order follows the SQL: subtypes, subFlow, siteId, statuses, date.
    return a_2.f(database, FindIdByFilterQuery(_sql, subTypes, _inputSize, subFlow, siteId,
        statuses, _inputSize_1, date), true, false)
  }

  override suspend fun clearFor(siteId: String): Unit = a_2.f(database,
      WorkDatabaseQuery(siteId, 9), false, true)
}
