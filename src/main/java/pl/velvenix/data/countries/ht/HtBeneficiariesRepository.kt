package pl.velvenix.data.countries.ht

import app.api.ht.HtDistributionApi
import app.distribution.model2.Beneficiary2
import app.distribution.model2.BeneficiaryWithCards
import app.distribution.model2.HouseholdMembershipEntity
import app.distribution.model2.HouseholdWithBeneficiaries
import org.joda.time.DateTime
import pl.velvenix.database.dao.BeneficiaryDao
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.domain.countries.ht.usecase.HtBeneficiaryLookupUseCase
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.ht.models.HTBeneficiariesResponseModel
import pl.velvenix.network.countries.ht.models.HTBeneficiaryModel

/**
 * Haiti's beneficiaries: pages of the user's site from the server, kept in the local beneficiary
 * table with their household memberships; the household scanner looks its households up here.
 */
class HtBeneficiariesRepository(
    private val api: HtDistributionApi,
    private val beneficiaryDao: BeneficiaryDao,
) : HtBeneficiaryLookupUseCase {
    suspend fun deleteAll() = beneficiaryDao.deleteAll()

    suspend fun fetchBeneficiaries(
        itemType: ItemType,
        distributionSiteId: String,
        page: String?,
        fromDate: DateTime?,
        readinessTokens: List<String>?,
    ): HTBeneficiariesResponseModel = api.fetchBeneficiaries(ItemTypeModel.valueOf(itemType.name), distributionSiteId,
        page ?: "", 1000, fromDate ?: DateTime(0), readinessTokens.orEmpty())

    suspend fun saveBeneficiaries(beneficiaries: Collection<HTBeneficiaryModel>) =
        beneficiaryDao.insertBeneficiaries(beneficiaries.map {
            BeneficiaryWithCards(
                beneficiary = Beneficiary2(it.id, it.firstName, it.lastName, it.isMainBeneficiary, it.householdId,
                    it.householdName, it.realHouseholdId, it.idNumber, it.idType, null),
                beneficiaryCards = it.householdMembership.orEmpty().map { membership ->
                    HouseholdMembershipEntity(membership.householdId, membership.householdName, membership.realHouseholdId)
                },
            )
        })

    suspend fun getBeneficiaries(): List<BeneficiaryWithCards> = beneficiaryDao.getAllBeneficiaries()

    suspend fun deleteBeneficiaries(ids: Collection<String>) =
        beneficiaryDao.deleteBeneficiaries(ids.map { Beneficiary2.BeneficiaryKey(it) })

    /**
     * The household whose ID (its real household ID, as printed on its card) this is, with its
     * beneficiaries: null when the site has no such household.
     */
    override suspend fun invoke(id: String): HouseholdWithBeneficiaries? = beneficiaryDao.getHouseholdWithBeneficiaries(id)
}
