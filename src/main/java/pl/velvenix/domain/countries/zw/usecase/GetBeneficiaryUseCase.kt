package pl.velvenix.domain.countries.zw.usecase

import app.distribution2.ZWBeneficiary as Beneficiary2

interface GetBeneficiaryUseCase {
    /**
     * Looks up one beneficiary by id; null when none has it.
     */
    suspend operator fun invoke(id: String): Beneficiary2?
}
