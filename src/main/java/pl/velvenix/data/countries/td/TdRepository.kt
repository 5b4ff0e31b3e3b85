package pl.velvenix.data.countries.td

import app.providers.td.TdDistributionApi
import distribution.TDItemToDistribution
import distribution.TDWitness
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.td.models.TDBeneficiariesResponseModel
import pl.velvenix.network.countries.td.models.TDDistributableRequestsModel
import pl.velvenix.network.countries.td.models.TDItemsToDistributionModel
import pl.velvenix.network.countries.td.models.TDWitnessModel
import org.joda.time.DateTime

/**
 * Chad's card distributions recorded on the device, with their witnesses, their upload, and the
 * site's beneficiaries from the server.
 */
class TdRepository(
    private val api: TdDistributionApi,
    private val distributionDao: DistributionDao,
) {

    suspend fun getDistributedCards(): List<TDItemToDistribution> = distributionDao.getAllWhole().map { (distribution, witnesses, _) ->
        TDItemToDistribution(distribution.id, distribution.barcode, distribution.beneficiaryId, distribution.householdId,
            witnesses.orEmpty().map { TDWitness(it.idNumber, it.idType, it.firstName, it.lastName) }, distribution.userId,
            distribution.date, distribution.distributionSiteId, null)
    }

    /**
     * Returns the server's readiness token for the upload.
     */
    suspend fun sendCardDistribution(items: List<TDItemToDistribution>, type: ItemType): String? =
        api.distribute(ItemTypeModel.valueOf(type.name), TDDistributableRequestsModel(items.map {
            TDItemsToDistributionModel(it.barcode, it.householdId,
                it.witnesses.map { witness -> TDWitnessModel(witness.idNumber, witness.idType, witness.firstName, witness.lastName) },
                it.userId, it.date, it.distributionSiteId)
        })).readinessToken

    suspend fun deleteDistributed(items: List<TDItemToDistribution>) = distributionDao.deleteDistributions(items.mapNotNull { it.id })

    /**
     * A page of the site's beneficiaries; without a date all of them (from the epoch).
     */
    suspend fun fetchBeneficiaries(type: ItemType, siteId: String, page: String?, fromDate: DateTime?,
        readinessTokens: List<String>?): TDBeneficiariesResponseModel =
        api.getBeneficiaries(ItemTypeModel.valueOf(type.name), siteId, page ?: "", 1000, fromDate ?: DateTime(0),
            readinessTokens.orEmpty())
}
