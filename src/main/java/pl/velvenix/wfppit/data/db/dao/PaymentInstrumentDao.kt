package pl.velvenix.wfppit.data.db.dao

import app.distribution.entity.PaymentInstrumentEntity
import pl.velvenix.wfppit.domain.model.PaymentInstrumentStatus

/**
 * Payment instrument lookups, status updates and deletes, matched by box key, tab and number, or
 * barcode. The observe functions do not suspend; like BoxDaoImpl.getBoxes, they return
 * query-result objects instead of rows.
 */
interface PaymentInstrumentDao {

    suspend fun findByBoxKeyNumber(boxKey: String, number: String): PaymentInstrumentEntity?

    suspend fun findByTabNumberSubType(boxKey: String, boxNumber: String, subType: String): PaymentInstrumentEntity?

    suspend fun findByTabNumber(boxKey: String, boxNumber: String): List<PaymentInstrumentEntity>

    suspend fun updateStatusByBoxKey(
        boxKey: String,
        number: String,
        status: PaymentInstrumentStatus,
    ): PaymentInstrumentEntity?

    suspend fun deleteByBoxKey(boxKey: String, number: String)

    suspend fun deleteByTabNumberSubTypes(boxKey: String, boxNumber: String, subTypes: ArrayList<String>)

    suspend fun deleteByTabNumberSubType(boxKey: String, boxNumber: String, subType: String)

    suspend fun updateStatusByTabNumber(
        boxKey: String,
        boxNumber: String,
        subType: String,
        status: PaymentInstrumentStatus,
    ): PaymentInstrumentEntity?

    fun observeByTabNumberSubTypes(
        tab: String,
        number: String,
        subTypes: ArrayList<String>,
    ): PaymentInstrumentsByBoxQueryResult

    /**
     * Takes lists of box keys and subtypes, plus single action and status strings, and returns a
     * query-result object rather than rows.
     */
    fun observeByBoxKeys(
        boxKeys: ArrayList<String>,
        action: String,
        subTypes: ArrayList<String>,
        status: String,
    ): PaymentInstrumentsByKeysQueryResult

    suspend fun deleteAll()

    suspend fun getAllBoxKeys(): List<String>

    suspend fun findByBoxKeys(keys: List<String>): List<PaymentInstrumentEntity>

    /**
     * Takes the same filter parameters as observeByBoxKeys, but suspends and returns nothing.
     */
    suspend fun updateStatusesByKeys(
        boxKeys: ArrayList<String>,
        action: String,
        subTypes: ArrayList<String>,
        status: String,
    )

    suspend fun deleteByBarcodes(barcodes: ArrayList<String>)

    suspend fun deleteByIds(ids: ArrayList<String>)

    suspend fun updateStatusByBarcode(
        barcode: String,
        boxKey: String,
        status: PaymentInstrumentStatus,
    ): PaymentInstrumentEntity?

    suspend fun findFirstByBarcodeTabType(barcode: String, tab: String, subType: String): PaymentInstrumentEntity?
}
