package pl.velvenix.domain.countries.cm.usecase

interface GetCardForDistributionUseCase {

    /**
     * Suspending lookup whose nullable result callers must check before use.
     */
    suspend operator fun invoke(id: String): Card?
}
