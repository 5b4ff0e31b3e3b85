/*
 * Uses the Central African Republic distribution API and three DAOs to keep a site's scope cards
 * and beneficiaries on the device and to upload distributions recorded locally. Item sync follows
 * the ItemRepositoryBase shape. fetchItems returns one page with the server timestamp, the
 * next-page cursor and the ids to remove. saveItems stores that page, and saveTags deletes the
 * removed ids. Beneficiaries have their own fetch, save and delete methods, always fetched in
 * pages of 1000. Distributions enter through saveDistribution and leave through
 * uploadDistributions, which deletes the batch once the server has answered.
 */
package pl.velvenix.data.countries.cf

import app.api.cf.CfDistributionApi
import app.distribution.model2.Beneficiary2
import app.distribution.model2.BeneficiaryWithCards
import app.distribution.model2.DistributionEntity
import app.distribution.model2.ItemEntity
import app.listing.DatedCollection
import app.witness2.CFItem
import org.joda.time.DateTime
import pl.velvenix.database.dao.BeneficiaryDao
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.database.types.ItemPhaseEntity
import pl.velvenix.database.types.ItemSubTypeEntity
import pl.velvenix.domain.common.types.BoxTab
import pl.velvenix.domain.common.types.ItemSubType
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.domain.countries.cf.usecase.Beneficiary
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.cf.models.CFBeneficiariesResponseModel
import pl.velvenix.network.countries.cf.models.CFBeneficiaryModel
import pl.velvenix.network.countries.cf.models.CFDistributableRequestsModel
import pl.velvenix.network.countries.cf.models.CFItemModel
import pl.velvenix.network.countries.cf.models.CFItemsToDistributionModel
import repository.ItemRepositoryBase

/**
 * The Central African Republic's scope cards, beneficiaries and distributions: pages of the user's
 * site from the server kept in the local item and beneficiary tables, the distributions recorded on
 * the device and their upload.
 */
class CfRepository(
    private val api: CfDistributionApi,
    private val boxTabDao: BoxTabDao,
    private val beneficiaryDao: BeneficiaryDao,
    private val distributionDao: DistributionDao,
) : ItemRepositoryBase<CFItemModel> {

    /**
     * Clears only the item table; beneficiaries are cleared separately through
     * deleteAllBeneficiaries.
     */
    override suspend fun deleteAll() = boxTabDao.deleteAll()

    override suspend fun fetchItems(
        itemType: ItemType,
        distributionSiteId: String,
        page: String?,
        size: Int,
        fromDate: DateTime?,
        readinessTokens: List<String>?,
    ): DatedCollection<CFItemModel> {
        // Missing arguments are sent as an empty page string, the epoch as fromDate (so every card
        // is requested) and an empty token list. ItemTypeModel.valueOf maps by constant name, so
        // the domain and network item type enums must share names or this throws
        // IllegalArgumentException.
        val response = api.fetchItems(ItemTypeModel.valueOf(itemType.name), distributionSiteId, page ?: "", size,
            fromDate ?: DateTime(0), readinessTokens.orEmpty())
        // Fits the network page into DatedCollection. title carries the next-page cursor, and tags
        // carries the ids of removed cards, which saveTags deletes.
        return object : DatedCollection<CFItemModel> {
            // Parsing happens while the object is built, so a malformed timestamp fails fetchItems
            // itself.
            override val date: DateTime = DateTime.parse(response.timestamp)
            override val title: String? = response.nextPage
            override val tags: List<String> = response.toRemove
            override val items: List<CFItemModel> = response.items
        }
    }

    override suspend fun saveItems(items: Collection<CFItemModel>, subType: ItemSubType) =
        boxTabDao.insertItems(items.map {
            // Box tab and phase arrive wrapped, and the !! makes one card lacking either fail the
            // whole save. The two columns after the scope card number are left null for these
            // cards. The sub type comes from the caller for every card in the batch.
            ItemEntity(it.id, BoxTabEntity.valueOf(it.boxTab.valueOrNull()!!.name), it.barcode, it.scopecardNumber, null, null,
                it.boxNumber, ItemSubTypeEntity.valueOf(subType.name), it.householdId, it.toOfficeId, it.toUnitId,
                it.lastActionDate, it.lastDistributionDate, ItemPhaseEntity.valueOf(it.phase.valueOrNull()!!.name))
        })

    /**
     * The tags of a page are the ids of the cards that left the site.
     */
    override suspend fun saveTags(tags: Collection<String>) = boxTabDao.deleteItems(tags.toList())

    /**
     * The household's card waiting for distribution first, else its card handed out, or null.
     */
    suspend fun getHouseholdCard(householdId: String): CFItem? =
        listOf(BoxTabEntity.FOR_DISTRIBUTION, BoxTabEntity.DISTRIBUTED).firstNotNullOfOrNull { tab ->
            boxTabDao.getItemsByBoxTab(tab, null).firstOrNull { it.householdId == householdId }
        }?.let { CFItem(it.id, BoxTab.valueOf(it.boxTab.name), it.barcode, it.scopecardNumber, it.boxNumber, it.householdId, it.lastActionDate) }

    /**
     * Always requests pages of 1000, with the same defaults as fetchItems for a missing page, date
     * and tokens.
     */
    suspend fun fetchBeneficiaries(
        itemType: ItemType,
        distributionSiteId: String,
        page: String?,
        fromDate: DateTime?,
        readinessTokens: List<String>?,
    ): CFBeneficiariesResponseModel = api.fetchBeneficiaries(ItemTypeModel.valueOf(itemType.name), distributionSiteId,
        page ?: "", 1000, fromDate ?: DateTime(0), readinessTokens.orEmpty())

    /**
     * Clears only beneficiaries; cards and recorded distributions stay.
     */
    suspend fun deleteAllBeneficiaries() = beneficiaryDao.deleteAll()

    /**
     * Server beneficiaries are stored with an empty card list, so no membership rows are written
     * for this country.
     */
    suspend fun saveBeneficiaries(beneficiaries: Collection<CFBeneficiaryModel>) =
        beneficiaryDao.insertBeneficiaries(beneficiaries.map {
            BeneficiaryWithCards(
                beneficiary = Beneficiary2(it.id, it.firstName, it.lastName, it.isMainBeneficiary, it.householdId,
                    it.householdName, it.realHouseholdId, it.idNumber, it.idType, it.distributedItemId),
                beneficiaryCards = emptyList(),
            )
        })

    /**
     * Deletes by key object built from each id.
     */
    suspend fun deleteBeneficiaries(ids: Collection<String>) =
        beneficiaryDao.deleteBeneficiaries(ids.map { Beneficiary2.BeneficiaryKey(it) })

    /**
     * Joins the name parts that are not null with one space. First "A" and last "B" give "A B",
     * only last "B" gives "B", and both null give an empty string. A missing household name or
     * real household ID becomes an empty string instead of throwing.
     */
    suspend fun getAllBeneficiaries(): List<Beneficiary> = beneficiaryDao.getAllBeneficiaries().map {
        it.beneficiary.run {
            Beneficiary(id, listOfNotNull(firstName, lastName).joinToString(" "), isMainBeneficiary, householdId,
                householdName.orEmpty(), realHouseholdId.orEmpty(), idNumber, idType)
        }
    }

    /**
     * Only stores the distribution; it is sent later by uploadDistributions.
     */
    suspend fun saveDistribution(distribution: DistributionEntity) = distributionDao.insertDistribution(distribution)

    /**
     * Sends the distributions recorded on the device, which then leave it; returns the server's
     * readiness token for them, null when none was waiting.
     */
    suspend fun uploadDistributions(itemType: ItemType): String? {
        // Reads the batch once, and this same list is both sent and deleted. A distribution saved
        // while the request is in flight is therefore neither sent nor removed this time.
        val distributions = distributionDao.getAll()
        if (distributions.isEmpty()) return null
        // The delete runs in also, after distribute has returned. If the call throws, nothing is
        // deleted and the same rows go out on the next upload. Rows with a null id are skipped by
        // mapNotNull.
        return api.distribute(ItemTypeModel.valueOf(itemType.name), CFDistributableRequestsModel(distributions.map {
            CFItemsToDistributionModel(it.barcode, it.beneficiaryId, it.householdId, it.userId, it.date, it.distributionSiteId)
        })).readinessToken.also { distributionDao.deleteDistributions(distributions.mapNotNull { it.id }) }
    }
}
