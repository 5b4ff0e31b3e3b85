/*
 * Declares a suspending lookup by id, returning an untyped result that may be null.
 */
package pl.velvenix.domain.countries.ht.usecase

interface HtBeneficiaryLookupUseCase {
    suspend operator fun invoke(id: String): Any?
}
