package pl.velvenix.domain.common.distribution.usecases

import mapping.DistributionItemMapper
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.domain.common.distribution.usecases.CardReturnResult.Outcome
import pl.velvenix.domain.common.types.ItemType

/**
 * Looks a code up for return among the site's items, by barcode or scope card number (a tag read
 * over NFC carries the card's number too).
 */
class GetCardToReturnUseCase(
    private val boxTabDao: BoxTabDao,
    private val mapper: DistributionItemMapper,
) {
    suspend fun execute(code: String, itemType: ItemType, isNfc: Boolean): Outcome {
        val item = boxTabDao.getItemByBarcode(code) ?: boxTabDao.getItemByScopecardNumber(code) ?: return Outcome.NotFound
        return when {
            item.boxTab != BoxTabEntity.FOR_DISTRIBUTION -> Outcome.AlreadyInDbOrNotAvailable
            item.subType.name != itemType.name -> Outcome.Conflict(mapper.map(item))
            else -> Outcome.Returned(mapper.map(item))
        }
    }
}
