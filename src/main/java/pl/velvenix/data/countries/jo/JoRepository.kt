/*
 * Keeps Jordan distributions recorded on the device and uploads them in one request. Upload and
 * deletion are separate calls: uploadDistributions leaves the rows stored, and deleteDistributions
 * removes the rows it is given, by their database id.
 */
package pl.velvenix.data.countries.jo

import api.jo.JoApi
import app.distribution.model2.DistributionEntity
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.jo.model.JODistributableRequestsModel
import pl.velvenix.network.countries.jo.model.JOItemsToDistributionModel

/**
 * Jordan's distributions recorded on the device, and their upload.
 */
class JoRepository(
    private val api: JoApi,
    private val distributionDao: DistributionDao,
) {
    /**
     * Writes a single distribution row, with no witnesses or document attached.
     */
    suspend fun saveDistribution(distribution: DistributionEntity) = distributionDao.insertDistribution(distribution)

    suspend fun loadDistributions(): List<DistributionEntity> = distributionDao.getAll()

    /**
     * Returns the server's readiness token for the upload.
     */
    suspend fun uploadDistributions(distributions: List<DistributionEntity>, itemType: ItemType): String? =
        api.distributeItems(ItemTypeModel.valueOf(itemType.name), JODistributableRequestsModel(distributions.map {
            // Only barcode, household, user, date and site are sent; the beneficiary id is not
            // part of the request.
            JOItemsToDistributionModel(it.barcode, it.householdId, it.userId, it.date, it.distributionSiteId)
        })).readinessToken

    /**
     * Rows whose id is null are skipped by mapNotNull and stay stored.
     */
    suspend fun deleteDistributions(distributions: List<DistributionEntity>) =
        distributionDao.deleteDistributions(distributions.mapNotNull { it.id })
}
