/*
 * Declares the module-internal lookup of a card for distribution by its scanned barcode.
 */
package pl.velvenix.domain.countries.template.usecase

import pl.velvenix.domain.countries.template.usecase.GetCardForDistributionUseCaseImpl.GetCardForDistributionResult

internal interface GetCardForDistributionUseCase {
    suspend fun getCardForDistribution(barcode: String): GetCardForDistributionResult
}
