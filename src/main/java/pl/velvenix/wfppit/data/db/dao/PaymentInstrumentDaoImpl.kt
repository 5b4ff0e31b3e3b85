/*
 * Reads and writes the payment_instrument table through Room's performSuspending on
 * PITDatabase_Impl: read-only for queries, and inside a transaction for writes. Whole entities go
 * in through the INSERT OR REPLACE adapter. The other methods build SQL, expand list arguments
 * with appendPlaceholders, and bind strings in placeholder order through bindAll. Row reads go
 * through query, which maps rows with readPaymentInstruments, and statements with no result go
 * through execute. Status enums are stored as text via paymentInstrumentStatusToString, and the
 * two observe methods hand a RoomRawQuery to paging sources instead of running it.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomRawQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.distribution.entity.PaymentInstrumentEntity
import app.distribution.model4.PIWithCounterData
import pl.velvenix.wfppit.data.db.PITDatabase_Impl
import pl.velvenix.wfppit.domain.model.PaymentInstrumentStatus

/**
 * Each lookup that returns a single entity runs query and takes firstOrNull, so no match yields
 * null.
 */
class PaymentInstrumentDaoImpl(
  @JvmField val database: PITDatabase_Impl,
) : PaymentInstrumentDao {
  /**
   * Writes all 23 columns with INSERT OR REPLACE, so an entity clashing with an existing key
   * replaces that row; binding is left to bindPaymentInstrument.
   */
  @JvmField val __insertionAdapterOfPaymentInstrument: EntityInsertAdapter<PaymentInstrumentEntity> =
      object : EntityInsertAdapter<PaymentInstrumentEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `payment_instrument` (`id`,`barcode`,`siteId`,`scopecardNumber`,`boxKey`,`boxTab`,`boxNumber`,`boxOldNumber`,`currentStatus`,`type`,`subType`,`sequence`,`lastNumberDigits`,`householdId`,`householdName`,`cardPhoneNumber`,`custodianshipFromUserName`,`custodianshipFromOfficeId`,`custodianshipFromUserId`,`createdAt`,`status`,`action`,`description`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: PaymentInstrumentEntity) =
            bindPaymentInstrument(statement, entity)
      }

  companion object {
    /**
     * Maps by ordinal, so the text depends on the declaration order of PaymentInstrumentStatus: 0
     * is REPLACED, 1 CURRENT and 2 CANCELLED, and any other ordinal throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun paymentInstrumentStatusToString(status: PaymentInstrumentStatus): String {
      return when (status.ordinal) {
        0 -> "REPLACED"
        1 -> "CURRENT"
        2 -> "CANCELLED"
        else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + status)
      }
    }

    /**
     * Binds args to placeholders 1, 2, ... in order; a null binds NULL.
     */
    @JvmStatic
    fun bindAll(statement: SQLiteStatement, args: List<String?>) {
      // SQLite placeholders count from 1, hence i + 1.
      args.forEachIndexed { i, arg -> if (arg == null) statement.bindNull(i + 1) else statement.bindText(i + 1, arg) }
    }

    /**
     * Steps through every remaining row and maps each one with readPaymentInstrument.
     */
    @JvmStatic
    fun readPaymentInstruments(_stmt: SQLiteStatement): List<PaymentInstrumentEntity> {
      val _result = mutableListOf<PaymentInstrumentEntity>()
      while (_stmt.step()) {
        _result.add(readPaymentInstrument(_stmt))
      }
      return _result
    }

    /**
     * Rows of the grouped query: each instrument with the paymentInstrumentsCounter of its box.
     */
    @JvmStatic
    fun readWithCounters(_stmt: SQLiteStatement): List<PIWithCounterData> {
      // The counter column is found by name once, before the loop, and its Long value is narrowed
      // to Int for each row.
      val _cursorIndexOfCounter = getColumnIndexOrThrow(_stmt, "paymentInstrumentsCounter")
      val _result = mutableListOf<PIWithCounterData>()
      while (_stmt.step()) {
        _result.add(PIWithCounterData(readPaymentInstrument(_stmt), _stmt.getLong(_cursorIndexOfCounter).toInt()))
      }
      return _result
    }
  }

  /**
   * Runs read-only outside a transaction; use closes the statement even if reading throws.
   */
  private suspend fun query(sql: String, args: List<String?>): List<PaymentInstrumentEntity> =
      performSuspending(database, true, false) { _connection ->
        _connection.prepare(sql).use { _stmt ->
          bindAll(_stmt, args)
          readPaymentInstruments(_stmt)
        }
      }

  /**
   * One step runs the DELETE or UPDATE, inside a transaction.
   */
  private suspend fun execute(sql: String, args: List<String?>): Unit = performSuspending(database, false, true) { _connection ->
    _connection.prepare(sql).use { _stmt ->
      bindAll(_stmt, args)
      _stmt.step()
    }
    Unit
  }

  /**
   * Returns one rowid per item, in list order.
   */
  override suspend fun insertOrUpdate(items: ArrayList<PaymentInstrumentEntity>): LongArray =
      performSuspending(database, false, true) { __insertionAdapterOfPaymentInstrument.insertAndReturnIdsArray(it, items) }

  /**
   * Uses the same adapter as insertOrUpdate, so both methods write identically.
   */
  override suspend fun updateOrInsertAsNew(items: ArrayList<PaymentInstrumentEntity>): LongArray =
      performSuspending(database, false, true) { __insertionAdapterOfPaymentInstrument.insertAndReturnIdsArray(it, items) }

  /**
   * Looks up a single payment instrument by household, type and status. The newest row by
   * createdAt wins; no match returns null rather than throwing.
   */
  override suspend fun updateStatusByBarcode(
    householdId: String,
    type: String,
    status: PaymentInstrumentStatus,
  ): PaymentInstrumentEntity? = query("SELECT * FROM payment_instrument WHERE householdId = ? AND type = ? AND currentStatus = ? ORDER BY createdAt DESC LIMIT 1",
      listOf(householdId, type, paymentInstrumentStatusToString(status))).firstOrNull()

  /**
   * The instrument of a box with the given number and status.
   */
  override suspend fun updateStatusByBoxKey(
    boxKey: String,
    number: String,
    status: PaymentInstrumentStatus,
  ): PaymentInstrumentEntity? = query("SELECT * FROM payment_instrument WHERE boxKey = ? AND boxNumber = ? AND currentStatus = ? LIMIT 1",
      listOf(boxKey, number, paymentInstrumentStatusToString(status))).firstOrNull()

  /**
   * Despite the parameter name, the keys are matched against barcode, and NOCASE makes the match
   * ignore ASCII letter case. The placeholder count equals the list size, and an empty list
   * matches nothing.
   */
  override suspend fun findByBoxKeys(boxKeys: List<String>): List<PaymentInstrumentEntity> {
    val _stringBuilder: StringBuilder = StringBuilder("SELECT * FROM payment_instrument WHERE barcode COLLATE NOCASE IN (")
    val _inputSize: Int = boxKeys.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return query(_sql, boxKeys)
  }

  /**
   * Empties the table; there are no arguments to bind.
   */
  override suspend fun deleteAll(): Unit = execute("DELETE FROM payment_instrument", emptyList())

  // Only the barcode match ignores ASCII letter case; LIMIT 1 keeps the first match.
  override suspend fun findFirstByBarcodeTabType(
    barcode: String,
    tabNumber: String,
    type: String,
  ): PaymentInstrumentEntity? = query("SELECT * FROM payment_instrument WHERE barcode = ? COLLATE NOCASE AND boxTab = ? AND type = ? LIMIT 1",
      listOf(barcode, tabNumber, type)).firstOrNull()

  /**
   * The instruments of a box number in a tab.
   */
  override suspend fun findByTabNumber(
    tabNumber: String,
    boxNumber: String,
  ): List<PaymentInstrumentEntity> = query("SELECT * FROM payment_instrument WHERE boxTab = ? AND boxNumber = ?", listOf(tabNumber, boxNumber))

  /**
   * Despite the name, this moves every instrument with the barcode, ignoring case, to boxTab and
   * sets its createdAt.
   */
  override suspend fun deleteByTabNumber(
    boxTab: String,
    createdAt: String,
    barcode: String,
  ): Unit = execute("UPDATE payment_instrument SET boxTab = ?, createdAt = ? WHERE barcode = ? COLLATE NOCASE", listOf(boxTab, createdAt, barcode))

  override suspend fun updateStatusesByKeys(
    boxTabs: ArrayList<String>,
    siteId: String,
    subTypes: ArrayList<String>,
    createdAt: String,
  ): Int {
    // This only counts rows. Placeholder order is box tabs, subtypes, siteId, createdAt. createdAt
    // matches as a substring.
    val _stringBuilder: StringBuilder = StringBuilder("SELECT COUNT(*) FROM payment_instrument WHERE boxTab in (")
    val _inputSize: Int = boxTabs.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND subType IN (")
    val _inputSize_1: Int = subTypes.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    val _sql: String = _stringBuilder.append(") AND siteId = ").append("?")
        .append(" AND createdAt LIKE '%' || ").append("?").append(" || '%'").toString()
    return performSuspending(database, true, false) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        bindAll(_stmt, boxTabs + subTypes + listOf(siteId, createdAt))
        // No row gives 0; the COUNT is narrowed from Long to Int.
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      }
    }
  }

  /**
   * Matches scopecardNumber ignoring case and type exactly; LIMIT 1 keeps the first match.
   */
  override suspend fun findByBoxKeyNumber(scopecardNumber: String, type: String): PaymentInstrumentEntity? =
      query("SELECT * FROM payment_instrument WHERE scopecardNumber = ? COLLATE NOCASE AND type = ? LIMIT 1", listOf(scopecardNumber, type)).firstOrNull()

  /**
   * Deletes every instrument with that boxKey and boxNumber.
   */
  override suspend fun deleteByBoxKey(boxKey: String, number: String) =
      execute("DELETE FROM payment_instrument WHERE boxKey = ? AND boxNumber = ?", listOf(boxKey, number))

  /**
   * Builds the query for a paging source instead of running it. A null createdAt makes "? IS NULL"
   * true, so every date passes; otherwise createdAt must contain the text. Rows sort by the date
   * part of createdAt, newest first, then by barcode descending.
   */
  override fun observeByBoxKeys(
    boxTabs: ArrayList<String>,
    siteId: String,
    subTypes: ArrayList<String>,
    createdAt: String?,
  ): InventoryPagingSource {
    val _stringBuilder: StringBuilder = StringBuilder("SELECT * FROM payment_instrument WHERE boxTab in (")
    val _inputSize: Int = boxTabs.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND siteId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND subType IN (")
    val _inputSize_1: Int = subTypes.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    val _sql: String = _stringBuilder.append(") AND (").append("?")
        .append(" IS NULL OR createdAt LIKE '%' || ").append("?")
        .append(" || '%') ORDER BY DATE(createdAt) DESC, barcode DESC").toString()
    // createdAt is bound twice because it fills both the IS NULL check and the LIKE; siteId sits
    // between the box tabs and the subtypes, as in the SQL.
    val _statement = RoomRawQuery(_sql) { _stmt -> bindAll(_stmt, boxTabs + siteId + subTypes + listOf(createdAt, createdAt)) }
    return InventoryPagingSource(
      this,
      _statement,
      database,
      "payment_instrument",
    )
  }

  override fun observeByTabNumber(
    tabNumber: String,
    barcode: String,
    types: ArrayList<String>,
  ): BasketPagingSource {
    // The first two placeholders are both compared with boxTab, so a row matches if its tab equals
    // tabNumber or the barcode argument. GROUP BY boxNumber yields one row per box, and
    // paymentInstrumentsCounter counts its matching instruments; that is the column
    // readWithCounters reads.
    val _stringBuilder: StringBuilder = StringBuilder("SELECT *, count(*) as 'paymentInstrumentsCounter' FROM (SELECT * FROM payment_instrument ORDER BY createdAt DESC) WHERE (boxTab = ? OR boxTab = ?) AND subType IN (")
    appendPlaceholders(_stringBuilder, types.size)
    _stringBuilder.append(") GROUP BY boxNumber ORDER BY DATE(createdAt) DESC, boxNumber DESC")
    val _sql: String = _stringBuilder.toString()
    // tabNumber and barcode fill the two boxTab placeholders, then the types fill the IN list.
    val _statement = RoomRawQuery(_sql) { _stmt -> bindAll(_stmt, listOf(tabNumber, barcode) + types) }
    return BasketPagingSource(
      this,
      _statement,
      database,
      "payment_instrument",
    )
  }

  /**
   * Like findByBoxKeyNumber, plus an exact boxTab match.
   */
  override suspend fun findByTabNumberSubType(
    scopecardNumber: String,
    tabNumber: String,
    type: String,
  ): PaymentInstrumentEntity? = query("SELECT * FROM payment_instrument WHERE scopecardNumber = ? COLLATE NOCASE AND boxTab = ? AND type = ? LIMIT 1",
      listOf(scopecardNumber, tabNumber, type)).firstOrNull()

  /**
   * Only reads, despite the name. It returns instruments of the tab whose subType is listed and
   * whose createdAt contains the text, or any createdAt when it is null.
   */
  override suspend fun deleteByTabNumberSubTypes(
    tabNumber: String,
    createdAt: String?,
    subTypes: ArrayList<String>,
  ): List<PaymentInstrumentEntity> {
    val _stringBuilder: StringBuilder = StringBuilder("SELECT * FROM payment_instrument WHERE boxTab = ? AND subType IN (")
    val _inputSize: Int = subTypes.size
    appendPlaceholders(_stringBuilder, _inputSize)
    val _sql: String = _stringBuilder.append(") AND (").append("?")
        .append(" IS NULL OR createdAt LIKE '%' || ").append("?").append(" || '%')").toString()
    // createdAt appears twice, for the IS NULL test and for the LIKE.
    return query(_sql, listOf(tabNumber) + subTypes + listOf(createdAt, createdAt))
  }

  // Only one column is selected, so it is read by position 0.
  override suspend fun findByType(): List<String> = performSuspending(database, true, false) { _connection ->
    _connection.prepare("SELECT id FROM payment_instrument").use { _stmt ->
      val _result = mutableListOf<String>()
      // The id column is read as text.
      while (_stmt.step()) {
        _result.add(_stmt.getText(0))
      }
      _result
    }
  }

  /**
   * The instrument of a tab with the barcode (ignoring case), type and status.
   */
  override suspend fun updateStatusByTabNumber(tabNumber: String, barcode: String, type: String,
                                                       status: PaymentInstrumentStatus): PaymentInstrumentEntity? =
      query("SELECT * FROM payment_instrument WHERE boxTab = ? AND barcode = ? COLLATE NOCASE AND type = ? AND currentStatus = ? LIMIT 1",
          listOf(tabNumber, barcode, type, paymentInstrumentStatusToString(status))).firstOrNull()

}
