/*
 * Resolves a barcode to a card through ItemSyncQueries.removeItem and returns a
 * GetCardForDistributionResult. Only a card in the for-distribution box counts as Success, and the
 * other two cases say why no card is returned.
 */
package pl.velvenix.domain.countries.zw.usecase

import pl.velvenix.domain.common.types.BoxTab
import app.distribution2.ZWItem as Item
import app.sync.ItemSyncQueries

class GetCardForDistributionUseCaseImpl(
    private val repository: ItemSyncQueries,
) : GetCardForDistributionUseCase {

    sealed class GetCardForDistributionResult {
        object NotForDistribution : GetCardForDistributionResult()

        object CardNotFound : GetCardForDistributionResult()

        data class Success(val card: Item) : GetCardForDistributionResult()
    }

    override suspend fun invoke(barcode: String): GetCardForDistributionResult {
        // This call runs before the boxTab check, so it happens for every barcode, including ones
        // that end up NotForDistribution.
        val item = repository.removeItem(barcode)

        return when {
            item != null -> {
                // Only BoxTab.FOR_DISTRIBUTION yields Success and any other boxTab value gives
                // NotForDistribution, while a null item falls through to CardNotFound.
                when (item.boxTab) {
                    BoxTab.FOR_DISTRIBUTION -> GetCardForDistributionResult.Success(item)
                    else -> GetCardForDistributionResult.NotForDistribution
                }
            }
            else -> GetCardForDistributionResult.CardNotFound
        }
    }
}
