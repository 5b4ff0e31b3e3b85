package pl.velvenix.domain.countries.cf.usecase

interface GetBeneficiaryByIdNumberUseCase {

    /**
     * One beneficiary, several, or none found is not an error.
     */
    suspend fun execute(idNumber: String): BeneficiaryLookupResult
}
