/*
 * Looks up a card by barcode in the card repository and sorts the outcome into one of three
 * results: Empty when the repository returns null, NotFound when the card's tab is not
 * FOR_DISTRIBUTION, and Success carrying the card otherwise.
 */
package pl.velvenix.domain.countries.template.usecase

import pl.velvenix.domain.common.types.BoxTab
import dalvalin.TEItem
import repositories.CardRepository

internal class GetCardByBarcodeUseCaseImpl(private val repository: CardRepository) : GetForDistributionCardByBarcodeUseCase {

    override suspend fun getCardByBarcode(barcode: String): GetCardByBarcodeResult {
        val cachedBeneficiary = repository.getCardByBarcode(barcode)

        return when{
            cachedBeneficiary == null -> GetCardByBarcodeResult.Empty
            // A card that exists but sits under another tab counts as NotFound, not Empty.
            cachedBeneficiary.boxTab != BoxTab.FOR_DISTRIBUTION -> GetCardByBarcodeResult.NotFound
            else -> GetCardByBarcodeResult.Success(cachedBeneficiary)
        }
    }

    sealed class GetCardByBarcodeResult{
        data class Success(val card: TEItem): GetCardByBarcodeResult()
        object NotFound: GetCardByBarcodeResult()
        object Empty: GetCardByBarcodeResult()
    }
}
