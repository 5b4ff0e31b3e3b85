package pl.velvenix.domain.countries.mz.usecase

import app.distribution.model2.DistributionEntity
import app.model.MZItemToDistribution
import pl.velvenix.database.dao.DistributionDao

/**
 * Records the SIM card handed out on the device, where it waits until it is sent.
 */
class MZSaveCardDistributionLocallyUseCase(private val distributionDao: DistributionDao) {
    suspend operator fun invoke(item: MZItemToDistribution): MZItemToDistribution {
        distributionDao.insertDistribution(DistributionEntity(null, item.barcode, item.beneficiaryId, item.householdId, item.date,
            item.userId, item.distributionSiteId))
        return item.copy(id = distributionDao.getAll().last().id)
    }
}
