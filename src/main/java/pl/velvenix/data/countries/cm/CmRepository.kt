/*
 * Keeps Cameroon's scope cards and beneficiaries on the device and records and uploads
 * distributions, serving several domain interfaces from the same three DAOs plus the session.
 * Items and beneficiaries come from CmDistributionApi in pages and are written through the box-tab
 * and beneficiary DAOs. The lookups read those tables back and filter in memory. Distributions are
 * stored whole with witnesses and document by saveDistribution, read by loadCards, sent by
 * uploadCardsOfType and deleted by uploadCards. uploadCards does not check the upload, so callers
 * run these in that order. Of the lookups, only fetchBeneficiariesByHousehold goes to the server,
 * taking item type, site and tokens from the session.
 */
package pl.velvenix.data.countries.cm

import app.cm.CMBeneficiary
import app.cm.CMBeneficiaryDocument
import app.cm.CMHouseholdMembership
import app.cm.CMItem
import app.cm.CMItemToDistribution
import app.cm.CMItemsResponse
import app.cm.CMWitness
import app.distribution.model2.Beneficiary2
import app.distribution.model2.BeneficiaryDocument2
import app.distribution.model2.BeneficiaryWithCards
import app.distribution.model2.DistributionEntity
import app.distribution.model2.HouseholdMembershipEntity
import app.distribution.model2.ItemEntity
import app.distribution.model2.WholeDistributionEntity
import app.distribution.model2.WitnessEntity
import cmdata.CMBeneficiaryRepository
import cmdata.CMCardRepository
import cmdistribution.CardDistributionRepository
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
import pl.velvenix.network.countries.cm.models.CMBeneficiariesResponseModel
import pl.velvenix.network.countries.cm.models.CMBeneficiaryModel
import pl.velvenix.network.countries.cm.models.CMDistributableRequestsModel
import pl.velvenix.network.countries.cm.models.CMItemsToDistributionModel
import pl.velvenix.network.countries.cm.models.CMWitnessModel
import pl.velvenix.wfppit.session.AuthSessionSource
import repository.ItemRepositoryBase

/**
 * Cameroon's scope cards, beneficiaries and distributions: pages of the user's site from the server
 * kept in the local item and beneficiary tables, the distributions recorded on the device (with
 * their witnesses and the collector's document) and their upload.
 */
class CmRepository(
    private val api: CmDistributionApi,
    private val boxTabDao: BoxTabDao,
    private val beneficiaryDao: BeneficiaryDao,
    private val distributionDao: DistributionDao,
    private val sessionReader: AuthSessionSource,
) : ItemRepositoryBase<CMItem>, CMCardRepository, CMBeneficiaryRepository, CardDistributionRepository {

    /**
     * Clears only the card table.
     */
    override suspend fun deleteAll() = boxTabDao.deleteAll()

    /**
     * Without a date every card is fetched (from the epoch).
     */
    override suspend fun fetchItems(
        itemType: ItemType,
        distributionSiteId: String,
        page: String?,
        size: Int,
        fromDate: DateTime?,
        readinessTokens: List<String>?,
    ): CMItemsResponse {
        // A missing page or token list goes out as an empty string or an empty list.
        val response = api.getItems(ItemTypeModel.valueOf(itemType.name), distributionSiteId, page ?: "", size,
            fromDate ?: DateTime(0), readinessTokens.orEmpty())
        return CMItemsResponse(
            items = ArrayList(response.items.map {
                // Box tab and phase are unwrapped with !!, so one card missing either fails the
                // whole page. Their names must exist in the domain enums, or valueOf throws.
                CMItem(it.id, BoxTab.valueOf(it.boxTab.valueOrNull()!!.name), it.barcode, it.scopecardNumber, it.boxNumber,
                    it.householdId, it.toOfficeId, it.toUnitId, it.lastActionDate, it.lastDistributionDate,
                    ItemPhase.valueOf(it.phase.valueOrNull()!!.name))
            }),
            nextPage = response.nextPage,
            timestamp = DateTime.parse(response.timestamp),
            toRemove = response.toRemove,
        )
    }

    /**
     * The two columns after the scope card number are left null for these cards. The caller's sub
     * type is stamped on all of them.
     */
    override suspend fun saveItems(items: Collection<CMItem>, subType: ItemSubType) =
        boxTabDao.insertItems(items.map {
            ItemEntity(it.id, BoxTabEntity.valueOf(it.boxTab.name), it.barcode, it.scopecardNumber, null, null,
                it.boxNumber, ItemSubTypeEntity.valueOf(subType.name), it.householdId, it.toOfficeId, it.toUnitId,
                it.lastActionDate, it.lastDistributionDate, ItemPhaseEntity.valueOf(it.phase.name))
        })

    /**
     * The tags of a page are the ids of the cards that left the site.
     */
    override suspend fun saveTags(tags: Collection<String>) = boxTabDao.deleteItems(tags.toList())

    /**
     * The household's card waiting for distribution first, else its card in any other tab.
     */
    override suspend fun getCardForDistribution(householdId: String): CMItem? = BoxTabEntity.entries.firstNotNullOfOrNull { tab ->
        boxTabDao.getItemsByBoxTab(tab, null).firstOrNull { it.householdId == householdId }
    }?.let {
        // Tabs are tried in BoxTabEntity declaration order, and the first tab holding a card of
        // this household wins. A null scope card number becomes an empty string. The household id
        // is taken from the argument, which the filter has already matched.
        CMItem(it.id, BoxTab.valueOf(it.boxTab.name), it.barcode, it.scopecardNumber.orEmpty(), it.boxNumber, householdId,
            it.toOfficeId, it.toUnitId, it.lastActionDate, it.lastDistributionDate, ItemPhase.valueOf(it.phase.name))
    }

    /**
     * Always requests pages of 1000; fetchBeneficiariesByHousehold calls this once per page.
     */
    suspend fun fetchBeneficiaries(
        itemType: ItemType,
        distributionSiteId: String,
        page: String?,
        fromDate: DateTime?,
        readinessTokens: List<String>?,
    ): CMBeneficiariesResponseModel = api.getBeneficiaries(ItemTypeModel.valueOf(itemType.name), distributionSiteId,
        page ?: "", 1000, fromDate ?: DateTime(0), readinessTokens.orEmpty())

    /**
     * Clears only beneficiaries; cards and recorded distributions stay.
     */
    suspend fun deleteAllBeneficiaries() = beneficiaryDao.deleteAll()

    /**
     * Each membership becomes a card row, and a null membership list stores none.
     */
    suspend fun saveBeneficiaries(beneficiaries: Collection<CMBeneficiaryModel>) =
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
     * Reads the whole table on every call. getBeneficiaryByIdNumber and
     * loadBeneficiariesByHousehold build on it, so each of them is also a full scan.
     */
    override suspend fun getAllBeneficiaries(): List<CMBeneficiary> = beneficiaryDao.getAllBeneficiaries().map {
        it.beneficiary.run {
            // Missing household names and real household IDs, on the beneficiary and on its
            // memberships, read back as empty strings.
            CMBeneficiary(id, firstName, lastName, isMainBeneficiary, householdId, householdName.orEmpty(), realHouseholdId.orEmpty(),
                idNumber, idType, it.beneficiaryCards.map { m -> CMHouseholdMembership(m.householdId, m.householdName.orEmpty(),
                    m.realHouseholdId.orEmpty()) })
        }
    }

    /**
     * The beneficiary with this id (the flows hand on beneficiaries by id) or, failing that, with
     * this ID document number.
     */
    override suspend fun getBeneficiaryByIdNumber(idNumber: String): CMBeneficiary? =
        getAllBeneficiaries().let { all -> all.find { it.id == idNumber } ?: all.find { it.idNumber == idNumber } }

    /**
     * A beneficiary matches if the household is its own or appears in any of its memberships. A
     * person listed in two households is returned for both.
     */
    override suspend fun loadBeneficiariesByHousehold(householdId: String): List<CMBeneficiary> =
        getAllBeneficiaries().filter { beneficiary -> beneficiary.householdId == householdId ||
            beneficiary.householdMembership.orEmpty().any { it.householdId == householdId } }

    /**
     * The household's beneficiaries as the server lists them for the user's site now.
     */
    override suspend fun fetchBeneficiariesByHousehold(householdId: String): List<CMBeneficiary> {
        // Collects matches across every page. It starts with a null page and follows nextPage
        // until the server returns null.
        val found = mutableListOf<CMBeneficiary>()
        var page: String? = null
        do {
            // Item type, site and tokens are read from the session for each page. The null
            // fromDate becomes the epoch in fetchBeneficiaries, so the walk covers all
            // beneficiaries, not only recent changes.
            val response = fetchBeneficiaries(sessionReader.getItemType(), sessionReader.getSiteId(), page, null,
                sessionReader.getReadinessTokens())
            // Filters on the device with the same own-or-membership rule as
            // loadBeneficiariesByHousehold. Nothing fetched here is written to the tables, and
            // names are passed on without defaulting to empty text.
            response.beneficiaries.filter { b -> b.householdId == householdId ||
                b.householdMembership.orEmpty().any { it.householdId == householdId } }.mapTo(found) {
                CMBeneficiary(it.id, it.firstName, it.lastName, it.isMainBeneficiary, it.householdId, it.householdName,
                    it.realHouseholdId, it.idNumber, it.idType,
                    it.householdMembership?.map { m -> CMHouseholdMembership(m.householdId, m.householdName, m.realHouseholdId) })
            }
            // The loop ends only when nextPage is null.
            page = response.nextPage
        } while (page != null)
        // Returns the matches in server order, page by page; with none, the list is empty.
        return found
    }

    /**
     * The ID added or edited in a flow becomes the beneficiary's ID on record.
     */
    suspend fun saveBeneficiaryDocument(beneficiaryId: String, idNumber: String, idType: String) {
        // Finds the row by full scan, and an unknown id changes nothing. Only the beneficiary row,
        // with the new number and type, is passed to insertBeneficiary.
        beneficiaryDao.getAllBeneficiaries().find { it.beneficiary.id == beneficiaryId }?.let {
            beneficiaryDao.insertBeneficiary(it.beneficiary.copy(idNumber = idNumber, idType = idType))
        }
    }

    /**
     * Returns the distribution as stored, with its new id.
     */
    suspend fun saveDistribution(item: CMItemToDistribution): CMItemToDistribution = item.copy(id = distributionDao.insertWholeDistribution(
        WholeDistributionEntity(
            DistributionEntity(null, item.barcode, item.beneficiaryId, item.householdId, item.date, item.userId, item.distributionSiteId),
            item.witnesses.map { WitnessEntity(it.idNumber, it.idType, it.firstName, it.lastName) },
            item.beneficiaryDocument?.let {
                // The document row gets null for its id and for its last field, and its operation
                // type maps by enum name.
                BeneficiaryDocument2(null, it.idNumber, it.idType, BeneficiaryDocumentOperationTypeEntity.valueOf(it.operationType.name), null)
            },
        )))

    /**
     * Destructures each stored distribution into row, witnesses and document. A null witness list
     * becomes empty, and a missing document stays null.
     */
    override suspend fun loadCards(): List<CMItemToDistribution> = distributionDao.getAllWhole().map { (distribution, witnesses, document) ->
        CMItemToDistribution(distribution.id, distribution.barcode, distribution.beneficiaryId, distribution.householdId,
            witnesses.orEmpty().map { CMWitness(it.idNumber, it.idType, it.firstName, it.lastName) }, distribution.userId,
            distribution.date, distribution.distributionSiteId,
            document?.let { CMBeneficiaryDocument(it.idNumber, it.idType, BeneficiaryDocumentOperationType.valueOf(it.operationType.name)) })
    }

    /**
     * Sends the distributions; returns the server's readiness token for them.
     */
    override suspend fun uploadCardsOfType(items: List<CMItemToDistribution>, itemType: ItemType): String? =
        api.distribute(ItemTypeModel.valueOf(itemType.name), CMDistributableRequestsModel(items.map {
            // The document's number and type travel on each distribution, and its operation type
            // is not sent.
            CMItemsToDistributionModel(it.barcode, it.beneficiaryId, it.householdId,
                it.witnesses.map { w -> CMWitnessModel(w.idNumber, w.idType, w.firstName, w.lastName) },
                it.userId, it.date, it.distributionSiteId, it.beneficiaryDocument?.idNumber, it.beneficiaryDocument?.idType)
        })).readinessToken

    /**
     * The distributions the server took leave the device.
     */
    override suspend fun uploadCards(items: List<CMItemToDistribution>) =
        distributionDao.deleteDistributions(items.mapNotNull { it.id })
}
