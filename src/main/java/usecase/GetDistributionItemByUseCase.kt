package usecase

import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.domain.common.types.ItemPhase

/**
 * The site's card with this number (barcode) or NFC serial (scope card number), if the device holds it.
 */
class GetDistributionItemByUseCase(private val boxTabDao: BoxTabDao) {

    data class Item(val barcode: String, val phase: ItemPhase)

    suspend operator fun invoke(cardNumber: String?, nfcMediaSerial: String?): Item? =
        boxTabDao.getItemBy(cardNumber, nfcMediaSerial)?.let { Item(it.barcode, ItemPhase.valueOf(it.phase.name)) }
}
