/*
 * Reads one beneficiary by id, null when none, and writes one back.
 */
package repositories

import dalvalin.TEBeneficiary

interface BeneficiariesRepository {
    suspend fun getBeneficiary(id: String): TEBeneficiary?

    suspend fun updateBeneficiary(beneficiary: TEBeneficiary)
}
