package pl.velvenix.domain.countries.bf.usecase

interface GetBeneficiaryByIdNumberUseCase {

    /**
     * The result is nullable, so callers must handle a missing beneficiary.
     */
    suspend operator fun invoke(idNumber: String): Beneficiary?
}
