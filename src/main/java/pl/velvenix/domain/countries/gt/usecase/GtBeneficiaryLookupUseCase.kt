/*
 * Declares a suspending lookup by id whose untyped result may be null.
 */
package pl.velvenix.domain.countries.gt.usecase

interface GtBeneficiaryLookupUseCase {
    suspend operator fun invoke(id: String): Any?
}
