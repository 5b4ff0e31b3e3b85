package pl.velvenix.data.countries.zw

import app.api.zw.ZwDistributionApi
import app.distribution.model2.Beneficiary2
import app.distribution.model2.BeneficiaryWithCards
import app.distribution.model2.HouseholdMembershipEntity
import org.joda.time.DateTime
import pl.velvenix.database.dao.BeneficiaryDao
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.zw.models.ZWBeneficiariesResponseModel
import pl.velvenix.network.countries.zw.models.ZWBeneficiaryModel

/**
 * Zimbabwe's beneficiaries: pages of the user's site from the server, kept in the local
 * beneficiary table with their household memberships.
 */
class ZwBeneficiariesRepository(
    private val api: ZwDistributionApi,
    private val beneficiaryDao: BeneficiaryDao,
) {
    suspend fun deleteAll() = beneficiaryDao.deleteAll()

    suspend fun fetchBeneficiaries(
        itemType: ItemType,
        distributionSiteId: String,
        page: String?,
        fromDate: DateTime?,
        readinessTokens: List<String>?,
    ): ZWBeneficiariesResponseModel = api.fetchBeneficiaries(ItemTypeModel.valueOf(itemType.name), distributionSiteId,
        page ?: "", 1000, fromDate ?: DateTime(0), readinessTokens.orEmpty())

    suspend fun saveBeneficiaries(beneficiaries: Collection<ZWBeneficiaryModel>) =
        beneficiaryDao.insertBeneficiaries(beneficiaries.map {
            BeneficiaryWithCards(
                beneficiary = Beneficiary2(it.id, it.firstName, it.lastName, it.isMainBeneficiary, it.householdId,
                    it.householdName, it.realHouseholdId, it.idNumber, it.idType, null),
                beneficiaryCards = it.householdMembership.orEmpty().map { membership ->
                    HouseholdMembershipEntity(membership.householdId, membership.householdName, membership.realHouseholdId)
                },
            )
        })

    suspend fun deleteBeneficiaries(ids: Collection<String>) =
        beneficiaryDao.deleteBeneficiaries(ids.map { Beneficiary2.BeneficiaryKey(it) })
}
