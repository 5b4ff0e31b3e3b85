/*
 * Contract for looking up a card by barcode and checking it against a household; the result type
 * is declared in the implementation.
 */
package pl.velvenix.domain.countries.cd.usecase

interface CDGetForDistributionCardByBarcodeUseCase {
    suspend operator fun invoke(barcode: String, householdId: String): CDGetForDistributionCardByBarcodeUseCaseImpl.BarcodeCardResult
}
