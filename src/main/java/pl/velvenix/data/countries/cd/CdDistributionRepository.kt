/*
 * Keeps DRC's card distributions in the local distribution table and posts them through
 * CDDistributionApi. saveItem stores one distribution, and readAll returns every stored one as an
 * ArrayList. saveItemsOfType posts a list, and saveItems deletes those items by id; the caller
 * runs these in order.
 */
package pl.velvenix.data.countries.cd

import app.distribution.model2.DistributionEntity
import app.network.cd.CDDistributionApi
import app.sync.api.SyncLocalStore
import distribution.model.CDItemToDistribution
import java.io.Serializable
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.cd.models.CDBeneficiaryDataModel
import pl.velvenix.network.countries.cd.models.CDDistributableRequestsModel
import pl.velvenix.network.countries.cd.models.CDItemsToDistributionModel
import pl.velvenix.network.countries.cd.models.CDWitnessModel

/**
 * DRC's card distributions recorded on the device, and their upload. The distribution table keeps
 * no witnesses or document, so the stored ones come back without them.
 */
class CdDistributionRepository(
    private val api: CDDistributionApi,
    private val distributionDao: DistributionDao,
) : SyncLocalStore {

    /**
     * Only the fields listed here reach the table, so witnesses and the last field are lost on
     * save.
     */
    override suspend fun saveItem(item: CDItemToDistribution) =
        distributionDao.insertDistribution(DistributionEntity(item.id, item.barcode, item.beneficiaryId, item.householdId,
            item.date, item.userId, item.distributionSiteId))

    /**
     * Copying into an ArrayList gives a Serializable result. Each item comes back with empty
     * witnesses and a null last field.
     */
    override suspend fun readAll(): Serializable = ArrayList(distributionDao.getAll().map {
        CDItemToDistribution(it.id, it.barcode, it.beneficiaryId, it.householdId, emptyList(), it.userId, it.date,
            it.distributionSiteId, null)
    })

    /**
     * The whole list goes in one request with its witnesses as given, so items read back from
     * readAll send none. Nothing is deleted here.
     */
    override suspend fun saveItemsOfType(items: List<CDItemToDistribution>, itemType: ItemType) {
        // The item type crosses to the network enum by name, and valueOf throws if no constant
        // matches.
        api.postDistribution(ItemTypeModel.valueOf(itemType.name), CDDistributableRequestsModel(items.map { item ->
            CDItemsToDistributionModel(item.barcode, CDBeneficiaryDataModel(item.beneficiaryId), item.householdId,
                item.witnesses.map { CDWitnessModel(it.idNumber, it.idType, it.firstName, it.lastName) },
                item.userId, item.date, item.distributionSiteId)
        }))
    }

    /**
     * Drops the given distributions once they are sent.
     */
    override suspend fun saveItems(items: List<CDItemToDistribution>) =
        distributionDao.deleteDistributions(items.mapNotNull { it.id })
}
