/*
 * Suspending invoke, callable as useCase(id), that takes an id and returns a Boolean.
 */
package pl.velvenix.domain.countries.co.usecase

interface SyncDistributedCardsUseCase {
    suspend operator fun invoke(id: String): Boolean
}
