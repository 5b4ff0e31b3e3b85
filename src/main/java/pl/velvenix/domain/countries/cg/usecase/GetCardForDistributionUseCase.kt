/*
 * Suspending invoke, callable as useCase(id), that yields a CGCardForDistribution.Result.
 */
package pl.velvenix.domain.countries.cg.usecase


interface GetCardForDistributionUseCase {

    suspend operator fun invoke(id: String): CGCardForDistribution.Result
}
