package pl.velvenix.domain.countries.mz.usecase

import app.distribution.model2.DistributionEntity
import app.distribution.model2.WholeDistributionEntity
import app.distribution.model2.WitnessEntity
import app.model.MZItemToDistribution
import pl.velvenix.database.dao.DistributionDao

/**
 * Records the SIM card handed out on the device, with its witnesses, where it waits until it is sent.
 */
class MZSaveCardDistributionLocallyUseCase(private val distributionDao: DistributionDao) {
    suspend operator fun invoke(item: MZItemToDistribution): MZItemToDistribution {
        val id = distributionDao.insertWholeDistribution(WholeDistributionEntity(DistributionEntity(null, item.barcode, item.beneficiaryId,
            item.householdId, item.date, item.userId, item.distributionSiteId),
            item.witnesses.map { WitnessEntity(it.idNumber, it.idType, it.firstName, it.lastName) }, null))
        return item.copy(id = id)
    }
}
