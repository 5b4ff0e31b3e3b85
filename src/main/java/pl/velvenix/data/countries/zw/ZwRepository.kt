package pl.velvenix.data.countries.zw

import app.api.zw.ZwDistributionApi
import app.distribution.model2.ItemEntity
import app.distribution2.ZWItem
import app.distribution2.ZWItemsResponse
import org.joda.time.DateTime
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.database.types.ItemPhaseEntity
import pl.velvenix.database.types.ItemSubTypeEntity
import pl.velvenix.domain.common.types.BoxTab
import pl.velvenix.domain.common.types.ItemPhase
import pl.velvenix.domain.common.types.ItemSubType
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import app.sync.ItemSyncQueries
import app.distribution2.ZWBeneficiary

/**
 * Zimbabwe's items: pages of the user's site from the server, kept in the local item table; the flow
 * looks its cards up there and marks the one handed out (ItemSyncQueries).
 */
class ZwRepository(
    private val api: ZwDistributionApi,
    private val boxTabDao: BoxTabDao,
) : ItemSyncQueries {

    override suspend fun deleteAll() = boxTabDao.deleteAll()

    override suspend fun fetchItems(
        itemType: ItemType,
        distributionSiteId: String,
        page: String?,
        size: Int,
        fromDate: DateTime?,
        readinessTokens: List<String>?,
    ): ZWItemsResponse {
        val response = api.fetchItems(ItemTypeModel.valueOf(itemType.name), distributionSiteId, page ?: "", size,
            fromDate ?: DateTime(0), readinessTokens.orEmpty())
        return ZWItemsResponse(
            items = ArrayList(response.items.map {
                ZWItem(it.id, BoxTab.valueOf(it.boxTab.valueOrNull()!!.name), it.barcode, it.scopecardNumber.orEmpty(), it.boxNumber,
                    it.householdId.orEmpty(), it.toOfficeId, it.toUnitId, it.lastActionDate, it.lastDistributionDate,
                    ItemPhase.valueOf(it.phase.valueOrNull()!!.name))
            }),
            nextPage = response.nextPage,
            timestamp = DateTime.parse(response.timestamp),
            toRemove = response.toRemove,
        )
    }

    override suspend fun saveItems(items: Collection<ZWItem>, subType: ItemSubType) =
        boxTabDao.insertItems(items.map {
            ItemEntity(it.id, BoxTabEntity.valueOf(it.boxTab.name), it.barcode, it.scopecardNumber, null, null,
                it.boxNumber, ItemSubTypeEntity.valueOf(subType.name), it.householdId, it.toOfficeId, it.toUnitId,
                it.lastActionDate, it.lastDistributionDate, ItemPhaseEntity.valueOf(it.phase.name))
        })

    /**
     * The tags of a page are the ids of the items that left the site.
     */
    override suspend fun saveTags(tags: Collection<String>) = boxTabDao.deleteItems(tags.toList())

    /**
     * The card with the barcode (the card look-up names it so), or null.
     */
    override suspend fun removeItem(id: String): ZWItem? = boxTabDao.getItemByBarcode(id)?.toZWItem()

    /**
     * After the distribution is kept: the card with the barcode (name) is handed out on the date (kind).
     */
    override suspend fun findItem(name: String, kind: String): ZWBeneficiary? {
        val card = boxTabDao.getItemByBarcode(name) ?: return null
        boxTabDao.insertItems(listOf(card.copy(boxTab = BoxTabEntity.DISTRIBUTED, lastDistributionDate = kind)))
        return null
    }

    /**
     * The household's card waiting for distribution.
     */
    suspend fun cardForHousehold(householdId: String): ZWItem? =
        boxTabDao.getItemsByBoxTab(BoxTabEntity.FOR_DISTRIBUTION, null).firstOrNull { it.householdId == householdId }?.toZWItem()

    private fun ItemEntity.toZWItem() = ZWItem(id, BoxTab.valueOf(boxTab.name), barcode, scopecardNumber.orEmpty(), boxNumber,
        householdId.orEmpty(), toOfficeId, toUnitId, lastActionDate, lastDistributionDate, ItemPhase.valueOf(phase.name))
}
