/*
 * Declares a suspending lookup by id; callers must cast its untyped, nullable result.
 */
package pl.velvenix.domain.countries.mg.usecase

interface MgBeneficiaryLookupUseCase {
    suspend operator fun invoke(id: String): Any?
}
