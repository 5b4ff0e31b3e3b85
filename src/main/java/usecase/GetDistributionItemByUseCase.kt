package usecase

import app.distribution.model2.ItemEntity
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.domain.common.types.BoxTab
import pl.velvenix.domain.common.types.ItemPhase
import ui.Item

/**
 * A card the device's boxes hold, by its printed number (barcode) or by what its chip reads (the
 * scope card number), whatever tab it stands in; null when the device holds none.
 */
class GetDistributionItemByUseCase(private val boxTabDao: BoxTabDao) {

    suspend operator fun invoke(cardNumber: String?, nfcMediaSerial: String?): Item? =
        boxTabDao.getItemBy(cardNumber, nfcMediaSerial)?.let(::toItem)

    /**
     * A card of the household (MR's cards are the household's), whatever tab it stands in.
     */
    suspend fun byHouseholdId(householdId: String): Item? = boxTabDao.getItemByHouseholdId(householdId)?.let(::toItem)

    private fun toItem(it: ItemEntity) =
            Item(it.id, BoxTab.valueOf(it.boxTab.name), it.barcode, it.scopecardNumber.orEmpty(), it.boxNumber, it.householdId.orEmpty(),
                it.toOfficeId, it.toUnitId, it.lastActionDate, it.lastDistributionDate, ItemPhase.valueOf(it.phase.name))
}
