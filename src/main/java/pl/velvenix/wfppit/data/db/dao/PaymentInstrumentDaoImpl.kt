package pl.velvenix.wfppit.data.db.dao

import app.ui.adapters.DatabaseFunction
import androidx.activity.i_2
import androidx.compose.foundation.text.j1_2
import androidx.room.u_2
import androidx.room.util.a_2
import entity.PaymentInstrument
import app.lambdas.DispatchingLambda
import pl.velvenix.database.dao.CallbackDispatcher
import pl.velvenix.database.dao.CustodianshipQuery
import pl.velvenix.database.dao.DaoQueryRunner
import pl.velvenix.database.dao.KeyPairQuery
import pl.velvenix.database.dao.MultiEntityInsertAdapter
import pl.velvenix.wfppit.data.db.PITDatabase_Impl
import pl.velvenix.wfppit.domain.model.PaymentInstrumentStatus
import strings.StringBuilders.createBuilder
import app.ui.witnessform.DatabaseTask

class PaymentInstrumentDaoImpl(
  @JvmField val database: PITDatabase_Impl,
) : PaymentInstrumentDao {
  @JvmField val __insertionAdapterOfPaymentInstrument: MultiEntityInsertAdapter =
      MultiEntityInsertAdapter(6)

  @JvmField val __updateAdapterOfPaymentInstrument: PaymentInstrumentDeleter =
      PaymentInstrumentDeleter(2)

  companion object {
    // Maps by ordinal, so reordering the enum constants changes the stored text without any error.
    // An ordinal above 2 throws.
    @JvmStatic
    fun paymentInstrumentStatusToString(status: PaymentInstrumentStatus): String {
      return when (status.ordinal) {
        0 -> "REPLACED"
        1 -> "CURRENT"
        2 -> "CANCELLED"
        else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + status)
      }
    }
  }

  override suspend fun insertOrUpdate(items: ArrayList<PaymentInstrument>): LongArray = a_2.f(database,
      DistributionLambda(this, 13, items), false, true)

  override suspend fun updateOrInsertAsNew(items: ArrayList<PaymentInstrument>): LongArray = a_2.f(database,
      CallbackDispatcher(this, 9, items), false, true)

  override suspend fun updateStatusByBarcode(
    statusName: String,
    statusDate: String,
    newStatus: PaymentInstrumentStatus,
  ): PaymentInstrument? = a_2.f(database, DispatchingLambda(this, statusName,
      statusDate, newStatus, 3), true, false)

  override suspend fun updateStatusByBoxKey(
    boxKey: String,
    number: String,
    status: PaymentInstrumentStatus,
  ): PaymentInstrument? = a_2.f(database, j1_2(this, boxKey, number, status), true, false)

  override suspend fun findByBoxKeys(boxKeys: List<String>): List<PaymentInstrument> {
    val _stringBuilder: StringBuilder = createBuilder("SELECT * FROM payment_instrument WHERE barcode IN (")
    val _inputSize: Int = boxKeys.size
    a_2.a(_inputSize, _stringBuilder)
    // COLLATE NOCASE makes the barcode match ignore letter case, which in SQLite covers ASCII
    // letters only. The keys are compared against the barcode column.
    _stringBuilder.append(") COLLATE NOCASE")
    val _sql: String = _stringBuilder.toString()
    return a_2.f(database, CustodianshipQuery(1, _sql, boxKeys), true, false)
  }

  override suspend fun deleteAll(): Unit = a_2.f(database, DatabaseFunction(16), false, true)

  override suspend fun findFirstByBarcodeTabType(
    barcode: String,
    tabNumber: String,
    type: String,
  ): PaymentInstrument? = a_2.f(database, PaymentInstrumentQuery(1, barcode, tabNumber, type),
      true, false)

  override suspend fun findByTabNumber(
    tabNumber: String,
    barcode: String,
  ): List<PaymentInstrument> = a_2.f(database,
      KeyPairQuery(tabNumber, 2, barcode), true, false)

  override suspend fun deleteByTabNumber(
    tabNumber: String,
    type: String,
    barcode: String,
  ): Unit = a_2.f(database, DispatchingLambda(type, barcode, tabNumber, 4), false, true)

  override suspend fun updateStatusesByKeys(
    boxTabs: ArrayList<String>,
    siteId: String,
    subTypes: ArrayList<String>,
    createdAt: String,
  ): Int {
    // This only counts rows. Placeholder order is box tabs, subtypes, siteId, createdAt, matching
    // the NullableIdQuery arguments. createdAt matches as a substring.
    val _stringBuilder: StringBuilder = createBuilder("SELECT COUNT(*) FROM payment_instrument WHERE boxTab in (")
    val _inputSize: Int = boxTabs.size
    a_2.a(_inputSize, _stringBuilder)
    _stringBuilder.append(") AND subType IN (")
    val _inputSize_1: Int = subTypes.size
    a_2.a(_inputSize_1, _stringBuilder)
    val _sql: String = i_2.l(_stringBuilder.append(") AND siteId = ").append("?")
        .append(" AND createdAt LIKE '%' || "), "?", " || '%'")
    return a_2.f(database, NullableIdQuery(_sql, boxTabs, _inputSize,
        subTypes, _inputSize_1, siteId, createdAt), true, false)
  }

  override suspend fun findByBoxKeyNumber(boxKey: String, number: String): PaymentInstrument? =
      a_2.f(database,
      DaoQueryRunner(boxKey, 4, number), true, false)

  override suspend fun deleteByBoxKey(boxKey: String, number: String) = a_2.f(database,
      KeyPairQuery(boxKey, 3, number), true, false)

  override fun observeByBoxKeys(
    boxTabs: ArrayList<String>,
    siteId: String,
    subTypes: ArrayList<String>,
    createdAt: String?,
  ): InventoryPagingSource {
    // Here siteId sits between the two lists, unlike updateStatusesByKeys, so the binder's
    // argument order differs.
    val _stringBuilder: StringBuilder = createBuilder("SELECT * FROM payment_instrument WHERE boxTab in (")
    val _inputSize: Int = boxTabs.size
    a_2.a(_inputSize, _stringBuilder)
    _stringBuilder.append(") AND siteId = ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND subType IN (")
    val _inputSize_1: Int = subTypes.size
    a_2.a(_inputSize_1, _stringBuilder)
    // When the first placeholder is NULL, the date condition is true for every row and no date
    // filter applies. DATE() yields NULL for text it cannot parse. Rows on the same day are then
    // sorted by barcode.
    val _sql: String = i_2.l(_stringBuilder.append(") AND (").append("?")
        .append(" IS NULL OR createdAt LIKE '%' || "), "?",
        " || '%') ORDER BY DATE(createdAt) DESC, barcode DESC")
    val _statement: u_2 = u_2(_sql, BulkUpdateBinder(boxTabs, _inputSize, siteId, subTypes,
        _inputSize_1, createdAt))
    return InventoryPagingSource(
      queryDao = this,
      sourceQuery = _statement,
      db = database,
      tables = arrayOf<String>(
        "payment_instrument"
      ),
    )
  }

  override fun observeByTabNumber(
    tabNumber: String,
    barcode: String,
    types: ArrayList<String>,
  ): BasketPagingSource {
    // count(*) per boxNumber is returned as paymentInstrumentsCounter. A row matches if boxTab
    // equals either the tab number or the barcode, bound in that order.
    val _stringBuilder: StringBuilder = createBuilder("SELECT *, count(*) as 'paymentInstrumentsCounter' FROM (SELECT * FROM payment_instrument ORDER BY createdAt DESC) WHERE (boxTab = ? OR boxTab = ?) AND subType IN (")
    // The size is taken straight from types, and the whole list also goes to the binder.
    a_2.a(types.size, _stringBuilder)
    _stringBuilder.append(") GROUP BY boxNumber ORDER BY DATE(createdAt) DESC, boxNumber DESC")
    val _sql: String = _stringBuilder.toString()
    val _statement: u_2 = u_2(_sql, BatchDeleteBinder(tabNumber,
        barcode, types))
    return BasketPagingSource(
      queryDao = this,
      sourceQuery = _statement,
      db = database,
      tables = arrayOf<String>(
        "payment_instrument"
      ),
    )
  }

  override suspend fun findByTabNumberSubType(
    tabNumber: String,
    type: String,
    subType: String,
  ): PaymentInstrument? = a_2.f(database, PaymentInstrumentQuery(0, tabNumber, type,
      subType), true, false)

  override suspend fun deleteByTabNumberSubTypes(
    tabNumber: String,
    createdAt: String?,
    subTypes: ArrayList<String>,
  ): List<PaymentInstrument> {
    // Despite the name, this only selects. A null createdAt returns every matching subtype for the
    // tab.
    val _stringBuilder: StringBuilder = createBuilder("SELECT * FROM payment_instrument WHERE boxTab = ? AND subType IN (")
    val _inputSize: Int = subTypes.size
    a_2.a(_inputSize, _stringBuilder)
    val _sql: String = i_2.l(_stringBuilder.append(") AND (").append("?")
        .append(" IS NULL OR createdAt LIKE '%' || "), "?", " || '%')")
    return a_2.f(database, InventoryItemsQuery(_sql, tabNumber, subTypes, _inputSize,
        createdAt), true, false)
  }

  override suspend fun findByType(): List<String> = a_2.f(database, DatabaseTask(22), true, false)

  override suspend fun updateStatusByTabNumber(tabNumber: String, barcode: String, type: String,
                                                       status: PaymentInstrumentStatus): PaymentInstrument? = a_2.f(database, androidx.compose.animation.core.g0_2(this, tabNumber, barcode, status, type), true, false)

}
