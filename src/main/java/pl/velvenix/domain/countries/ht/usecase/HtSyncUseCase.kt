/*
 * Declares a suspending operation keyed by id, with an untyped nullable result.
 */
package pl.velvenix.domain.countries.ht.usecase

interface HtSyncUseCase {
    suspend operator fun invoke(id: String): Any?
}
