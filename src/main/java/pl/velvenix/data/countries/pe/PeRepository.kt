/*
 * Converts Peru item pages from PeDistributionApi into PEItem values, and PEItem values into
 * ItemEntity rows stored through BoxTabDao. A sync caller fetches a page, saves its items under a
 * subtype, removes the listed ids with saveTags and follows nextPage. Enum values pass between
 * layers by name, so same-named constants are required.
 */
package pl.velvenix.data.countries.pe

import app.api.pe.PeDistributionApi
import app.distribution.model2.ItemEntity
import app.pe.PEItem
import app.pe.PEItemsResponse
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
 * Peru's items: pages of the user's site from the server, kept in the local item table.
 */
class PeRepository(
    private val api: PeDistributionApi,
    private val boxTabDao: BoxTabDao,
) : ItemRepositoryBase<PEItem> {

    override suspend fun deleteAll() = boxTabDao.deleteAll()

    override suspend fun fetchItems(
        itemType: ItemType,
        distributionSiteId: String,
        page: String?,
        size: Int,
        fromDate: DateTime?,
        readinessTokens: List<String>?,
    ): PEItemsResponse {
        // A null page becomes an empty string, a null date becomes the epoch and null tokens
        // become an empty list, because the API parameters are non-null.
        val response = api.fetchItems(ItemTypeModel.valueOf(itemType.name), distributionSiteId, page ?: "", size,
            fromDate ?: DateTime(0), readinessTokens.orEmpty())
        // A malformed server timestamp makes DateTime.parse throw, and the page is lost.
        return PEItemsResponse(
            items = ArrayList(response.items.map {
                // Any item without a box tab or phase throws through !!, failing the page. The
                // scope card number, phone number and household id are passed on as received.
                PEItem(it.id, BoxTab.valueOf(it.boxTab.valueOrNull()!!.name), it.barcode, it.scopecardNumber, it.phoneNumber, it.boxNumber,
                    it.householdId, it.toOfficeId, it.toUnitId, it.lastActionDate, it.lastDistributionDate,
                    ItemPhase.valueOf(it.phase.valueOrNull()!!.name))
            }),
            nextPage = response.nextPage,
            timestamp = DateTime.parse(response.timestamp),
            toRemove = response.toRemove,
        )
    }

    override suspend fun saveItems(items: Collection<PEItem>, subType: ItemSubType) =
        boxTabDao.insertItems(items.map {
            // Both the scope card number and phone number columns are filled, along with the
            // household id; only the sixth column is left null.
            ItemEntity(it.id, BoxTabEntity.valueOf(it.boxTab.name), it.barcode, it.scopecardNumber, it.phoneNumber, null,
                it.boxNumber, ItemSubTypeEntity.valueOf(subType.name), it.householdId, it.toOfficeId, it.toUnitId,
                it.lastActionDate, it.lastDistributionDate, ItemPhaseEntity.valueOf(it.phase.name))
        })

    /**
     * The tags of a page are the ids of the items that left the site.
     */
    override suspend fun saveTags(tags: Collection<String>) = boxTabDao.deleteItems(tags.toList())
}
