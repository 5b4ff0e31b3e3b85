/*
 * Declares a module-internal card lookup by barcode, answered with GetCardByBarcodeUseCaseImpl's
 * nested result.
 */
package pl.velvenix.domain.countries.template.usecase

import pl.velvenix.domain.countries.template.usecase.GetCardByBarcodeUseCaseImpl.GetCardByBarcodeResult

internal interface GetForDistributionCardByBarcodeUseCase {
    suspend fun getCardByBarcode(barcode: String): GetCardByBarcodeResult
}
