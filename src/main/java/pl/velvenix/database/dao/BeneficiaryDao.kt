/*
 * Declares the beneficiary cache that BeneficiaryDaoImpl implements and ZwBeneficiariesRepository
 * drives: bulk writes with household links, a full read with those links, a look-up by real
 * household id, and deletes.
 */
package pl.velvenix.database.dao

import app.distribution.model2.Beneficiary2
import app.distribution.model2.BeneficiaryWithCards
import app.distribution.model2.HouseholdWithBeneficiaries

/**
 * Cached beneficiaries (beneficiary) with their households (household_membership), linked by
 * beneficiary_household_membership_cross_ref.
 */
interface BeneficiaryDao {
    suspend fun getAllBeneficiaries(): List<BeneficiaryWithCards>

    suspend fun getHouseholdWithBeneficiaries(realHouseholdId: String): HouseholdWithBeneficiaries?

    suspend fun deleteAll()

    suspend fun insertBeneficiaries(beneficiaries: List<BeneficiaryWithCards>)

    /**
     * Each key carries only a beneficiary id.
     */
    suspend fun deleteBeneficiaries(keys: List<Beneficiary2.BeneficiaryKey>)

    suspend fun insertBeneficiary(beneficiary: Beneficiary2)
}
