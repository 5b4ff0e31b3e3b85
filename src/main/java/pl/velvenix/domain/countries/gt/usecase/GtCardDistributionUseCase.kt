/*
 * Declares a suspending card distribution call taking an id, name, surname and barcode, with an
 * untyped nullable result.
 */
package pl.velvenix.domain.countries.gt.usecase

interface GtCardDistributionUseCase {
    suspend operator fun invoke(id: String, name: String, surname: String, barcode: String): Any?
}
