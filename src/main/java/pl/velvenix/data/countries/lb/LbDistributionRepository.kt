/*
 * Implements the shared item-repository contract for Lebanon's scope cards and also keeps the
 * distributions made on the device. Card pages go from fetchItems through saveItems and saveTags
 * into the item table, where getHouseholdCard reads them back. saveDistribution writes a
 * distribution as a row with its witnesses and an optional collector's document. getDistributions
 * and isDistributedOnDevice read those rows, and sendDistributions removes them once the upload
 * call has returned.
 */
package pl.velvenix.data.countries.lb

import app.distribution.model2.BeneficiaryDocument2
import app.distribution.model2.DistributionEntity
import app.distribution.model2.ItemEntity
import app.distribution.model2.WholeDistributionEntity
import app.distribution.model2.WitnessEntity
import distribution.api.LbDistributionApi
import distribution3.LBBeneficiaryDocument
import distribution3.LBItem
import distribution3.LBItemToDistribution
import distribution3.LBItemsResponse
import distribution3.LBWitness
import org.joda.time.DateTime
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
import pl.velvenix.network.countries.lb.models.LBBeneficiaryDataModel
import pl.velvenix.network.countries.lb.models.LBDistributableRequestsModel
import pl.velvenix.network.countries.lb.models.LBItemsToDistributionModel
import pl.velvenix.network.countries.lb.models.LBWitnessModel
import repository.ItemRepositoryBase

/**
 * Lebanon's scope cards and their distributions: the site's cards from the server, kept in the local
 * item table, and the distributions recorded on the device (with their witnesses and the collector's
 * document) until they are uploaded.
 */
class LbDistributionRepository(
    private val api: LbDistributionApi,
    private val distributionDao: DistributionDao,
    private val boxTabDao: BoxTabDao,
) : ItemRepositoryBase<LBItem> {

    /**
     * Goes through the item DAO only; the distribution DAO is not touched.
     */
    override suspend fun deleteAll() = boxTabDao.deleteAll()

    override suspend fun fetchItems(
        itemType: ItemType,
        distributionSiteId: String,
        page: String?,
        size: Int,
        fromDate: DateTime?,
        readinessTokens: List<String>?,
    ): LBItemsResponse {
        // A null page is sent as an empty string, a null date as the epoch, and null tokens as an
        // empty list. A null response yields an empty page with no next page, so paging stops,
        // plus the current time as the timestamp and nothing to remove.
        val response = api.getItems(ItemTypeModel.valueOf(itemType.name), distributionSiteId, page ?: "", size,
            fromDate ?: DateTime(0), readinessTokens.orEmpty())
            ?: return LBItemsResponse(arrayListOf(), null, DateTime(), emptyList())
        return LBItemsResponse(
            items = ArrayList(response.items.map {
                // Box tab and phase must be present and named as in the domain enums, or
                // valueOrNull()!! or valueOf throws.
                LBItem(it.id, BoxTab.valueOf(it.boxTab.valueOrNull()!!.name), it.barcode, it.scopecardNumber, it.phoneNumber,
                    it.boxNumber, it.householdId, it.toOfficeId, it.toUnitId, it.lastActionDate, it.lastDistributionDate,
                    ItemPhase.valueOf(it.phase.valueOrNull()!!.name))
            }),
            nextPage = response.nextPage,
            timestamp = DateTime.parse(response.timestamp),
            toRemove = response.toRemove,
        )
    }

    override suspend fun saveItems(items: Collection<LBItem>, subType: ItemSubType) =
        boxTabDao.insertItems(items.map {
            // Lebanon cards have no case number, so that column is null. Every row gets the
            // caller's sub type.
            ItemEntity(it.id, BoxTabEntity.valueOf(it.boxTab.name), it.barcode, it.scopecardNumber, it.phoneNumber, null,
                it.boxNumber, ItemSubTypeEntity.valueOf(subType.name), it.householdId, it.toOfficeId, it.toUnitId,
                it.lastActionDate, it.lastDistributionDate, ItemPhaseEntity.valueOf(it.phase.name))
        })

    /**
     * The tags of a page are the ids of the items that left the site.
     */
    override suspend fun saveTags(tags: Collection<String>) = boxTabDao.deleteItems(tags.toList())

    /**
     * The card assigned to the household, waiting for distribution or handed out.
     */
    suspend fun getHouseholdCard(householdId: String): LBItem? =
        (boxTabDao.getItemsByBoxTab(BoxTabEntity.FOR_DISTRIBUTION, null) + boxTabDao.getItemsByBoxTab(BoxTabEntity.DISTRIBUTED, null))
            .firstOrNull { it.householdId == householdId }
            ?.let {
                // Cards waiting for distribution are listed before handed-out ones, so a household
                // with one of each gets the waiting card. The stored row is mapped back to domain
                // enums by name.
                LBItem(it.id, BoxTab.valueOf(it.boxTab.name), it.barcode, it.scopecardNumber, it.phoneNumber, it.boxNumber,
                    it.householdId, it.toOfficeId, it.toUnitId, it.lastActionDate, it.lastDistributionDate,
                    ItemPhase.valueOf(it.phase.name))
            }

    /**
     * Reads every stored distribution and compares barcodes exactly, case included. The result is
     * true only while a matching row remains, and sendDistributions deletes those rows.
     */
    suspend fun isDistributedOnDevice(barcode: String): Boolean = distributionDao.getAll().any { it.barcode == barcode }

    /**
     * The distribution row and the document are built with a null id. A distribution without a
     * collector document stores none, and the witnesses are stored with it in one DAO call.
     */
    suspend fun saveDistribution(item: LBItemToDistribution) =
        distributionDao.insertWholeDistribution(WholeDistributionEntity(
            DistributionEntity(null, item.barcode, item.beneficiaryId, item.householdId, item.date, item.userId, item.distributionSiteId),
            item.witnesses.map { WitnessEntity(it.idNumber, it.idType, it.firstName, it.lastName) },
            item.beneficiaryDocument?.let {
                // The operation type is matched by name between the domain and entity enums, so
                // valueOf throws on a name missing from the entity enum.
                BeneficiaryDocument2(null, it.idNumber, it.idType, BeneficiaryDocumentOperationTypeEntity.valueOf(it.operationType.name), null)
            }))

    /**
     * Each distribution is rebuilt with its database id, which sendDistributions later deletes by.
     * A missing witness list becomes an empty one.
     */
    suspend fun getDistributions(): List<LBItemToDistribution> = distributionDao.getAllWhole().map { whole ->
        whole.distribution.run {
            LBItemToDistribution(id, barcode, beneficiaryId, householdId,
                whole.witnesses.orEmpty().map { LBWitness(it.idNumber, it.idType, it.firstName, it.lastName) },
                userId, date, distributionSiteId,
                whole.beneficiaryDocument?.let {
                    // The stored operation type is mapped back to the domain enum by name.
                    LBBeneficiaryDocument(it.idNumber, it.idType, BeneficiaryDocumentOperationType.valueOf(it.operationType.name))
                })
        }
    }

    /**
     * Uploads the distributions and drops them from the device; returns the server's readiness token.
     */
    suspend fun sendDistributions(items: List<LBItemToDistribution>, itemType: ItemType): String? {
        // If postDistribution throws, the deletion below never runs and the distributions stay
        // stored.
        val token = api.postDistribution(ItemTypeModel.valueOf(itemType.name), LBDistributableRequestsModel(items.map {
            // When a collector's document is present, its ID number and type are sent beside the
            // beneficiary id; otherwise both are null.
            LBItemsToDistributionModel(it.barcode, LBBeneficiaryDataModel(it.beneficiaryId, it.beneficiaryDocument?.idNumber, it.beneficiaryDocument?.idType), it.householdId,
                it.witnesses.map { w -> LBWitnessModel(w.idNumber, w.idType, w.firstName, w.lastName) },
                it.userId, it.date, it.distributionSiteId)
        })).readinessToken
        // Items whose id is null are skipped by mapNotNull and are not deleted.
        distributionDao.deleteDistributions(items.mapNotNull { it.id })
        return token
    }
}
