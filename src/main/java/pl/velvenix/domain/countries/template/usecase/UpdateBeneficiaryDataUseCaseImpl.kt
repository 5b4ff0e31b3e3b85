/*
 * Updates the three name fields of a stored beneficiary by copying it with the new values and
 * saving the copy; all other fields keep their values.
 */
package pl.velvenix.domain.countries.template.usecase

import repositories.BeneficiariesRepository

internal class UpdateBeneficiaryDataUseCaseImpl(private val beneficiariesRepository: BeneficiariesRepository) :
    UpdateBeneficiaryDataUseCase {

    override suspend fun updateBeneficiaryData(id: String, firstName: String, lastName: String, name: String){
        // For an unknown id getBeneficiary returns null, and the update silently does nothing.
        beneficiariesRepository.getBeneficiary(id)?.let { beneficiary ->
            beneficiariesRepository.updateBeneficiary(
                beneficiary.copy(
                    firstName = firstName,
                    lastName = lastName,
                    name = name
                )
            )
        }
    }
}
