package pl.velvenix.data.countries.ht

import app.api.ht.HtDistributionApi
import app.distribution.model2.ItemEntity
import app.listing.DatedCollection
import org.joda.time.DateTime
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.database.types.ItemPhaseEntity
import pl.velvenix.database.types.ItemSubTypeEntity
import pl.velvenix.domain.common.types.ItemSubType
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.domain.countries.ht.usecase.HtCardLookupUseCase
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.ht.models.HTItemModel
import repository.ItemRepositoryBase

/**
 * Haiti's cards: pages of the user's site from the server, kept in the local item table; the
 * flows look a household's card, or a card read, up here.
 */
class HtRepository(
    private val api: HtDistributionApi,
    private val boxTabDao: BoxTabDao,
) : ItemRepositoryBase<HTItemModel>, HtCardLookupUseCase {

    override suspend fun deleteAll() = boxTabDao.deleteAll()

    override suspend fun fetchItems(
        itemType: ItemType,
        distributionSiteId: String,
        page: String?,
        size: Int,
        fromDate: DateTime?,
        readinessTokens: List<String>?,
    ): DatedCollection<HTItemModel> {
        val response = api.fetchItems(ItemTypeModel.valueOf(itemType.name), distributionSiteId, page ?: "", size,
            fromDate ?: DateTime(0), readinessTokens.orEmpty())
        return object : DatedCollection<HTItemModel> {
            override val date: DateTime = DateTime.parse(response.timestamp)
            override val title: String? = response.nextPage
            override val tags: List<String> = response.toRemove
            override val items: List<HTItemModel> = response.items
        }
    }

    override suspend fun saveItems(items: Collection<HTItemModel>, subType: ItemSubType) =
        boxTabDao.insertItems(items.map {
            ItemEntity(it.id, BoxTabEntity.valueOf(it.boxTab.valueOrNull()!!.name), it.barcode, it.scopecardNumber, null, null,
                it.boxNumber, ItemSubTypeEntity.valueOf(subType.name), it.householdId, it.toOfficeId, it.toUnitId,
                it.lastActionDate, it.lastDistributionDate, ItemPhaseEntity.valueOf(it.phase.valueOrNull()!!.name))
        })

    /**
     * The tags of a page are the ids of the items that left the site.
     */
    override suspend fun saveTags(tags: Collection<String>) = boxTabDao.deleteItems(tags.toList())

    /**
     * The card kept for this household (waiting for distribution or handed out), or null.
     */
    suspend fun getHouseholdCard(householdId: String): ItemEntity? =
        (boxTabDao.getItemsByBoxTab(BoxTabEntity.FOR_DISTRIBUTION, null) + boxTabDao.getItemsByBoxTab(BoxTabEntity.DISTRIBUTED, null))
            .firstOrNull { it.householdId == householdId }

    /**
     * The card whose barcode or scope card number was read, or null.
     */
    override suspend fun invoke(barcode: String): ItemEntity? =
        boxTabDao.getItemBy(barcode, barcode)
}
