/*
 * Turns the single card the repository keeps for a household into a verdict: missing, ready to
 * hand out, or refused.
 */
package pl.velvenix.domain.countries.cf.usecase

import app.witness2.CFItem
import pl.velvenix.data.countries.cf.CfRepository
import pl.velvenix.domain.common.types.BoxTab

/**
 * The household's card: the one waiting for distribution, or why there is none to hand out.
 */
class CardForDistribution(private val repository: CfRepository) : GetCardForDistributionUseCase {

    sealed class CardForDistributionResult {
        data class Found(val card: CFItem) : CardForDistributionResult()
        data object AlreadyDistributed : CardForDistributionResult()
        data object NotFound : CardForDistributionResult()
    }

    override suspend fun execute(id: String): CardForDistributionResult {
        val card = repository.getHouseholdCard(id)
        return when {
            // The null check must come first, so the smart cast lets the next branch read
            // card.boxTab; any tab other than FOR_DISTRIBUTION then reads as already distributed.
            card == null -> CardForDistributionResult.NotFound
            card.boxTab == BoxTab.FOR_DISTRIBUTION -> CardForDistributionResult.Found(card)
            else -> CardForDistributionResult.AlreadyDistributed
        }
    }
}
