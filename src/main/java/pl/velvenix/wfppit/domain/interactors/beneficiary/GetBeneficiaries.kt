package pl.velvenix.wfppit.domain.interactors.beneficiary

import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.domain.model.Beneficiary

/**
 * The beneficiaries kept on the device, with the households they belong to.
 */
class GetBeneficiaries(private val beneficiariesRepository: BeneficiariesRepository) {
    suspend operator fun invoke(): List<Beneficiary> = beneficiariesRepository.getBeneficiaries()
}
