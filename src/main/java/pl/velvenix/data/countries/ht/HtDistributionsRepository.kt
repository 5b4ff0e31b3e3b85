/*
 * Stores Haiti distributions with their witnesses on the device, reads them back, uploads a batch
 * in one request and deletes rows by id. Upload and deletion are separate calls, and
 * uploadDistributions leaves the stored rows in place. Each entry sent carries the beneficiary id
 * wrapped in a data model, plus household, user, date, site and witnesses; the witness list is
 * empty when none are stored.
 */
package pl.velvenix.data.countries.ht

import app.api.ht.HtDistributionApi
import app.distribution.model2.WholeDistributionEntity
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.ht.models.HTBeneficiaryDataModel
import pl.velvenix.network.countries.ht.models.HTDistributableRequestsModel
import pl.velvenix.network.countries.ht.models.HTItemsToDistributionModel
import pl.velvenix.network.countries.ht.models.HTWitnessModel

/**
 * Haiti's cards handed out on the device, with their witnesses, and their upload.
 */
class HtDistributionsRepository(
    private val api: HtDistributionApi,
    private val distributionDao: DistributionDao,
) {
    /**
     * Writes the distribution and its witnesses through a single DAO call.
     */
    suspend fun saveDistribution(distribution: WholeDistributionEntity) = distributionDao.insertWholeDistribution(distribution)

    suspend fun loadDistributions(): List<WholeDistributionEntity> = distributionDao.getAllWhole()

    /**
     * Returns the server's readiness token for the upload.
     */
    suspend fun uploadDistributions(distributions: List<WholeDistributionEntity>, itemType: ItemType): String? =
        api.distribute(ItemTypeModel.valueOf(itemType.name), HTDistributableRequestsModel(distributions.map { (it, witnesses) ->
            HTItemsToDistributionModel(it.barcode, HTBeneficiaryDataModel(it.beneficiaryId), it.householdId,
                witnesses.orEmpty().map { w -> HTWitnessModel(w.idNumber, w.idType, w.firstName, w.lastName) },
                it.userId, it.date, it.distributionSiteId)
        })).readinessToken

    /**
     * Only entries with a database id are deleted; mapNotNull drops the ones without.
     */
    suspend fun deleteDistributions(distributions: List<WholeDistributionEntity>) =
        distributionDao.deleteDistributions(distributions.mapNotNull { it.distribution.id })
}
