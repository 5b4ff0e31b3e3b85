/*
 * Reads the Guatemala distributions stored on the device together with their witnesses, sends them
 * to the server in one request, and deletes them locally by id. uploadDistributions removes
 * nothing itself, and deleteDistributions removes only the rows it is given, so these are separate
 * steps. A distribution with no witness list is uploaded with an empty one.
 */
package pl.velvenix.data.countries.gt

import app.distribution.model2.WholeDistributionEntity
import app.gt.service.GtDistributionApi
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.gt.models.GTBeneficiaryDataModel
import pl.velvenix.network.countries.gt.models.GTDistributableRequestsModel
import pl.velvenix.network.countries.gt.models.GTItemsToDistributionModel
import pl.velvenix.network.countries.gt.models.GTWitnessModel

/**
 * Guatemala's distributions recorded on the device with their witnesses, and their upload.
 */
class GtRepository(
    private val api: GtDistributionApi,
    private val distributionDao: DistributionDao,
) {
    /**
     * Each entry pairs a distribution row with its witnesses.
     */
    suspend fun loadDistributions(): List<WholeDistributionEntity> = distributionDao.getAllWhole()

    /**
     * Returns the server's readiness token for the upload.
     */
    suspend fun uploadDistributions(distributions: List<WholeDistributionEntity>, itemType: ItemType): String? =
        api.distribute(ItemTypeModel.valueOf(itemType.name), GTDistributableRequestsModel(distributions.map { (it, witnesses) ->
            GTItemsToDistributionModel(it.barcode, GTBeneficiaryDataModel(it.beneficiaryId), it.householdId,
                witnesses.orEmpty().map { w -> GTWitnessModel(w.idNumber, w.idType, w.firstName, w.lastName) },
                it.userId, it.date, it.distributionSiteId)
        })).readinessToken

    /**
     * Entries whose distribution has no database id are dropped by mapNotNull and are not deleted.
     */
    suspend fun deleteDistributions(distributions: List<WholeDistributionEntity>) =
        distributionDao.deleteDistributions(distributions.mapNotNull { it.distribution.id })
}
