/*
 * Reads the distributions recorded on the device through DistributionDao and uploads them with
 * MgDistributionApi. A caller loads them, uploads them, and then deletes the sent rows by their
 * row ids.
 */
package pl.velvenix.data.countries.mg

import app.distribution.api.MgDistributionApi
import app.distribution.model2.DistributionEntity
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.mg.models.MGDistributableRequestsModel
import pl.velvenix.network.countries.mg.models.MGItemsToDistributionModel

/**
 * Madagascar's distributions recorded on the device, and their upload.
 */
class MgRepository(
    private val api: MgDistributionApi,
    private val distributionDao: DistributionDao,
) {
    suspend fun loadDistributions(): List<DistributionEntity> = distributionDao.getAll()

    /**
     * Returns the server's readiness token for the upload.
     */
    suspend fun uploadDistributions(distributions: List<DistributionEntity>, itemType: ItemType): String? =
        api.distribute(ItemTypeModel.valueOf(itemType.name), MGDistributableRequestsModel(distributions.map {
            // Each distribution is sent as its barcode, household, user, date and site; the local
            // row id is not sent.
            MGItemsToDistributionModel(it.barcode, it.householdId, it.userId, it.date, it.distributionSiteId)
        })).readinessToken

    /**
     * mapNotNull drops rows whose id is null, so those rows are never deleted here.
     */
    suspend fun deleteDistributions(distributions: List<DistributionEntity>) =
        distributionDao.deleteDistributions(distributions.mapNotNull { it.id })

    suspend fun saveDistribution(distribution: DistributionEntity) = distributionDao.insertDistribution(distribution)
}
