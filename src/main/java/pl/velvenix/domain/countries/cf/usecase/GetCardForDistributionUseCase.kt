package pl.velvenix.domain.countries.cf.usecase

interface GetCardForDistributionUseCase {

    /**
     * Callers must handle the household having no card to hand out.
     */
    suspend fun execute(id: String): CardForDistribution.CardForDistributionResult
}
