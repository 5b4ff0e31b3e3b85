/*
 * Declares a suspending lookup by barcode; operator invoke lets callers call an instance like a
 * function.
 */
package pl.velvenix.domain.countries.gt.usecase

interface GtCardLookupUseCase {
    suspend operator fun invoke(barcode: String): Any?
}
