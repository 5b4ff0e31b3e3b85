/*
 * Room DAO for beneficiaries and their household memberships. It is an abstract class rather than
 * an interface so that insertBeneficiaries can carry a body and run as one transaction around
 * upsertBeneficiaryModels. The remaining members are abstract lookups by household, id or names,
 * plus single-row, list and whole-table deletes and updates. BeneficiariesRepository reads through
 * getAllHouseholds, getBeneficiaryById and getBeneficiariesByHousehold and writes through
 * insertBeneficiaries.
 */
package pl.velvenix.wfppit.data.db.dao

import androidx.room.Dao
import androidx.room.Transaction
import app.distribution.entity.BeneficiaryEntity
import app.distribution.entity.BeneficiaryWithHouseholds
import app.distribution.entity.HouseholdMembershipEntity
import app.distribution.entity.HouseholdWithBeneficiaries
import pl.velvenix.wfppit.domain.model.Beneficiary

/**
 * Beneficiaries (beneficiary), their households (household_membership) and the links between them
 * (beneficiary_household_membership_cross_ref).
 */
@Dao
abstract class BeneficiaryDao {
    /**
     * Stores the beneficiaries with their memberships; one transaction for the whole list.
     */
    @Transaction
    open suspend fun insertBeneficiaries(beneficiaries: ArrayList<Beneficiary>) {
        // Because it runs inside the @Transaction, a failure partway through the upsert rolls back
        // every beneficiary in the list.
        upsertBeneficiaryModels(beneficiaries)
    }

    /**
     * Takes domain Beneficiary models and any Iterable, so callers other than insertBeneficiaries
     * need not build an ArrayList.
     */
    abstract suspend fun upsertBeneficiaryModels(beneficiaries: Iterable<Beneficiary>)

    abstract suspend fun updateBeneficiaries(beneficiaries: ArrayList<Beneficiary>)

    abstract suspend fun insertBeneficiary(beneficiary: BeneficiaryEntity)

    abstract suspend fun deleteBeneficiaries(beneficiaries: ArrayList<Beneficiary>)

    abstract suspend fun deleteBeneficiary(beneficiary: BeneficiaryEntity)

    abstract suspend fun getBeneficiaries(household: String): List<BeneficiaryWithHouseholds>

    /**
     * Returns a single match, or null when none; getBeneficiariesByNames returns every match for
     * the same names.
     */
    abstract suspend fun getBeneficiaryByNames(firstName: String, lastName: String): BeneficiaryWithHouseholds?

    abstract suspend fun getAllHouseholds(): List<HouseholdWithBeneficiaries>

    /**
     * Null when no beneficiary has the id; BeneficiariesRepository.getBeneficiaries drops such ids
     * with mapNotNull.
     */
    abstract suspend fun getBeneficiaryById(id: String): BeneficiaryWithHouseholds?

    abstract suspend fun getHouseholdsByBeneficiary(beneficiaryId: String): List<HouseholdWithBeneficiaries>

    abstract suspend fun deleteHouseholdMembership(membership: HouseholdMembershipEntity)

    /**
     * BeneficiariesRepository.getHouseholdBeneficiaries maps each of these rows to a Beneficiary.
     */
    abstract suspend fun getBeneficiariesByHousehold(householdId: String): List<BeneficiaryWithHouseholds>

    abstract suspend fun updateHousehold(household: HouseholdMembershipEntity)

    abstract suspend fun deleteAllHouseholds()

    abstract suspend fun deleteAllBeneficiaries()

    abstract suspend fun getBeneficiariesByNames(firstName: String, lastName: String): List<BeneficiaryWithHouseholds>

    /**
     * Clears the membership rows only; deleteAllHouseholds and deleteAllBeneficiaries clear the
     * other tables separately.
     */
    abstract suspend fun deleteAllMemberships()
}
