package pl.velvenix.data.countries.template

import app.distribution.model2.ItemEntity
import app.te.service.TeVerificationApi
import dalvalin.TEItem
import dalvalin.TEItemsResponse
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
import repositories.CardRepository
import repository.ItemRepositoryBase

/**
 * The template countries' cards kept in the local item table: pages of the user's site from the
 * server, and the lookups of the flows.
 */
class TemplateRepository(
    private val api: TeVerificationApi,
    private val boxTabDao: BoxTabDao,
) : CardRepository, ItemRepositoryBase<TEItem> {

    override suspend fun getCardByBarcode(barcode: String): TEItem? = boxTabDao.getItemByBarcode(barcode)?.toTEItem()

    /**
     * The callers pass a household id: its card, the one waiting in the for-distribution tab first,
     * or null.
     */
    override suspend fun getCardForDistribution(barcode: String): TEItem? = BoxTabEntity.entries.firstNotNullOfOrNull { tab ->
        boxTabDao.getItemsByBoxTab(tab, null).firstOrNull { it.householdId == barcode }
    }?.toTEItem()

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
    ): TEItemsResponse {
        val response = api.getItems(ItemTypeModel.valueOf(itemType.name), distributionSiteId, page ?: "", size,
            fromDate ?: DateTime(0), readinessTokens.orEmpty())
        return TEItemsResponse(
            items = ArrayList(response.items.map {
                TEItem(it.id, BoxTab.valueOf(it.boxTab.valueOrNull()!!.name), it.barcode, it.scopecardNumber, it.phoneNumber,
                    it.boxNumber, it.householdId, it.toOfficeId, it.toUnitId, it.lastActionDate, it.lastDistributionDate,
                    ItemPhase.valueOf(it.phase.valueOrNull()!!.name))
            }),
            nextPage = response.nextPage,
            timestamp = DateTime.parse(response.timestamp),
            toRemove = response.toRemove,
        )
    }

    override suspend fun saveItems(items: Collection<TEItem>, subType: ItemSubType) =
        boxTabDao.insertItems(items.map {
            ItemEntity(it.id, BoxTabEntity.valueOf(it.boxTab.name), it.barcode, it.scopecardNumber, it.phoneNumber, null,
                it.boxNumber, ItemSubTypeEntity.valueOf(subType.name), it.householdId, it.toOfficeId, it.toUnitId,
                it.lastActionDate, it.lastDistributionDate, ItemPhaseEntity.valueOf(it.phase.name))
        })

    /**
     * The tags of a page are the ids of the items that left the site.
     */
    override suspend fun saveTags(tags: Collection<String>) = boxTabDao.deleteItems(tags.toList())

    private fun ItemEntity.toTEItem() = TEItem(id, BoxTab.valueOf(boxTab.name), barcode, scopecardNumber, phoneNumber, boxNumber,
        householdId, toOfficeId, toUnitId, lastActionDate, lastDistributionDate, ItemPhase.valueOf(phase.name))
}
