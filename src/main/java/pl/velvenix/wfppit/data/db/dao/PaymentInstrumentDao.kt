package pl.velvenix.wfppit.data.db.dao

import app.distribution.entity.PaymentInstrumentEntity
import pl.velvenix.wfppit.domain.model.PaymentInstrumentStatus

/**
 * Payment instrument lookups, status and tab updates, matched by barcode, scopecard number, box,
 * tab, type and status. The observe functions do not suspend; like BoxDaoImpl.getBoxes, they
 * return paging sources instead of rows.
 */
interface PaymentInstrumentDao {

    suspend fun insertOrUpdate(items: ArrayList<PaymentInstrumentEntity>): LongArray

    suspend fun updateOrInsertAsNew(items: ArrayList<PaymentInstrumentEntity>): LongArray

    suspend fun updateStatusByBarcode(householdId: String, type: String, status: PaymentInstrumentStatus): PaymentInstrumentEntity?

    suspend fun updateStatusByBoxKey(boxKey: String, number: String, status: PaymentInstrumentStatus): PaymentInstrumentEntity?

    suspend fun findByBoxKeys(boxKeys: List<String>): List<PaymentInstrumentEntity>

    suspend fun deleteAll()

    suspend fun findFirstByBarcodeTabType(barcode: String, tabNumber: String, type: String): PaymentInstrumentEntity?

    suspend fun findByTabNumber(tabNumber: String, boxNumber: String): List<PaymentInstrumentEntity>

    suspend fun deleteByTabNumber(boxTab: String, createdAt: String, barcode: String)

    /**
     * Counts the instruments of the tabs and sub types at a site created on a date.
     */
    suspend fun updateStatusesByKeys(boxTabs: ArrayList<String>, siteId: String, subTypes: ArrayList<String>, createdAt: String): Int

    suspend fun findByBoxKeyNumber(scopecardNumber: String, type: String): PaymentInstrumentEntity?

    suspend fun deleteByBoxKey(boxKey: String, number: String)

    fun observeByBoxKeys(boxTabs: ArrayList<String>, siteId: String, subTypes: ArrayList<String>, createdAt: String?): InventoryPagingSource

    fun observeByTabNumber(tabNumber: String, barcode: String, types: ArrayList<String>): BasketPagingSource

    suspend fun findByTabNumberSubType(scopecardNumber: String, tabNumber: String, type: String): PaymentInstrumentEntity?

    suspend fun deleteByTabNumberSubTypes(tabNumber: String, createdAt: String?, subTypes: ArrayList<String>): List<PaymentInstrumentEntity>

    suspend fun findByType(): List<String>

    suspend fun updateStatusByTabNumber(tabNumber: String, barcode: String, type: String, status: PaymentInstrumentStatus): PaymentInstrumentEntity?
}
