/*
 * Pages Chad's cards from the server into domain TDItem objects and stores them in the local item
 * table. fetchItems converts the network enums to the domain BoxTab and ItemPhase and returns a
 * TDItemsResponse carrying the next-page cursor, the parsed timestamp and the ids to remove. The
 * caller then passes the items to saveItems, which maps them to entity enums, and the ids to
 * saveTags, which deletes those rows.
 */
package pl.velvenix.data.countries.td

import app.distribution.model2.ItemEntity
import app.providers.td.TdDistributionApi
import distribution.TDItem
import distribution.TDItemsResponse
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
import repository.ItemRepositoryBase

/**
 * Chad's cards kept in the local item table: pages of the user's site from the server.
 */
class TdDistributionRepository(
    private val api: TdDistributionApi,
    private val boxTabDao: BoxTabDao,
) : ItemRepositoryBase<TDItem> {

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
    ): TDItemsResponse {
        // No page becomes an empty string and no tokens become an empty list.
        // ItemTypeModel.valueOf throws when the domain type's name has no matching constant.
        val response = api.getItems(ItemTypeModel.valueOf(itemType.name), distributionSiteId, page ?: "", size,
            fromDate ?: DateTime(0), readinessTokens.orEmpty())
        return TDItemsResponse(
            items = ArrayList(response.items.map {
                // The `!!` calls throw NullPointerException for an item without a box tab or
                // phase. Enums are converted by name, so a network name unknown to the domain enum
                // throws IllegalArgumentException.
                TDItem(it.id, BoxTab.valueOf(it.boxTab.valueOrNull()!!.name), it.barcode, it.scopecardNumber, it.phoneNumber,
                    it.boxNumber, it.householdId, it.toOfficeId, it.toUnitId, it.lastActionDate, it.lastDistributionDate,
                    ItemPhase.valueOf(it.phase.valueOrNull()!!.name))
            }),
            nextPage = response.nextPage,
            timestamp = DateTime.parse(response.timestamp),
            toRemove = response.toRemove,
        )
    }

    /**
     * Every item in the batch is stored with the same caller-given subType.
     */
    override suspend fun saveItems(items: Collection<TDItem>, subType: ItemSubType) =
        boxTabDao.insertItems(items.map {
            // The phone number is kept for Chad cards, while the column after it is left null.
            ItemEntity(it.id, BoxTabEntity.valueOf(it.boxTab.name), it.barcode, it.scopecardNumber, it.phoneNumber, null,
                it.boxNumber, ItemSubTypeEntity.valueOf(subType.name), it.householdId, it.toOfficeId, it.toUnitId,
                it.lastActionDate, it.lastDistributionDate, ItemPhaseEntity.valueOf(it.phase.name))
        })

    /**
     * The tags of a page are the ids of the items that left the site.
     */
    override suspend fun saveTags(tags: Collection<String>) = boxTabDao.deleteItems(tags.toList())
}
