/*
 * Stores and reads DRC beneficiaries through the beneficiary DAO, converting between the
 * CDBeneficiary model and the stored beneficiary row with its membership cards. pushItem writes
 * one beneficiary. fetchItem and fetchItemStream both load every stored beneficiary and filter in
 * memory, by internal id or by document number, then convert each match with toCDBeneficiary. The
 * two private converters map the model and the entity field by field in each direction, so a field
 * added to one type must be mapped in both.
 */
package pl.velvenix.data.countries.cd

import app.distribution.model2.Beneficiary2
import app.distribution.model2.BeneficiaryWithCards
import app.distribution.model2.HouseholdMembershipEntity
import app.sync.api.SyncRemoteSource
import distribution.model.CDBeneficiary
import distribution.model.CDHouseholdMembership
import pl.velvenix.database.dao.BeneficiaryDao

/**
 * DRC beneficiaries kept in the local beneficiary table, with their household memberships.
 */
class CdRepository(
    private val beneficiaryDao: BeneficiaryDao,
) : SyncRemoteSource {

    /**
     * Uses the DAO's batch insert with a one-element list.
     */
    override suspend fun pushItem(beneficiary: CDBeneficiary) {
        beneficiaryDao.insertBeneficiaries(listOf(beneficiary.toEntity()))
    }

    /**
     * Scans the whole table and converts the first row whose id matches, or returns null. A
     * matching row with a null household name or real household ID throws in the conversion
     * instead of returning.
     */
    override suspend fun fetchItem(id: String): CDBeneficiary? =
        beneficiaryDao.getAllBeneficiaries().firstOrNull { it.beneficiary.id == id }?.toCDBeneficiary()

    /**
     * Every beneficiary whose document number is [id]; several may share one.
     */
    override suspend fun fetchItemStream(id: String): List<CDBeneficiary> =
        beneficiaryDao.getAllBeneficiaries()
            .filter { it.beneficiary.idNumber == id }
            .map { it.toCDBeneficiary() }

    /**
     * Household name and real household ID are nullable on the entity but required on the model. A
     * null in either, on the beneficiary or on any of its membership cards, throws
     * IllegalArgumentException rather than building a partial object.
     */
    private fun BeneficiaryWithCards.toCDBeneficiary() = CDBeneficiary(
        id = beneficiary.id,
        firstName = beneficiary.firstName,
        lastName = beneficiary.lastName,
        isMainBeneficiary = beneficiary.isMainBeneficiary,
        householdId = beneficiary.householdId,
        householdName = beneficiary.householdName ?: throw IllegalArgumentException("Household Name can not be null"),
        realHouseholdId = beneficiary.realHouseholdId ?: throw IllegalArgumentException("Real Household ID can not be null"),
        idNumber = beneficiary.idNumber,
        idType = beneficiary.idType,
        distributedItemId = beneficiary.distributedItemId,
        householdMembership = ArrayList(beneficiaryCards.map {
            // Each card becomes one membership, kept in card order inside a new ArrayList.
            CDHouseholdMembership(
                householdId = it.householdId,
                householdName = it.householdName ?: throw IllegalArgumentException("Household Name can not be null"),
                realHouseholdId = it.realHouseholdId ?: throw IllegalArgumentException("Real Household ID can not be null"),
            )
        }),
    )

    /**
     * A null membership list becomes no cards. A beneficiary pushed with null memberships
     * therefore reads back with an empty list, not null.
     */
    private fun CDBeneficiary.toEntity() = BeneficiaryWithCards(
        beneficiary = Beneficiary2(
            id = id,
            firstName = firstName,
            lastName = lastName,
            isMainBeneficiary = isMainBeneficiary,
            householdId = householdId,
            householdName = householdName,
            realHouseholdId = realHouseholdId,
            idNumber = idNumber,
            idType = idType,
            distributedItemId = distributedItemId,
        ),
        beneficiaryCards = householdMembership.orEmpty().map {
            HouseholdMembershipEntity(it.householdId, it.householdName, it.realHouseholdId)
        },
    )
}
