/*
 * Declares a suspending barcode lookup whose result is untyped and may be null.
 */
package pl.velvenix.domain.countries.ht.usecase

interface HtCardLookupUseCase {
    suspend operator fun invoke(barcode: String): Any?
}
