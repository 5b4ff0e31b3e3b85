package pl.velvenix.data.countries.cd

import app.distribution.model2.ItemEntity
import app.network.cd.CDDistributionApi
import app.sync.api.ItemRepository
import distribution.model.CDItem
import distribution.model.CDItemsResponse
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

/**
 * DRC's items: pages of the user's site from the server, kept in the local item table, where the
 * distribution flow looks a card up by its barcode or its household.
 */
class CdItemRepository(
    private val api: CDDistributionApi,
    private val boxTabDao: BoxTabDao,
) : ItemRepository {

    override suspend fun deleteAll() = boxTabDao.deleteAll()

    /**
     * Without a date every item is fetched (from the epoch).
     */
    override suspend fun fetchItems(
        itemType: ItemType,
        distributionSiteId: String,
        page: String?,
        size: Int,
        fromDate: DateTime?,
        readinessTokens: List<String>?,
    ): CDItemsResponse {
        val response = api.fetchItems(ItemTypeModel.valueOf(itemType.name), distributionSiteId, page ?: "", size,
            fromDate ?: DateTime(0), readinessTokens.orEmpty())
        return CDItemsResponse(
            items = ArrayList(response.items.map {
                CDItem(it.id, BoxTab.valueOf(it.boxTab.valueOrNull()!!.name), it.barcode, it.scopecardNumber, it.phoneNumber,
                    it.boxNumber, it.householdId, it.toOfficeId, it.toUnitId, it.lastActionDate, it.lastDistributionDate,
                    ItemPhase.valueOf(it.phase.valueOrNull()!!.name))
            }),
            nextPage = response.nextPage,
            timestamp = DateTime.parse(response.timestamp),
            toRemove = response.toRemove,
        )
    }

    override suspend fun saveItems(items: Collection<CDItem>, subType: ItemSubType) =
        boxTabDao.insertItems(items.map {
            ItemEntity(it.id, BoxTabEntity.valueOf(it.boxTab.name), it.barcode, it.scopecardNumber, it.phoneNumber, null,
                it.boxNumber, ItemSubTypeEntity.valueOf(subType.name), it.householdId, it.toOfficeId, it.toUnitId,
                it.lastActionDate, it.lastDistributionDate, ItemPhaseEntity.valueOf(it.phase.name))
        })

    /**
     * The tags of a page are the ids of the items that left the site.
     */
    override suspend fun saveTags(tags: Collection<String>) = boxTabDao.deleteItems(tags.toList())

    /**
     * The items of box [parentId] in tab [type].
     */
    override suspend fun fetchSubItems(parentId: String?, type: String): List<CDItem>? =
        parentId?.let { boxTabDao.getItems(BoxTabEntity.valueOf(type), it).map { item -> item.toCDItem() } }

    /**
     * The callers pass the scanned barcode.
     */
    override suspend fun fetchItemById(id: String?): CDItem? =
        id?.let { boxTabDao.getItemByBarcode(it)?.toCDItem() }

    /**
     * The callers pass a household id: its card waiting in the for-distribution tab, or null.
     */
    override suspend fun deleteItem(id: String?): CDItem? =
        boxTabDao.getItemsByBoxTab(BoxTabEntity.FOR_DISTRIBUTION, null).firstOrNull { it.householdId == id }?.toCDItem()

    private fun ItemEntity.toCDItem() = CDItem(id, BoxTab.valueOf(boxTab.name), barcode, scopecardNumber, phoneNumber, boxNumber,
        householdId, toOfficeId, toUnitId, lastActionDate, lastDistributionDate, ItemPhase.valueOf(phase.name))
}
