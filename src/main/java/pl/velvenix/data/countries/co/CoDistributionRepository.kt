package pl.velvenix.data.countries.co

import app.items.model.COBeneficiary
import app.items.model.COHouseholdMembership
import app.items.model.COItem
import app.items.model.COItemToDistribution
import app.providers.co.CoDistributionApi
import corepository.CoUseCaseInput
import pl.velvenix.database.dao.DistributionDao
import pl.velvenix.domain.common.types.BoxTab
import pl.velvenix.domain.common.types.ItemPhase
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.co.models.CODistributableRequestsModel
import pl.velvenix.network.countries.co.models.COItemsToDistributionModel
import org.joda.time.DateTime

/**
 * Colombia's card distributions recorded on the device, and their upload. The distribution table
 * keeps no beneficiary document, so the stored ones come back without it.
 */
class CoDistributionRepository(
    private val api: CoDistributionApi,
    private val distributionDao: DistributionDao,
) : CoUseCaseInput {

    override suspend fun getDistributedCards(): List<COItemToDistribution> = distributionDao.getAll().map {
        COItemToDistribution(it.id, it.barcode, it.beneficiaryId, it.householdId, it.userId, it.date, it.distributionSiteId, null)
    }

    /**
     * Returns the server's readiness token for the upload.
     */
    override suspend fun sendDistributedCards(items: List<COItemToDistribution>, itemType: ItemType): String? =
        api.distribute(ItemTypeModel.valueOf(itemType.name), CODistributableRequestsModel(items.map {
            COItemsToDistributionModel(it.barcode, it.householdId, it.userId, it.date, it.distributionSiteId)
        })).readinessToken

    override suspend fun deleteDistributedCards(items: List<COItemToDistribution>) =
        distributionDao.deleteDistributions(items.mapNotNull { it.id })

    /**
     * The site's beneficiaries who hold this personal ID, read page by page from the server (the
     * app keeps no Colombia beneficiaries on the device).
     */
    suspend fun findBeneficiaries(itemType: ItemType, distributionSiteId: String, idNumber: String): List<COBeneficiary> {
        val found = mutableListOf<COBeneficiary>()
        var page: String? = null
        do {
            val response = api.getBeneficiaries(ItemTypeModel.valueOf(itemType.name), distributionSiteId, page ?: "", 1000,
                DateTime(0), listOf())
            response.beneficiaries.filter { it.idNumber.equals(idNumber, ignoreCase = true) }.mapTo(found) {
                COBeneficiary(it.id, it.firstName, it.lastName, it.isMainBeneficiary, it.householdId, it.householdName.orEmpty(),
                    it.realHouseholdId, it.idNumber, it.idType, it.distributedItemId,
                    it.householdMembership?.mapTo(ArrayList()) { m -> COHouseholdMembership(m.householdId, m.householdName.orEmpty(), m.realHouseholdId) })
            }
            page = response.nextPage
        } while (page != null)
        return found
    }

    /**
     * The site's card with this barcode, read page by page from the server; null when the site has none.
     */
    suspend fun findCard(itemType: ItemType, distributionSiteId: String, barcode: String): COItem? {
        var page: String? = null
        do {
            val response = api.getItems(ItemTypeModel.valueOf(itemType.name), distributionSiteId, page ?: "", 1000,
                DateTime(0), listOf())
            response.items.firstOrNull { it.barcode.equals(barcode, ignoreCase = true) }?.let {
                return COItem(it.id, BoxTab.valueOf(it.boxTab.valueOrNull()!!.name), it.barcode, it.scopecardNumber, it.phoneNumber,
                    it.boxNumber, it.householdId, it.toOfficeId, it.toUnitId, it.lastActionDate, it.lastDistributionDate,
                    ItemPhase.valueOf(it.phase.valueOrNull()!!.name))
            }
            page = response.nextPage
        } while (page != null)
        return null
    }
}
