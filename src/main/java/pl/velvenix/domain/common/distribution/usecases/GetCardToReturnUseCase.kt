package pl.velvenix.domain.common.distribution.usecases

import app.distribution.model.DistributionItem
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.wfppit.domain.interactors.returnitems.toDistributionItem

/**
 * What a code scanned for a return finds on the device.
 */
class CardReturnResult {
    sealed class Result {
        /** An item waiting for distribution: it may be returned. */
        data class Found(val item: DistributionItem) : Result()

        /** An item already distributed to a household: it is returned only once the user confirms. */
        data class NeedsConfirmation(val item: DistributionItem) : Result()

        /** An item already returned. */
        object AlreadyInDb : Result()

        object NotFound : Result()
    }
}

/**
 * Finds the item a code scanned for a return stands for: an NFC tag's id is an item's barcode, a
 * code the camera reads or the user types is its barcode or its scope card number. The device's
 * item table holds the items synchronised for the user's item type, which narrows nothing further.
 */
class GetCardToReturnUseCase(private val boxTabDao: BoxTabDao) {
    suspend fun execute(code: String, itemType: ItemType, isNfc: Boolean): CardReturnResult.Result {
        val item = boxTabDao.getItemByBarcode(code)
            ?: (if (isNfc) null else boxTabDao.getItemByScopecardNumber(code))
            ?: return CardReturnResult.Result.NotFound
        return when (item.boxTab) {
            BoxTabEntity.RETURNED -> CardReturnResult.Result.AlreadyInDb
            BoxTabEntity.DISTRIBUTED -> CardReturnResult.Result.NeedsConfirmation(item.toDistributionItem())
            else -> CardReturnResult.Result.Found(item.toDistributionItem())
        }
    }
}
