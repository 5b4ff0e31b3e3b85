package pl.velvenix.domain.countries.pe.usecase

import app.api.pe.PeDistributionApi
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.pe.models.PEDistributableRequestsModel
import pl.velvenix.network.countries.pe.models.PEItemsToDistributionModel

class PESyncDistributedCardsUseCaseImpl(
    private val api: PeDistributionApi,
    private val distributionDao: DistributionDao,
) {

    /**
     * Uploads the distributions recorded on the device and removes them once the server took them;
     * returns the server's readiness token, null when nothing was pending.
     */
    suspend operator fun invoke(itemType: ItemType): String? {
        val distributions = distributionDao.getAll()
        if (distributions.isEmpty()) return null
        return api.distribute(ItemTypeModel.valueOf(itemType.name), PEDistributableRequestsModel(distributions.map {
            PEItemsToDistributionModel(it.barcode, it.householdId, emptyList(), it.userId, it.date, it.distributionSiteId)
        })).readinessToken.also { distributionDao.deleteDistributions(distributions.mapNotNull { it.id }) }
    }
}
