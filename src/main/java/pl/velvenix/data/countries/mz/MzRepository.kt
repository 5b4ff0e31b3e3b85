/*
 * Converts Mozambique item pages from MzDistributionApi into MZItem values, and MZItem values into
 * ItemEntity rows stored through BoxTabDao; getItem reads one card back by barcode. Beneficiaries
 * are never stored. findBeneficiaries and findHousehold download every beneficiary page of the
 * site on each call and keep those that match a predicate. Enum values cross layers by name
 * through valueOf.
 */
package pl.velvenix.data.countries.mz

import app.api.mz.MzDistributionApi
import app.distribution.model2.ItemEntity
import app.model.MZBeneficiary
import app.model.MZItem
import app.model.MZItemsResponse
import org.joda.time.DateTime
import pl.velvenix.network.countries.mz.models.MZBeneficiaryModel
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
 * Mozambique's cards kept in the local item table: pages of the user's site from the server, and a
 * card found by its barcode; the site's beneficiaries holding an ID document or of a household, as the server
 * lists them.
 */
class MzRepository(
    private val api: MzDistributionApi,
    private val boxTabDao: BoxTabDao,
) : ItemRepositoryBase<MZItem> {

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
    ): MZItemsResponse {
        // A null page becomes an empty string, null tokens become an empty list, and an unknown
        // ItemType name throws.
        val response = api.getItems(ItemTypeModel.valueOf(itemType.name), distributionSiteId, page ?: "", size,
            fromDate ?: DateTime(0), readinessTokens.orEmpty())
        return MZItemsResponse(
            items = ArrayList(response.items.map {
                // A missing box tab or phase throws through !!, so a single such item fails the
                // whole page.
                MZItem(it.id, BoxTab.valueOf(it.boxTab.valueOrNull()!!.name), it.barcode, it.phoneNumber, it.boxNumber,
                    it.toOfficeId, it.toUnitId, it.lastActionDate, it.lastDistributionDate, ItemPhase.valueOf(it.phase.valueOrNull()!!.name))
            }),
            nextPage = response.nextPage,
            timestamp = DateTime.parse(response.timestamp),
            toRemove = response.toRemove,
        )
    }

    override suspend fun saveItems(items: Collection<MZItem>, subType: ItemSubType) =
        boxTabDao.insertItems(items.map {
            // The phone number goes in the fifth column, while the scope card number, the sixth
            // column and the household id are left null.
            ItemEntity(it.id, BoxTabEntity.valueOf(it.boxTab.name), it.barcode, null, it.phoneNumber, null, it.boxNumber,
                ItemSubTypeEntity.valueOf(subType.name), null, it.toOfficeId, it.toUnitId, it.lastActionDate,
                it.lastDistributionDate, ItemPhaseEntity.valueOf(it.phase.name))
        })

    /**
     * The tags of a page are the ids of the items that left the site.
     */
    override suspend fun saveTags(tags: Collection<String>) = boxTabDao.deleteItems(tags.toList())

    /**
     * The barcode match is done by BoxTabDao; the result is null when no row is found.
     */
    suspend fun getItem(barcode: String): MZItem? = boxTabDao.getItemByBarcode(barcode)?.let {
        MZItem(it.id, BoxTab.valueOf(it.boxTab.name), it.barcode, it.phoneNumber, it.boxNumber, it.toOfficeId, it.toUnitId,
            it.lastActionDate, it.lastDistributionDate, ItemPhase.valueOf(it.phase.name))
    }

    /**
     * The ID number must match exactly and case-sensitively; several beneficiaries can share it,
     * so a list is returned.
     */
    suspend fun findBeneficiaries(itemType: ItemType, distributionSiteId: String, idNumber: String): List<MZBeneficiary> =
        findBeneficiaries(itemType, distributionSiteId) { it.idNumber == idNumber }

    /** The members of the household whose card carries [householdId] (the household's id as printed). */
    suspend fun findHousehold(itemType: ItemType, distributionSiteId: String, householdId: String): List<MZBeneficiary> =
        findBeneficiaries(itemType, distributionSiteId) { it.realHouseholdId == householdId }

    /**
     * Each call starts from the first page (an empty page string), uses a size of 1000, the epoch
     * as date and no tokens, so it always scans the site's full beneficiary list. For example,
     * 2,500 beneficiaries take three requests, and the third stops the loop with a null nextPage.
     * A failed request throws and discards the matches found so far.
     */
    private suspend fun findBeneficiaries(itemType: ItemType, distributionSiteId: String,
                                          matches: (MZBeneficiaryModel) -> Boolean): List<MZBeneficiary> {
        val found = mutableListOf<MZBeneficiary>()
        var page: String? = null
        do {
            val response = api.getBeneficiaries(ItemTypeModel.valueOf(itemType.name), distributionSiteId, page ?: "", 1000,
                DateTime(0), listOf())
            // Filtering happens per page, before the mapping, and mapTo appends to found; the last
            // MZBeneficiary argument is always null.
            response.beneficiaries.filter(matches).mapTo(found) {
                MZBeneficiary(it.id, it.firstName, it.lastName, it.isMainBeneficiary, it.householdId, it.realHouseholdId,
                    it.idNumber, it.idType, it.distributedItemId, null)
            }
            page = response.nextPage
        } while (page != null)
        return found
    }
}
