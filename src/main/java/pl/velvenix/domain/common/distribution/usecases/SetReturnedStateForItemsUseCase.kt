package pl.velvenix.domain.common.distribution.usecases

import app.distribution.model.DistributionItem
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.types.BoxTabEntity

/**
 * Moves the items to the returned tab on the device, kept as returned to the office and unit they
 * name.
 */
class SetReturnedStateForItemsUseCase(private val boxTabDao: BoxTabDao) {
    suspend operator fun invoke(items: List<DistributionItem>) {
        boxTabDao.insertItems(items.mapNotNull { boxTabDao.getItemByBarcode(it.barcode)?.copy(boxTab = BoxTabEntity.RETURNED, toOfficeId = it.toOfficeId, toUnitId = it.toUnitId) })
    }
}
