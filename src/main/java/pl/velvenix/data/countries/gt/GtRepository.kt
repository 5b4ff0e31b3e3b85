package pl.velvenix.data.countries.gt

import app.distribution.model2.DistributionEntity
import app.gt.service.GtDistributionApi
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.gt.models.GTBeneficiaryDataModel
import pl.velvenix.network.countries.gt.models.GTDistributableRequestsModel
import pl.velvenix.network.countries.gt.models.GTItemsToDistributionModel

/**
 * Guatemala's distributions recorded on the device, and their upload.
 */
class GtRepository(
    private val api: GtDistributionApi,
    private val distributionDao: DistributionDao,
) {
    suspend fun loadDistributions(): List<DistributionEntity> = distributionDao.getAll()

    /**
     * Returns the server's readiness token for the upload.
     */
    suspend fun uploadDistributions(distributions: List<DistributionEntity>, itemType: ItemType): String? =
        api.distribute(ItemTypeModel.valueOf(itemType.name), GTDistributableRequestsModel(distributions.map {
            GTItemsToDistributionModel(it.barcode, GTBeneficiaryDataModel(it.beneficiaryId), it.householdId, emptyList(),
                it.userId, it.date, it.distributionSiteId)
        })).readinessToken

    suspend fun deleteDistributions(distributions: List<DistributionEntity>) =
        distributionDao.deleteDistributions(distributions.mapNotNull { it.id })
}
