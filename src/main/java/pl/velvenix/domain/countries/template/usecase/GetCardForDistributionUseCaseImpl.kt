/*
 * Reads a card through the repository's distribution lookup and sorts it into one of three
 * results: Empty when the repository returns null, NotFound when the card's tab is not
 * FOR_DISTRIBUTION, and Success carrying the card otherwise.
 */
package pl.velvenix.domain.countries.template.usecase

import pl.velvenix.domain.common.types.BoxTab
import dalvalin.TEItem
import repositories.CardRepository

internal class GetCardForDistributionUseCaseImpl(private val repository: CardRepository) : GetCardForDistributionUseCase {

    override suspend fun getCardForDistribution(barcode: String): GetCardForDistributionResult {
        val cachedBeneficiary = repository.getCardForDistribution(barcode)

        return when{
            cachedBeneficiary == null -> GetCardForDistributionResult.Empty
            // The tab is checked here regardless of which lookup produced the card, so a card
            // under any other tab still yields NotFound.
            cachedBeneficiary.boxTab != BoxTab.FOR_DISTRIBUTION -> GetCardForDistributionResult.NotFound
            else -> GetCardForDistributionResult.Success(cachedBeneficiary)
        }
    }

    sealed class GetCardForDistributionResult{
        data class Success(val card: TEItem): GetCardForDistributionResult()
        object NotFound: GetCardForDistributionResult()
        object Empty: GetCardForDistributionResult()
    }
}
