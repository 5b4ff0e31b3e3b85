/*
 * Fetches Jordan item pages from the server and mirrors them in the local item table, under the
 * shared item-repository contract. fetchItems maps each server item to a JOItem and returns the
 * items with the next page token, the parsed server timestamp and the ids to remove. saveItems
 * writes those items under one sub type, saveTags deletes by those ids, and deleteAll clears the
 * table. Unlike the GT and LB mappings, a Jordan item's case number reaches the stored row.
 */
package pl.velvenix.data.countries.jo

import api.jo.JoApi
import app.distribution.model2.ItemEntity
import jo.models.JOItem
import jo.models.JOItemsResponse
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
 * Jordan's items: pages of the user's site from the server, kept in the local item table.
 */
class JoDistributionRepository(
    private val api: JoApi,
    private val boxTabDao: BoxTabDao,
) : ItemRepositoryBase<JOItem> {

    override suspend fun deleteAll() = boxTabDao.deleteAll()

    override suspend fun fetchItems(
        itemType: ItemType,
        distributionSiteId: String,
        page: String?,
        size: Int,
        fromDate: DateTime?,
        readinessTokens: List<String>?,
    ): JOItemsResponse {
        // A null page is sent as an empty string, a null date as the epoch so every item is
        // returned, and null tokens as an empty list.
        val response = api.getDistributionItems(ItemTypeModel.valueOf(itemType.name), distributionSiteId, page ?: "", size,
            fromDate ?: DateTime(0), readinessTokens.orEmpty())
        return JOItemsResponse(
            items = ArrayList(response.items.map {
                // Box tab and phase must be present and share names with the domain enums, or
                // valueOrNull()!! or valueOf throws. One constructor field is filled with null
                // here.
                JOItem(it.id, BoxTab.valueOf(it.boxTab.valueOrNull()!!.name), it.barcode, it.boxNumber, it.lastActionDate,
                    it.lastDistributionDate, ItemPhase.valueOf(it.phase.valueOrNull()!!.name), it.householdId, it.toOfficeId,
                    it.toUnitId, it.scopecardNumber, null, it.caseNumber, it.phoneNumber)
            }),
            nextPage = response.nextPage,
            timestamp = DateTime.parse(response.timestamp),
            toRemove = response.toRemove,
        )
    }

    override suspend fun saveItems(items: Collection<JOItem>, subType: ItemSubType) =
        boxTabDao.insertItems(items.map {
            // The item's cardNumber fills the scope card column and its caseNumber the case number
            // column. The sub type comes from the caller and applies to every row.
            ItemEntity(it.id, BoxTabEntity.valueOf(it.boxTab.name), it.barcode, it.cardNumber, it.phoneNumber, it.caseNumber,
                it.boxNumber, ItemSubTypeEntity.valueOf(subType.name), it.householdId, it.toOfficeId, it.toUnitId,
                it.lastActionDate, it.lastDistributionDate, ItemPhaseEntity.valueOf(it.phase.name))
        })

    /**
     * The tags of a page are the ids of the items that left the site.
     */
    override suspend fun saveTags(tags: Collection<String>) = boxTabDao.deleteItems(tags.toList())
}
