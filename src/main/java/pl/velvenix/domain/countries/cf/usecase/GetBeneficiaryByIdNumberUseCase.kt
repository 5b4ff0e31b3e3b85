package pl.velvenix.domain.countries.cf.usecase

interface GetBeneficiaryByIdNumberUseCase {

    /**
     * A null result must be handled by callers; it is not an error.
     */
    suspend operator fun invoke(idNumber: String): Beneficiary?
}
