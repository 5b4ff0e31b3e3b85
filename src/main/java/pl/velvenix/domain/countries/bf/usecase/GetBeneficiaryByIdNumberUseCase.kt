package pl.velvenix.domain.countries.bf.usecase

import app.bf.Beneficiary2 as Beneficiary

interface GetBeneficiaryByIdNumberUseCase {

    /**
     * The result is nullable, so callers must handle a missing beneficiary.
     */
    suspend operator fun invoke(idNumber: String): Beneficiary?
}
