package pl.velvenix.domain.countries.template.usecase

import pl.velvenix.data.countries.template.TeBeneficiariesRepository

/**
 * The beneficiaries of the user's site kept on the device.
 */
class GetBeneficiariesUseCase(private val beneficiariesRepository: TeBeneficiariesRepository) {
    suspend fun execute() = beneficiariesRepository.getBeneficiaries()
}
