/*
 * Looks up a card by its barcode and checks it in a fixed order: the card must exist, it must be
 * in the FOR_DISTRIBUTION box tab, and it must belong to the given household. The first check that
 * fails decides the result, so a missing card is reported before any tab or household mismatch.
 */
package pl.velvenix.domain.countries.cd.usecase

import distribution.model.CDItem as Item
import pl.velvenix.domain.common.types.BoxTab
import app.sync.api.ItemRepository

class CDGetForDistributionCardByBarcodeUseCaseImpl(private val repository: ItemRepository): CDGetForDistributionCardByBarcodeUseCase {
    override suspend fun invoke(barcode: String, householdId: String): BarcodeCardResult {
        val card = repository.fetchItemById(barcode)
        return if (card != null) {
            if (card.boxTab == BoxTab.FOR_DISTRIBUTION) {
                // A card in the right tab but with a different householdId gives
                // CardAssignedToAnotherHousehold; the ids are compared as plain strings.
                if (card.householdId == householdId) {
                    BarcodeCardResult.Success(card)
                } else {
                    BarcodeCardResult.CardAssignedToAnotherHousehold
                }
            } else {
                BarcodeCardResult.CardNotForDistribution
            }
        } else {
            BarcodeCardResult.CardNotFound
        }
    }

    sealed class BarcodeCardResult {
        object CardNotFound : BarcodeCardResult()
        object CardNotForDistribution : BarcodeCardResult()
        object CardAssignedToAnotherHousehold : BarcodeCardResult()
        data class Success(val card: Item) : BarcodeCardResult()
    }
}
