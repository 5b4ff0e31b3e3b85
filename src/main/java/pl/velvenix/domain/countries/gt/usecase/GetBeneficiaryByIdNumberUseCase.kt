package pl.velvenix.domain.countries.gt.usecase

import pl.velvenix.data.countries.gt.GtBeneficiariesRepository

/**
 * Finds the site's beneficiaries kept on the device by the ID entered, whatever its case.
 */
class GetBeneficiaryByIdNumberUseCase(
    private val beneficiariesRepository: GtBeneficiariesRepository,
) {
    suspend fun execute(idNumber: String): IdNumberResult {
        val found = beneficiariesRepository.getBeneficiaries().filter { it.idNumber.equals(idNumber, ignoreCase = true) }
        return when (found.size) {
            0 -> IdNumberResult.NotFound
            1 -> IdNumberResult.Found(found.single())
            else -> IdNumberResult.Multiple(found)
        }
    }
}
