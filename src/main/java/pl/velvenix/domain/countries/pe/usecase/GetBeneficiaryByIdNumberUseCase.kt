package pl.velvenix.domain.countries.pe.usecase

import app.pe.PEBeneficiary
import pl.velvenix.database.dao.BeneficiaryDao

/**
 * What a lookup of the site's beneficiaries by ID number found: one, several, or none.
 */
sealed class GetBeneficiaryResult {
    data class Single(val beneficiary: PEBeneficiary) : GetBeneficiaryResult()
    data class Multiple(val beneficiaries: List<PEBeneficiary>) : GetBeneficiaryResult()
    data object NotFound : GetBeneficiaryResult()
}

/**
 * Looks the ID number up among the beneficiaries the sync kept (the number compared uppercased).
 */
class GetBeneficiaryByIdNumberUseCase(private val beneficiaryDao: BeneficiaryDao) {
    suspend operator fun invoke(idNumber: String): GetBeneficiaryResult {
        val found = beneficiaryDao.getAllBeneficiaries()
            .filter { it.beneficiary.idNumber?.uppercase() == idNumber.uppercase() }
            .map {
                with(it.beneficiary) {
                    PEBeneficiary(id, firstName, lastName, isMainBeneficiary, householdId, householdName.orEmpty(), realHouseholdId.orEmpty(),
                        idNumber, idType, distributedItemId, ArrayList())
                }
            }
        return when (found.size) {
            0 -> GetBeneficiaryResult.NotFound
            1 -> GetBeneficiaryResult.Single(found.single())
            else -> GetBeneficiaryResult.Multiple(found)
        }
    }
}
