/*
 * Joins the Republic of Congo service with three DAOs. Item and beneficiary pages are fetched from
 * the server and cached locally. Distributions recorded on the device are stored with their
 * witnesses and beneficiary document, read back for verification and uploaded. Through
 * DistributionItemRepository the upload is split into steps the caller orders:
 * loadVerificationItems reads the stored distributions, filterItems sends them and returns the
 * readiness token, and syncPendingItems deletes them. The Result-returning methods catch failures
 * with runCatching, while the fetch and upload methods let network errors propagate to the caller.
 */
package pl.velvenix.data.countries.cg

import app.distribution.model2.Beneficiary2
import app.distribution.model2.BeneficiaryDocument2
import app.distribution.model2.BeneficiaryWithCards
import app.distribution.model2.DistributionEntity
import app.distribution.model2.HouseholdMembershipEntity
import app.distribution.model2.ItemEntity
import app.distribution.model2.WholeDistributionEntity
import app.distribution.model2.WitnessEntity
import app.distribution.model3.CGBeneficiary
import app.distribution.model3.CGBeneficiaryDocument
import app.distribution.model3.CGHouseholdMembership
import app.distribution.model3.CGItem
import app.distribution.model3.CGItemToDistribution
import app.distribution.model3.CGItemsResponse
import app.distribution.model3.CGWitness
import distribution.repository.DistributionItemRepository
import org.joda.time.DateTime
import pl.velvenix.database.dao.BeneficiaryDao
import pl.velvenix.database.dao.BoxTabDao
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.database.types.BeneficiaryDocumentOperationTypeEntity
import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.database.types.ItemPhaseEntity
import pl.velvenix.database.types.ItemSubTypeEntity
import pl.velvenix.domain.common.types.BeneficiaryDocumentOperationType
import pl.velvenix.domain.common.types.BoxTab
import pl.velvenix.domain.common.types.ItemPhase
import pl.velvenix.domain.common.types.ItemSubType
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.cg.models.CGBeneficiariesResponseModel
import pl.velvenix.network.countries.cg.models.CGBeneficiaryModel
import pl.velvenix.network.countries.cg.models.CGDistributableRequestsModel
import pl.velvenix.network.countries.cg.models.CGItemsToDistributionModel
import pl.velvenix.network.countries.cg.models.CGWitnessModel
import repository.ItemRepositoryBase
import app.distribution.model3.HttpDistributionResult
import valrirel.ValriRelService

/**
 * The Republic of Congo's items, beneficiaries and distributions: pages of the user's site from the
 * server kept in the local item and beneficiary tables, the distributions recorded on the device
 * (with their witnesses and the collector's document) and their upload.
 */
class CgRepository(
    private val api: ValriRelService,
    private val boxTabDao: BoxTabDao,
    private val beneficiaryDao: BeneficiaryDao,
    private val distributionDao: DistributionDao,
) : ItemRepositoryBase<CGItem>, DistributionItemRepository {

    /**
     * Clears only the item table; beneficiaries and distributions stay.
     */
    override suspend fun deleteAll() = boxTabDao.deleteAll()

    override suspend fun fetchItems(
        itemType: ItemType,
        distributionSiteId: String,
        page: String?,
        size: Int,
        fromDate: DateTime?,
        readinessTokens: List<String>?,
    ): CGItemsResponse {
        // A missing page, date or token list is sent as an empty string, the epoch or an empty
        // list. A first call without a date therefore asks for every item of the site.
        val response = api.getItems(ItemTypeModel.valueOf(itemType.name), distributionSiteId, page ?: "", size,
            fromDate ?: DateTime(0), readinessTokens.orEmpty())
        // Converts straight to the domain CGItem, phone number included. Box tab and phase are
        // unwrapped with !!, so one item missing either fails the whole page. A name unknown to
        // the domain enum throws in valueOf.
        return CGItemsResponse(
            items = ArrayList(response.items.map {
                CGItem(it.id, BoxTab.valueOf(it.boxTab.valueOrNull()!!.name), it.barcode, it.scopecardNumber, it.phoneNumber,
                    it.boxNumber, it.householdId, it.toOfficeId, it.toUnitId, it.lastActionDate, it.lastDistributionDate,
                    ItemPhase.valueOf(it.phase.valueOrNull()!!.name))
            }),
            nextPage = response.nextPage,
            timestamp = DateTime.parse(response.timestamp),
            toRemove = response.toRemove,
        )
    }

    /**
     * Stores the phone number in the column after the scope card number and leaves the next one
     * null. Every item in the batch is stamped with the caller's sub type.
     */
    override suspend fun saveItems(items: Collection<CGItem>, subType: ItemSubType) =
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
     * The item of this barcode (or scope card number) on the device, if any.
     */
    suspend fun getItem(code: String): CGItem? = boxTabDao.getItemBy(code, code)?.let(::item)

    /**
     * The item the household is to get (the site's items carry the household they are kept for).
     */
    suspend fun getHouseholdItem(householdId: String): CGItem? = BoxTabEntity.entries
        .flatMap { boxTabDao.getItemsByBoxTab(it, null) }.firstOrNull { it.householdId == householdId }?.let(::item)

    /**
     * Whether the server has the PIN of this barcode handed out, and when.
     */
    suspend fun getPinDistributionStatus(barcode: String) =
        api.getPinDistributionStatus(barcode).let { HttpDistributionResult.HttpOk(it.distributed, it.distributionDate) }

    /**
     * Shared entity-to-domain conversion for getItem and getHouseholdItem. Box tab and phase map
     * by enum name, so entity and domain enums must keep matching constants.
     */
    private fun item(it: ItemEntity) =
        CGItem(it.id, BoxTab.valueOf(it.boxTab.name), it.barcode, it.scopecardNumber, it.phoneNumber, it.boxNumber,
            it.householdId, it.toOfficeId, it.toUnitId, it.lastActionDate, it.lastDistributionDate, ItemPhase.valueOf(it.phase.name))

    /**
     * Requests pages of 1000, with the same defaults as fetchItems for a missing page, date and
     * tokens.
     */
    suspend fun fetchBeneficiaries(
        itemType: ItemType,
        distributionSiteId: String,
        page: String?,
        fromDate: DateTime?,
        readinessTokens: List<String>?,
    ): CGBeneficiariesResponseModel = api.getBeneficiaries(ItemTypeModel.valueOf(itemType.name), distributionSiteId,
        page ?: "", 1000, fromDate ?: DateTime(0), readinessTokens.orEmpty())

    /**
     * Clears only beneficiaries and their cards as the DAO handles them; items and distributions
     * stay.
     */
    suspend fun deleteAllBeneficiaries() = beneficiaryDao.deleteAll()

    /**
     * Each membership becomes a card row, and a null membership list stores none.
     */
    suspend fun saveBeneficiaries(beneficiaries: Collection<CGBeneficiaryModel>) =
        beneficiaryDao.insertBeneficiaries(beneficiaries.map {
            BeneficiaryWithCards(
                beneficiary = Beneficiary2(it.id, it.firstName, it.lastName, it.isMainBeneficiary, it.householdId,
                    it.householdName, it.realHouseholdId, it.idNumber, it.idType, it.distributedItemId),
                beneficiaryCards = it.householdMembership.orEmpty().map { membership ->
                    HouseholdMembershipEntity(membership.householdId, membership.householdName, membership.realHouseholdId)
                },
            )
        })

    /**
     * Deletes by key object built from each id.
     */
    suspend fun deleteBeneficiaries(ids: Collection<String>) =
        beneficiaryDao.deleteBeneficiaries(ids.map { Beneficiary2.BeneficiaryKey(it) })

    /**
     * Reads the whole table, each beneficiary with all its stored membership cards.
     */
    suspend fun getBeneficiaries(): List<CGBeneficiary> = beneficiaryDao.getAllBeneficiaries().map { beneficiary(it) }

    /**
     * The beneficiaries of the household whose ID (its real household ID, as printed on its card) this is.
     */
    suspend fun getHouseholdBeneficiaries(realHouseholdId: String): List<CGBeneficiary> =
        beneficiaryDao.getHouseholdWithBeneficiaries(realHouseholdId)?.let { household ->
            household.beneficiaries.map { beneficiary(BeneficiaryWithCards(it, listOf(household.householdMembership))) }
        }.orEmpty()

    /**
     * A null household name or real household ID, on the beneficiary and on each membership, reads
     * back as an empty string rather than null.
     */
    private fun beneficiary(it: BeneficiaryWithCards) = it.beneficiary.let { b ->
        CGBeneficiary(id = b.id, firstName = b.firstName, lastName = b.lastName, isMainBeneficiary = b.isMainBeneficiary,
            householdId = b.householdId, householdName = b.householdName.orEmpty(), realHouseholdId = b.realHouseholdId.orEmpty(),
            idNumber = b.idNumber, idType = b.idType, distributedItemId = b.distributedItemId,
            householdMembership = it.beneficiaryCards.map { m ->
                CGHouseholdMembership(m.householdId, m.householdName.orEmpty(), m.realHouseholdId.orEmpty())
            })
    }

    /**
     * Maps each stored distribution, with its witnesses and optional document, to the upload
     * model. A null witness list becomes empty. A DAO or enum-name failure comes back as a failed
     * Result rather than an exception.
     */
    override suspend fun loadVerificationItems(): Result<List<CGItemToDistribution>> = runCatching {
        distributionDao.getAllWhole().map { whole ->
            whole.distribution.run {
                // Arguments are positional: the witness list sits between the household id and the
                // user id, and the document comes last, null when none was recorded.
                CGItemToDistribution(id, barcode, beneficiaryId, householdId,
                    whole.witnesses.orEmpty().map { CGWitness(it.idNumber, it.idType, it.firstName, it.lastName) },
                    userId, date, distributionSiteId,
                    whole.beneficiaryDocument?.let {
                        // Operation type maps by enum name between the entity and domain types.
                        CGBeneficiaryDocument(it.idNumber, it.idType, BeneficiaryDocumentOperationType.valueOf(it.operationType.name))
                    })
            }
        }
    }

    /**
     * Drops the uploaded distributions from the device.
     */
    override suspend fun syncPendingItems(items: List<CGItemToDistribution>): Result<Boolean> = runCatching {
        // Rows without an id are skipped. The deletion does not look at the upload, so calling it
        // before filterItems has succeeded would drop distributions the server never received.
        distributionDao.deleteDistributions(items.mapNotNull { it.id })
        true
    }

    /**
     * Uploads the distributions; returns the server's readiness token for them.
     */
    override suspend fun filterItems(items: List<CGItemToDistribution>, itemType: ItemType): String? =
        api.distribute(ItemTypeModel.valueOf(itemType.name), CGDistributableRequestsModel(items.map {
            // Only the document's number and type are sent; its operation type stays on the
            // device.
            CGItemsToDistributionModel(it.barcode, it.beneficiaryId, it.householdId,
                it.witnesses.map { w -> CGWitnessModel(w.idNumber, w.idType, w.firstName, w.lastName) },
                it.userId, it.date, it.distributionSiteId, it.beneficiaryDocument?.idNumber, it.beneficiaryDocument?.idType)
        })).readinessToken

    /**
     * Reads every stored distribution and picks the first whose barcode equals the code. A read
     * failure passes through as a failure, and no match is a success holding null.
     */
    override suspend fun findItemByCode(code: String): Result<CGItemToDistribution?> =
        loadVerificationItems().map { items -> items.find { it.barcode == code } }

    /**
     * Keeps only success or failure; the copy carrying the new id is discarded.
     */
    override suspend fun saveLocationFlowData(item: CGItemToDistribution): Result<Unit> = runCatching {
        saveDistribution(item)
        Unit
    }

    /**
     * Keeps the distribution on the device; returns it with the id it is stored under.
     */
    suspend fun saveDistribution(item: CGItemToDistribution): CGItemToDistribution = item.copy(id = distributionDao.insertWholeDistribution(WholeDistributionEntity(
            DistributionEntity(null, item.barcode, item.beneficiaryId, item.householdId, item.date, item.userId, item.distributionSiteId),
            item.witnesses.map { WitnessEntity(it.idNumber, it.idType, it.firstName, it.lastName) },
            item.beneficiaryDocument?.let {
                // The document row gets null for its id and for its last field, and its operation
                // type maps by enum name.
                BeneficiaryDocument2(null, it.idNumber, it.idType, BeneficiaryDocumentOperationTypeEntity.valueOf(it.operationType.name), null)
            })))
}
