package pl.velvenix.data.countries.mg

import app.distribution.api.MgDistributionApi
import app.distribution.model2.Beneficiary2
import app.distribution.model2.BeneficiaryWithCards
import app.distribution.model2.HouseholdMembershipEntity
import org.joda.time.DateTime
import app.distribution4.MGBeneficiary
import app.distribution4.MGHouseholdMembership
import pl.velvenix.database.dao.BeneficiaryDao
import pl.velvenix.domain.countries.mg.usecase.MgBeneficiaryLookupUseCase
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.mg.models.MGBeneficiariesResponseModel
import pl.velvenix.network.countries.mg.models.MGBeneficiaryModel

/**
 * Madagascar's beneficiaries: pages of the user's site from the server, kept in the local
 * beneficiary table with their household memberships; the household scanner looks its households
 * up here.
 */
class MgBeneficiariesRepository(
    private val api: MgDistributionApi,
    private val beneficiaryDao: BeneficiaryDao,
) : MgBeneficiaryLookupUseCase {
    suspend fun deleteAll() = beneficiaryDao.deleteAll()

    suspend fun fetchBeneficiaries(
        itemType: ItemType,
        distributionSiteId: String,
        page: String?,
        fromDate: DateTime?,
        readinessTokens: List<String>?,
    ): MGBeneficiariesResponseModel = api.fetchBeneficiaries(ItemTypeModel.valueOf(itemType.name), distributionSiteId,
        page ?: "", 1000, fromDate ?: DateTime(0), readinessTokens.orEmpty())

    suspend fun saveBeneficiaries(beneficiaries: Collection<MGBeneficiaryModel>) =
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

    /**
     * The beneficiaries of the household whose ID (its real household ID, as printed on its card)
     * this is: empty when the site has no such household.
     */
    override suspend fun invoke(id: String): List<MGBeneficiary> =
        beneficiaryDao.getHouseholdWithBeneficiaries(id)?.let { household ->
            household.beneficiaries.map { b ->
                MGBeneficiary(b.id, b.firstName, b.lastName, b.isMainBeneficiary, b.householdId, b.householdName.orEmpty(),
                    b.realHouseholdId.orEmpty(), b.idNumber, b.idType, arrayListOf(household.householdMembership.let {
                        MGHouseholdMembership(it.householdId, it.householdName.orEmpty(), it.realHouseholdId.orEmpty())
                    }))
            }
        }.orEmpty()

    /** The site's beneficiaries, each with their households (the search by name, the ID document scanner). */
    suspend fun getAllBeneficiaries(): List<MGBeneficiary> = beneficiaryDao.getAllBeneficiaries().map { (b, households) ->
        MGBeneficiary(b.id, b.firstName, b.lastName, b.isMainBeneficiary, b.householdId, b.householdName.orEmpty(),
            b.realHouseholdId.orEmpty(), b.idNumber, b.idType, ArrayList(households.map {
                MGHouseholdMembership(it.householdId, it.householdName.orEmpty(), it.realHouseholdId.orEmpty())
            }))
    }
}
