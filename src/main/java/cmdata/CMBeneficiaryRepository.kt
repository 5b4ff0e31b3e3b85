package cmdata

import app.cm.CMBeneficiary

/**
 * Cameroon beneficiaries: those stored on the device, and a household's fetched when none is
 * stored.
 */
interface CMBeneficiaryRepository {
    suspend fun getAllBeneficiaries(): List<CMBeneficiary>

    suspend fun getBeneficiaryByIdNumber(idNumber: String): CMBeneficiary?

    suspend fun loadBeneficiariesByHousehold(householdId: String): List<CMBeneficiary>

    suspend fun fetchBeneficiariesByHousehold(householdId: String): List<CMBeneficiary>
}
