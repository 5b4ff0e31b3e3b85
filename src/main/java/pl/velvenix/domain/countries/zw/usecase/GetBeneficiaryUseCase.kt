package pl.velvenix.domain.countries.zw.usecase

import app.distribution2.Beneficiary2

interface GetBeneficiaryUseCase {
    /**
     * Looks up one beneficiary by id; the result type is non-null.
     */
    suspend operator fun invoke(id: String): Beneficiary2
}
