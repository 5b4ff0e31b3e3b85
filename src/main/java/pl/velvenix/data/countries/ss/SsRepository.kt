/*
 * Mirrors a site's cards and beneficiaries from the server into local tables, and uploads the
 * distributions recorded on the device. Item sync follows the ItemRepositoryBase steps: fetchItems
 * gets one page, then saveItems writes its items to the item table and saveTags deletes the ids
 * the page says to remove. Beneficiaries take the same fetch-then-save path through the
 * beneficiary table. performIndividualValidation reads both tables, finding the beneficiary by id
 * and then the household's card. uploadDistributions sends every stored distribution and deletes
 * those rows only after the server answers.
 */
package pl.velvenix.data.countries.ss

import app.api.ss.SsDistributionApi
import app.distribution.model2.Beneficiary2
import app.distribution.model2.BeneficiaryWithCards
import app.distribution.model2.DistributionEntity
import app.distribution.model2.ItemEntity
import app.listing.DatedCollection
import org.joda.time.DateTime
import pl.velvenix.database.dao.BeneficiaryDao
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.database.types.ItemPhaseEntity
import pl.velvenix.database.types.ItemSubTypeEntity
import pl.velvenix.domain.common.types.ItemSubType
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.domain.countries.ss.usecase.IndividualValidation
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.ss.models.SSBeneficiariesResponseModel
import pl.velvenix.network.countries.ss.models.SSBeneficiaryModel
import pl.velvenix.network.countries.ss.models.SSDistributableRequestsModel
import pl.velvenix.network.countries.ss.models.SSItemModel
import pl.velvenix.network.countries.ss.models.SSItemsToDistributionModel
import repository.ItemRepositoryBase

/**
 * South Sudan's scope cards, beneficiaries and distributions: pages of the user's
 * site from the server kept in the local item and beneficiary tables, the distributions recorded on
 * the device and their upload.
 */
class SsRepository(
    private val api: SsDistributionApi,
    private val boxTabDao: BoxTabDao,
    private val beneficiaryDao: BeneficiaryDao,
    private val distributionDao: DistributionDao,
) : ItemRepositoryBase<SSItemModel> {

    override suspend fun deleteAll() = boxTabDao.deleteAll()

    override suspend fun fetchItems(
        itemType: ItemType,
        distributionSiteId: String,
        page: String?,
        size: Int,
        fromDate: DateTime?,
        readinessTokens: List<String>?,
    ): DatedCollection<SSItemModel> {
        // Nulls are replaced before the call: no page becomes an empty string, no date becomes the
        // epoch, and no tokens become an empty list. ItemTypeModel.valueOf needs a constant with
        // the same name as the domain ItemType, and throws IllegalArgumentException otherwise.
        val response = api.fetchItems(ItemTypeModel.valueOf(itemType.name), distributionSiteId, page ?: "", size,
            fromDate ?: DateTime(0), readinessTokens.orEmpty())
        return object : DatedCollection<SSItemModel> {
            // Joda parses the server's timestamp here, so a malformed value throws before any item
            // is returned.
            override val date: DateTime = DateTime.parse(response.timestamp)
            // The title slot carries the server's next-page cursor unchanged.
            override val title: String? = response.nextPage
            // The tags slot carries the ids the server lists for removal, and saveTags deletes
            // them.
            override val tags: List<String> = response.toRemove
            override val items: List<SSItemModel> = response.items
        }
    }

    override suspend fun saveItems(items: Collection<SSItemModel>, subType: ItemSubType) =
        boxTabDao.insertItems(items.map {
            // Both `!!` calls throw NullPointerException when a card has no box tab or phase.
            // Enums are mapped by constant name, so a name missing from the entity enum throws.
            // The two null arguments leave those columns empty for South Sudan cards. The caller's
            // subType is stamped on every item in the batch.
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
    suspend fun getHouseholdCard(householdId: String): ItemEntity? =
        listOf(BoxTabEntity.FOR_DISTRIBUTION, BoxTabEntity.DISTRIBUTED).firstNotNullOfOrNull { tab ->
            boxTabDao.getItemsByBoxTab(tab, null).firstOrNull { it.householdId == householdId }
        }

    /**
     * The page size is fixed at 1000, unlike fetchItems, which takes it from the caller. The
     * defaults for page, date and tokens match fetchItems.
     */
    suspend fun fetchBeneficiaries(
        itemType: ItemType,
        distributionSiteId: String,
        page: String?,
        fromDate: DateTime?,
        readinessTokens: List<String>?,
    ): SSBeneficiariesResponseModel = api.fetchBeneficiaries(ItemTypeModel.valueOf(itemType.name), distributionSiteId,
        page ?: "", 1000, fromDate ?: DateTime(0), readinessTokens.orEmpty())

    suspend fun deleteAllBeneficiaries() = beneficiaryDao.deleteAll()

    suspend fun saveBeneficiaries(beneficiaries: Collection<SSBeneficiaryModel>) =
        beneficiaryDao.insertBeneficiaries(beneficiaries.map {
            // South Sudan beneficiaries are stored with no cards attached.
            BeneficiaryWithCards(
                beneficiary = Beneficiary2(it.id, it.firstName, it.lastName, it.isMainBeneficiary, it.householdId,
                    it.householdName, it.realHouseholdId, it.idNumber, it.idType, it.distributedItemId),
                beneficiaryCards = emptyList(),
            )
        })

    suspend fun deleteBeneficiaries(ids: Collection<String>) =
        beneficiaryDao.deleteBeneficiaries(ids.map { Beneficiary2.BeneficiaryKey(it) })

    /**
     * Loads every stored beneficiary, dropping their cards; the callers below filter this list in
     * memory.
     */
    suspend fun getAllBeneficiaries(): List<Beneficiary2> = beneficiaryDao.getAllBeneficiaries().map { it.beneficiary }

    /**
     * The beneficiary of this id, when exactly one is on the device, with their household's card
     * waiting for distribution.
     */
    suspend fun performIndividualValidation(uniqueId: String): IndividualValidation.Result {
        // Ids are compared exactly, and every row is scanned.
        val found = getAllBeneficiaries().filter { it.id == uniqueId }
        // When two rows share the id, the result is ManyFound before any card is looked up.
        if (found.size > 1) return IndividualValidation.Result.ManyFound
        // With no match, card stays null. With one match, the household's FOR_DISTRIBUTION card is
        // preferred over its DISTRIBUTED one.
        val card = found.firstOrNull()?.let { getHouseholdCard(it.householdId) }
        // Example: a single match whose household only has a DISTRIBUTED card gives NotFound. The
        // same household with a FOR_DISTRIBUTION card gives Found with that card's barcode.
        return if (card == null || card.boxTab != BoxTabEntity.FOR_DISTRIBUTION) IndividualValidation.Result.NotFound
        else IndividualValidation.Result.Found(card.barcode)
    }

    suspend fun saveDistribution(distribution: DistributionEntity) = distributionDao.insertDistribution(distribution)

    /**
     * Sends the distributions recorded on the device, which then leave it; returns the server's
     * readiness token for them, null when none was waiting.
     */
    suspend fun uploadDistributions(itemType: ItemType): String? {
        // The rows are read once. Only these rows are deleted later, so a distribution saved while
        // the upload is in flight stays for the next upload.
        val distributions = distributionDao.getAll()
        // An empty table makes no network call.
        if (distributions.isEmpty()) return null
        // If the API call throws, the `also` block never runs, so every row stays stored for a
        // retry.
        return api.distribute(ItemTypeModel.valueOf(itemType.name), SSDistributableRequestsModel(distributions.map {
            // Rows without an id are skipped by mapNotNull when deleting.
            SSItemsToDistributionModel(it.barcode, it.beneficiaryId, it.householdId, it.userId, it.date, it.distributionSiteId)
        })).readinessToken.also { distributionDao.deleteDistributions(distributions.mapNotNull { it.id }) }
    }
}
