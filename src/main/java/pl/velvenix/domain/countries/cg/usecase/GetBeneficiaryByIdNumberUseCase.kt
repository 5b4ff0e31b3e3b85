package pl.velvenix.domain.countries.cg.usecase

import app.distribution.model3.CGBeneficiary as Beneficiary

interface GetBeneficiaryByIdNumberUseCase {
    /**
     * Nullable result; callers must handle a missing beneficiary for that number.
     */
    suspend operator fun invoke(idNumber: String): Beneficiary?
}
