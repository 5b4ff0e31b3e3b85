package pl.velvenix.domain.countries.cf.usecase

interface GetCardForDistributionUseCase {

    /**
     * Callers must handle null, since no card may be returned.
     */
    suspend operator fun invoke(id: String): Card?
}
