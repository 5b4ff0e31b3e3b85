/*
 * Declares a suspending lookup by barcode returning an untyped result that may be null.
 */
package pl.velvenix.domain.countries.mg.usecase

interface MgCardLookupUseCase {
    suspend operator fun invoke(barcode: String): Any?
}
