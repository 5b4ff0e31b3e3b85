package pl.velvenix.wfppit.domain.interactors.paymentinstrument

import pl.velvenix.database.dao.BoxTabDao

/**
 * Where the item with this barcode stands (its tab: for distribution, distributed, returned...), or
 * null when the device has no such item.
 */
class GetPIStatus(private val boxTabDao: BoxTabDao) {
    suspend operator fun invoke(barcode: String): String? = boxTabDao.getItemByBarcode(barcode)?.boxTab?.name
}
