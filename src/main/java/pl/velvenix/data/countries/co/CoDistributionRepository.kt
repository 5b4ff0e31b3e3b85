package pl.velvenix.data.countries.co

import app.items.model.COItemToDistribution
import app.providers.co.CoDistributionApi
import corepository.CoUseCaseInput
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.co.models.CODistributableRequestsModel
import pl.velvenix.network.countries.co.models.COItemsToDistributionModel

/**
 * Colombia's card distributions recorded on the device, and their upload. The distribution table
 * keeps no beneficiary document, so the stored ones come back without it.
 */
class CoDistributionRepository(
    private val api: CoDistributionApi,
    private val distributionDao: DistributionDao,
) : CoUseCaseInput {

    override suspend fun getDistributedCards(): List<COItemToDistribution> = distributionDao.getAll().map {
        COItemToDistribution(it.id, it.barcode, it.beneficiaryId, it.householdId, it.userId, it.date, it.distributionSiteId, null)
    }

    /**
     * Returns the server's readiness token for the upload.
     */
    override suspend fun sendDistributedCards(items: List<COItemToDistribution>, itemType: ItemType): String? =
        api.distribute(ItemTypeModel.valueOf(itemType.name), CODistributableRequestsModel(items.map {
            COItemsToDistributionModel(it.barcode, it.householdId, it.userId, it.date, it.distributionSiteId)
        })).readinessToken

    override suspend fun deleteDistributedCards(items: List<COItemToDistribution>) =
        distributionDao.deleteDistributions(items.mapNotNull { it.id })
}
