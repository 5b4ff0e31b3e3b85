/*
 * Records one handed-out item as its own counter row. The arguments go into a DeviceDailyCounter
 * model, which is then turned into the entity the DAO inserts.
 */
package pl.velvenix.domain.common.distribution.usecases

import app.distribution.model.DeviceDailyCounter
import app.distribution.model2.DeviceDailyCounterEntity
import pl.velvenix.database.dao.DeviceDailyCounterDao
import pl.velvenix.database.types.ItemTypeEntity
import pl.velvenix.domain.common.types.ItemType

class IncrementDeviceDailyCounterUseCaseImpl(private val deviceDailyCounterDao: DeviceDailyCounterDao) : IncrementDeviceDailyCounterUseCase {
    override suspend fun invoke(barcode: String, date: String, itemType: ItemType, distributionSiteName: String) {
        val counter = DeviceDailyCounter(barcode, date, itemType, distributionSiteName)
        // ItemTypeEntity.valueOf throws if the ItemType's name has no matching constant, and then
        // nothing is inserted.
        deviceDailyCounterDao.insertCounter(
            DeviceDailyCounterEntity(counter.code, counter.date, ItemTypeEntity.valueOf(counter.type.name), counter.siteId))
    }
}
