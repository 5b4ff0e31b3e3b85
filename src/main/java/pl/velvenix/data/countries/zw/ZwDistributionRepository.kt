package pl.velvenix.data.countries.zw

import app.api.zw.ZwDistributionApi
import app.distribution.model2.DistributionEntity
import app.distribution.model2.WholeDistributionEntity
import app.distribution.model2.WitnessEntity
import app.distribution2.ZWItemToDistribution
import app.distribution2.ZWWitness
import app.sync.SyncCallbacks
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.zw.models.ZWDistributableRequestsModel
import pl.velvenix.network.countries.zw.models.ZWItemsToDistributionModel

/**
 * Zimbabwe's distributions recorded on the device (the local distribution table, with the witnesses
 * who vouched for a collector without an ID) and their upload.
 */
class ZwDistributionRepository(
    private val api: ZwDistributionApi,
    private val distributionDao: DistributionDao,
) : SyncCallbacks {

    /**
     * Records the distribution on the device; returns it as stored, with its id.
     */
    override suspend fun applyUpdate(newItem: ZWItemToDistribution): ZWItemToDistribution {
        distributionDao.insertWholeDistribution(WholeDistributionEntity(DistributionEntity(null, newItem.barcode, newItem.beneficiaryId,
            newItem.householdId, newItem.date, newItem.userId, newItem.distributionSiteId),
            newItem.witnesses.map { WitnessEntity(it.idNumber, it.idType, it.firstName, it.lastName) }, null))
        return loadSync().last { it.barcode == newItem.barcode }
    }

    override suspend fun loadSync(): List<ZWItemToDistribution> = distributionDao.getAllWhole().map { (it, witnesses) ->
        ZWItemToDistribution(it.id, it.barcode, it.beneficiaryId, it.householdId,
            witnesses.orEmpty().map { w -> ZWWitness(w.idNumber, w.idType, w.firstName, w.lastName) }, it.userId, it.date,
            it.distributionSiteId, null)
    }

    /**
     * The distributions the server took leave the device.
     */
    override suspend fun uploadItems(itemsToUpload: List<ZWItemToDistribution>) =
        distributionDao.deleteDistributions(itemsToUpload.mapNotNull { it.id })

    /**
     * Returns the server's readiness token for the upload.
     */
    override suspend fun uploadItemsOfType(items: List<ZWItemToDistribution>, itemType: ItemType): String? =
        api.distribute(ItemTypeModel.valueOf(itemType.name), ZWDistributableRequestsModel(items.map {
            ZWItemsToDistributionModel(it.barcode, it.householdId, it.userId, it.date, it.distributionSiteId)
        })).readinessToken
}
