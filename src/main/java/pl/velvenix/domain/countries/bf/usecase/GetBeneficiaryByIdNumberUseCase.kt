package pl.velvenix.domain.countries.bf.usecase

interface GetBeneficiaryByIdNumberUseCase {

    /**
     * One beneficiary holding the number, several, or none.
     */
    suspend operator fun invoke(idNumber: String): BeneficiaryByIdNumberResult
}
