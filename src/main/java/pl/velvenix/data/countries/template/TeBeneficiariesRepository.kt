/*
 * Keeps the template countries' beneficiaries in the local beneficiary table. fetchBeneficiaries
 * gets one server page. saveBeneficiaries stores its people with their household memberships in
 * the row's card slot, and deleteBeneficiaries removes rows by id. All reads go through
 * getBeneficiaries, which loads every row and maps it with toTEBeneficiary; getBeneficiary
 * searches that list, and updateBeneficiary rewrites a single beneficiary row.
 */
package pl.velvenix.data.countries.template

import app.distribution.model2.Beneficiary2
import app.distribution.model2.BeneficiaryWithCards
import app.distribution.model2.HouseholdMembershipEntity
import app.te.service.TeVerificationApi
import dalvalin.TEBeneficiary
import dalvalin.TEHouseholdMembership
import org.joda.time.DateTime
import pl.velvenix.database.dao.BeneficiaryDao
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.template.models.TEBeneficiariesResponseModel
import pl.velvenix.network.countries.template.models.TEBeneficiaryModel
import repositories.BeneficiariesRepository

/**
 * The template countries' beneficiaries: pages of the user's site from the server, kept in the local
 * beneficiary table with their household memberships.
 */
class TeBeneficiariesRepository(
    private val api: TeVerificationApi,
    private val beneficiaryDao: BeneficiaryDao,
) : BeneficiariesRepository {

    suspend fun deleteAll() = beneficiaryDao.deleteAll()

    /**
     * Reads the whole table on each call, so every lookup here costs a full scan.
     */
    suspend fun getBeneficiaries(): List<TEBeneficiary> = beneficiaryDao.getAllBeneficiaries().map { it.toTEBeneficiary() }

    /**
     * Returns the first beneficiary with an exactly equal id, or null when none matches.
     */
    override suspend fun getBeneficiary(id: String): TEBeneficiary? = getBeneficiaries().find { it.id == id }

    override suspend fun updateBeneficiary(beneficiary: TEBeneficiary) = with(beneficiary) {
        // Only the beneficiary row is passed to the DAO; no memberships go with it.
        beneficiaryDao.insertBeneficiary(Beneficiary2(id, firstName, lastName, isMainBeneficiary, householdId, householdName,
            realHouseholdId, idNumber, idType, distributedItemId))
    }

    /**
     * The page size is fixed at 1000. No page becomes an empty string, no date the epoch, and no
     * tokens an empty list.
     */
    suspend fun fetchBeneficiaries(
        itemType: ItemType,
        distributionSiteId: String,
        page: String?,
        fromDate: DateTime?,
        readinessTokens: List<String>?,
    ): TEBeneficiariesResponseModel = api.getBeneficiaries(ItemTypeModel.valueOf(itemType.name), distributionSiteId,
        page ?: "", 1000, fromDate ?: DateTime(0), readinessTokens.orEmpty())

    suspend fun saveBeneficiaries(beneficiaries: Collection<TEBeneficiaryModel>) =
        beneficiaryDao.insertBeneficiaries(beneficiaries.map {
            // A missing membership list is stored as no memberships.
            BeneficiaryWithCards(
                beneficiary = Beneficiary2(it.id, it.firstName, it.lastName, it.isMainBeneficiary, it.householdId,
                    it.householdName, it.realHouseholdId, it.idNumber, it.idType, it.distributedItemId),
                beneficiaryCards = it.householdMembership.orEmpty().map { membership ->
                    HouseholdMembershipEntity(membership.householdId, membership.householdName, membership.realHouseholdId)
                },
            )
        })

    /**
     * Each id is wrapped in a BeneficiaryKey for the DAO.
     */
    suspend fun deleteBeneficiaries(ids: Collection<String>) =
        beneficiaryDao.deleteBeneficiaries(ids.map { Beneficiary2.BeneficiaryKey(it) })

    private fun BeneficiaryWithCards.toTEBeneficiary() = with(beneficiary) {
        // Null household names and real household ids become empty strings, not the household id.
        // isMainBeneficiary is the last constructor argument here, although it is the fourth in
        // Beneficiary2.
        TEBeneficiary(id, firstName, lastName, householdId, householdName.orEmpty(), realHouseholdId.orEmpty(), idNumber, idType,
            distributedItemId, beneficiaryCards.map {
                // Memberships get the same null-to-empty-string mapping as the beneficiary.
                TEHouseholdMembership(it.householdId, it.householdName.orEmpty(), it.realHouseholdId.orEmpty())
            }, isMainBeneficiary)
    }
}
