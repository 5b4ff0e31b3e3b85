/*
 * Moves Guatemala beneficiary pages from the server into the local beneficiary table and reads
 * them back. fetchBeneficiaries returns one raw server page and stores nothing. saveBeneficiaries
 * turns page models into beneficiary rows with their household memberships, and
 * deleteBeneficiaries removes rows by id. The reads go only to the DAO, never to the server.
 */
package pl.velvenix.data.countries.gt

import app.distribution.model2.Beneficiary2
import app.distribution.model2.BeneficiaryWithCards
import app.distribution.model2.HouseholdMembershipEntity
import app.gt.service.GtDistributionApi
import org.joda.time.DateTime
import pl.velvenix.database.dao.BeneficiaryDao
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.gt.models.GTBeneficiariesResponseModel
import pl.velvenix.network.countries.gt.models.GTBeneficiaryModel

/**
 * Guatemala's beneficiaries: pages of the user's site from the server, kept in the local
 * beneficiary table with their household memberships.
 */
class GtBeneficiariesRepository(
    private val api: GtDistributionApi,
    private val beneficiaryDao: BeneficiaryDao,
) {
    suspend fun deleteAll() = beneficiaryDao.deleteAll()

    /**
     * Keeps only each stored beneficiary row and drops its household memberships.
     */
    suspend fun getBeneficiaries(): List<Beneficiary2> = beneficiaryDao.getAllBeneficiaries().map { it.beneficiary }

    /**
     * Loads every stored beneficiary and scans for the id, so each lookup costs a full table read.
     * The result is null when no row matches.
     */
    suspend fun getBeneficiary(id: String): Beneficiary2? = getBeneficiaries().find { it.id == id }

    /**
     * The page size is fixed at 1000. A null page is sent as an empty string, a null date as the
     * epoch so nothing is filtered out by date, and null tokens as an empty list.
     */
    suspend fun fetchBeneficiaries(
        itemType: ItemType,
        distributionSiteId: String,
        page: String?,
        fromDate: DateTime?,
        readinessTokens: List<String>?,
    ): GTBeneficiariesResponseModel = api.getBeneficiaries(ItemTypeModel.valueOf(itemType.name), distributionSiteId,
        page ?: "", 1000, fromDate ?: DateTime(0), readinessTokens.orEmpty())

    suspend fun saveBeneficiaries(beneficiaries: Collection<GTBeneficiaryModel>) =
        beneficiaryDao.insertBeneficiaries(beneficiaries.map {
            // Each model becomes one beneficiary with its memberships. A model without memberships
            // gets an empty list, not null.
            BeneficiaryWithCards(
                beneficiary = Beneficiary2(it.id, it.firstName, it.lastName, it.isMainBeneficiary, it.householdId,
                    it.householdName, it.realHouseholdId, it.idNumber, it.idType, it.distributedItemId),
                beneficiaryCards = it.householdMembership.orEmpty().map { membership ->
                    HouseholdMembershipEntity(membership.householdId, membership.householdName, membership.realHouseholdId)
                },
            )
        })

    /**
     * Ids are wrapped as BeneficiaryKey values, the form the DAO deletes by.
     */
    suspend fun deleteBeneficiaries(ids: Collection<String>) =
        beneficiaryDao.deleteBeneficiaries(ids.map { Beneficiary2.BeneficiaryKey(it) })
}
