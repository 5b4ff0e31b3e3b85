package pl.velvenix.domain.countries.co.usecase

interface GetBeneficiaryCollectedCardUseCase {

    /**
     * Nullable result: callers must handle the case where no card is returned.
     */
    suspend operator fun invoke(id: String): BeneficiaryCard?
}
