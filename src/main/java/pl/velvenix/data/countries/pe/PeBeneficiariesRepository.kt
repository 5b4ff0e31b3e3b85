/*
 * Maps Peru beneficiary pages from PeDistributionApi into BeneficiaryWithCards rows, and stores or
 * deletes them through BeneficiaryDao. A caller fetches a page, saves its beneficiaries and
 * deletes ids by key, following the page token. No read method exists here.
 */
package pl.velvenix.data.countries.pe

import app.api.pe.PeDistributionApi
import app.distribution.model2.Beneficiary2
import app.distribution.model2.BeneficiaryWithCards
import app.distribution.model2.HouseholdMembershipEntity
import org.joda.time.DateTime
import pl.velvenix.database.dao.BeneficiaryDao
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.pe.models.PEBeneficiariesResponseModel
import pl.velvenix.network.countries.pe.models.PEBeneficiaryModel

/**
 * Peru's beneficiaries: pages of the user's site from the server, kept in the local
 * beneficiary table with their household memberships.
 */
class PeBeneficiariesRepository(
    private val api: PeDistributionApi,
    private val beneficiaryDao: BeneficiaryDao,
) {
    suspend fun deleteAll() = beneficiaryDao.deleteAll()

    /**
     * The page size is fixed at 1000; a null page, date or token list becomes an empty string, the
     * epoch or an empty list.
     */
    suspend fun fetchBeneficiaries(
        itemType: ItemType,
        distributionSiteId: String,
        page: String?,
        fromDate: DateTime?,
        readinessTokens: List<String>?,
    ): PEBeneficiariesResponseModel = api.fetchBeneficiaries(ItemTypeModel.valueOf(itemType.name), distributionSiteId,
        page ?: "", 1000, fromDate ?: DateTime(0), readinessTokens.orEmpty())

    suspend fun saveBeneficiaries(beneficiaries: Collection<PEBeneficiaryModel>) =
        beneficiaryDao.insertBeneficiaries(beneficiaries.map {
            // distributedItemId is kept in the last Beneficiary2 field. A null householdMembership
            // becomes an empty list, so that beneficiary is stored with no memberships.
            BeneficiaryWithCards(
                beneficiary = Beneficiary2(it.id, it.firstName, it.lastName, it.isMainBeneficiary, it.householdId,
                    it.householdName, it.realHouseholdId, it.idNumber, it.idType, it.distributedItemId),
                beneficiaryCards = it.householdMembership.orEmpty().map { membership ->
                    HouseholdMembershipEntity(membership.householdId, membership.householdName, membership.realHouseholdId)
                },
            )
        })

    /**
     * Each raw id is wrapped in a BeneficiaryKey, the form BeneficiaryDao deletes by.
     */
    suspend fun deleteBeneficiaries(ids: Collection<String>) =
        beneficiaryDao.deleteBeneficiaries(ids.map { Beneficiary2.BeneficiaryKey(it) })
}
