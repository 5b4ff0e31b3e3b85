/*
 * Declares the card lookup by barcode, called through invoke, answered with the implementation's
 * result.
 */
package pl.velvenix.domain.countries.zw.usecase

import pl.velvenix.domain.countries.zw.usecase.GetCardForDistributionUseCaseImpl.GetCardForDistributionResult

interface GetCardForDistributionUseCase {
    suspend operator fun invoke(barcode: String): GetCardForDistributionResult
}
