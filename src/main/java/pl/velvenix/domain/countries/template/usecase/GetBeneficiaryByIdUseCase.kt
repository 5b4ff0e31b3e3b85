package pl.velvenix.domain.countries.template.usecase

import repositories.BeneficiariesRepository

/**
 * One beneficiary kept on the device, or null.
 */
class GetBeneficiaryByIdUseCase(private val beneficiariesRepository: BeneficiariesRepository) {
    suspend fun execute(id: String) = beneficiariesRepository.getBeneficiary(id)
}
