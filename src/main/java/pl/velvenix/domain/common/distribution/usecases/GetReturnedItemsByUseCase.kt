package pl.velvenix.domain.common.distribution.usecases

import app.distribution.model.DistributionItem
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.wfppit.domain.interactors.returnitems.toDistributionItem

/**
 * The items of a box returned to an office, as the device keeps them.
 */
class GetReturnedItemsByUseCase(private val boxTabDao: BoxTabDao) {
    suspend operator fun invoke(boxNumber: String, toOfficeId: String): List<DistributionItem> =
        boxTabDao.getItemsBy(boxNumber, toOfficeId, BoxTabEntity.RETURNED).map { it.toDistributionItem() }
}
