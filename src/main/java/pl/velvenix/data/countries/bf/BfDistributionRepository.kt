/*
 * Moves Burkina Faso's distribution data between BfApi and three DAOs. Cards come down page by
 * page through fetchItems, which wraps each response as a DatedCollection. saveItems then stores
 * the cards, and saveTags removes those that left. Beneficiaries go through their own fetch, save
 * and delete methods against the beneficiary table. Cards handed out are stored with
 * saveDistribution and later sent in one batch by uploadDistributions. Item types cross to the
 * network by enum name, so ItemType and ItemTypeModel must share constant names.
 */
package pl.velvenix.data.countries.bf

import app.bf.BFBeneficiary
import app.bf.Item
import app.distribution.model2.BeneficiaryWithCards
import app.distribution.model2.DistributionEntity
import app.distribution.model2.ItemEntity
import app.listing.DatedCollection
import network.bf.BfApi
import org.joda.time.DateTime
import pl.velvenix.database.dao.BeneficiaryDao
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.database.types.ItemPhaseEntity
import pl.velvenix.database.types.ItemSubTypeEntity
import pl.velvenix.domain.common.types.BoxTab
import pl.velvenix.domain.common.types.ItemPhase
import pl.velvenix.domain.common.types.ItemSubType
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.bf.models.BFBeneficiariesResponseModel
import pl.velvenix.network.countries.bf.models.BFBeneficiaryModel
import pl.velvenix.network.countries.bf.models.BFDistributableRequestsModel
import pl.velvenix.network.countries.bf.models.BFItemModel
import pl.velvenix.network.countries.bf.models.BFItemToDistributionModel
import repository.ItemRepositoryBase
import app.distribution.model2.Beneficiary2 as BeneficiaryEntity

/**
 * Burkina Faso's scope cards, beneficiaries and distributions (BfApi's distribution calls): pages of
 * the user's site kept in the local item and beneficiary tables, the cards handed out on the device
 * and their upload.
 */
class BfDistributionRepository(
    private val api: BfApi,
    private val boxTabDao: BoxTabDao,
    private val beneficiaryDao: BeneficiaryDao,
    private val distributionDao: DistributionDao,
) : ItemRepositoryBase<BFItemModel> {

    /**
     * Goes only to boxTabDao; beneficiaries are cleared separately by deleteAllBeneficiaries.
     */
    override suspend fun deleteAll() = boxTabDao.deleteAll()

    override suspend fun fetchItems(
        itemType: ItemType,
        distributionSiteId: String,
        page: String?,
        size: Int,
        fromDate: DateTime?,
        readinessTokens: List<String>?,
    ): DatedCollection<BFItemModel> {
        // ItemTypeModel.valueOf throws IllegalArgumentException if the item type's name has no
        // matching network constant.
        val response = api.getItems(ItemTypeModel.valueOf(itemType.name), distributionSiteId, page, size, fromDate, readinessTokens)
        return object : DatedCollection<BFItemModel> {
            // The timestamp must parse as an ISO date-time, otherwise the whole fetch throws.
            override val date: DateTime = DateTime.parse(response.timestamp)
            // The next page's key is carried as title, and the ids to remove as tags, which the
            // caller hands to saveTags.
            override val title: String? = response.nextPage
            override val tags: List<String> = response.toRemove
            override val items: List<BFItemModel> = response.items
        }
    }

    override suspend fun saveItems(items: Collection<BFItemModel>, subType: ItemSubType) =
        boxTabDao.insertItems(items.map {
            // Box tab and phase arrive as strings and go through valueOf, so one unknown value
            // fails the whole batch. The two positions after scopecardNumber are always null here.
            ItemEntity(it.id, BoxTabEntity.valueOf(it.boxTab), it.barcode, it.scopecardNumber, null, null, it.boxNumber,
                ItemSubTypeEntity.valueOf(subType.name), it.householdId, it.toOfficeId, it.toUnitId, it.lastActionDate,
                it.lastDistributionDate, ItemPhaseEntity.valueOf(it.phase))
        })

    /**
     * The tags of a page are the ids of the cards that left the site.
     */
    override suspend fun saveTags(tags: Collection<String>) = boxTabDao.deleteItems(tags.toList())

    /**
     * The household's cards in the given tab.
     */
    suspend fun getHouseholdCards(householdId: String, boxTab: BoxTabEntity): List<Item> =
        boxTabDao.getItemsByBoxTab(boxTab, null).filter { it.householdId == householdId }.map {
            // The tab's items are read in full and filtered in memory by household. A missing
            // scope card number or household id becomes an empty string.
            Item(it.id, BoxTab.valueOf(it.boxTab.name), it.barcode, it.scopecardNumber.orEmpty(), it.boxNumber,
                it.householdId.orEmpty(), it.toOfficeId, it.toUnitId, it.lastActionDate, it.lastDistributionDate,
                ItemPhase.valueOf(it.phase.name))
        }

    /**
     * The page size is fixed at 1000, unlike fetchItems, which takes the size from its caller.
     */
    suspend fun fetchBeneficiaries(itemType: ItemType, distributionSiteId: String, page: String?, fromDate: DateTime?,
                                   readinessTokens: List<String>?): BFBeneficiariesResponseModel =
        api.getBeneficiaries(ItemTypeModel.valueOf(itemType.name), distributionSiteId, page, 1000, fromDate, readinessTokens)

    suspend fun deleteAllBeneficiaries() = beneficiaryDao.deleteAll()

    suspend fun saveBeneficiaries(beneficiaries: Collection<BFBeneficiaryModel>) =
        beneficiaryDao.insertBeneficiaries(beneficiaries.map {
            // Beneficiaries are stored without cards, and the last field of each is always null.
            BeneficiaryWithCards(
                beneficiary = BeneficiaryEntity(it.id, it.firstName, it.lastName, it.isMainBeneficiary, it.householdId,
                    it.householdName, it.realHouseholdId, it.idNumber, it.idType, null),
                beneficiaryCards = emptyList(),
            )
        })

    /**
     * Each id is wrapped as a BeneficiaryKey for the DAO's delete.
     */
    suspend fun deleteBeneficiaries(ids: Collection<String>) =
        beneficiaryDao.deleteBeneficiaries(ids.map { BeneficiaryEntity.BeneficiaryKey(it) })

    suspend fun getAllBeneficiaries(): List<BFBeneficiary> = beneficiaryDao.getAllBeneficiaries().map {
        it.beneficiary.run {
            // A null household name or real household id becomes an empty string, and the last
            // field is always null.
            BFBeneficiary(id, firstName, lastName, isMainBeneficiary, householdId, householdName.orEmpty(),
                realHouseholdId.orEmpty(), idNumber, idType, null)
        }
    }

    suspend fun saveDistribution(distribution: DistributionEntity) = distributionDao.insertDistribution(distribution)

    /**
     * Sends the cards handed out on the device, which then leave it; returns the server's readiness
     * token for them, null when none was waiting.
     */
    suspend fun uploadDistributions(itemType: ItemType): String? {
        // Every stored distribution is read, so the whole table goes in a single request.
        val distributions = distributionDao.getAll()
        // With nothing stored, no request is made and null is returned.
        if (distributions.isEmpty()) return null
        // The rows are deleted in also, after distribute returns, so if the call throws they stay
        // stored. mapNotNull passes only rows that have an id to the delete.
        return api.distribute(ItemTypeModel.valueOf(itemType.name), BFDistributableRequestsModel(distributions.map {
            BFItemToDistributionModel(it.barcode, it.beneficiaryId, it.householdId, it.userId, it.date, it.distributionSiteId)
        })).readinessToken.also { distributionDao.deleteDistributions(distributions.mapNotNull { it.id }) }
    }
}
