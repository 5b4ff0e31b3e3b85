package pl.velvenix.domain.common.distribution.usecases

import pl.velvenix.database.dao.DeviceDailyCounterDao
import pl.velvenix.database.types.ItemTypeEntity
import pl.velvenix.domain.common.types.ItemType

/**
 * Keeps only today's count of the cards handed out at the site: the counters of earlier days go.
 */
class RefreshDeviceDailyCounterUseCase(private val deviceDailyCounterDao: DeviceDailyCounterDao) {

    suspend operator fun invoke(todaysDate: String, itemType: ItemType, fspId: String) =
        deviceDailyCounterDao.deleteCountersNotOf(ItemTypeEntity.valueOf(itemType.name), fspId, todaysDate)
}
