package pl.velvenix.domain.countries.mg.usecase

import app.distribution4.MGItem
import pl.velvenix.data.countries.mg.MgDistributionRepository
import pl.velvenix.data.countries.mg.MgRepository
import pl.velvenix.domain.common.types.BoxTab

/**
 * The scope card kept for a household: the one waiting for distribution, unless it was handed out
 * already (on the server, or on this device and not yet synced).
 */
class GetCardToDistributionUseCase(
    private val distributionRepository: MgDistributionRepository,
    private val repository: MgRepository,
) {
    suspend fun execute(householdId: String): CardDistribution.CardResult {
        val card = distributionRepository.getHouseholdCard(householdId) ?: return CardDistribution.CardResult.NotFound
        return if (card.boxTab == BoxTab.DISTRIBUTED || repository.loadDistributions().any { it.barcode == card.barcode }) {
            CardDistribution.CardResult.AlreadyDistributed
        } else {
            CardDistribution.CardResult.Found(card)
        }
    }
}

object CardDistribution {
    sealed interface CardResult {
        data class Found(val paymentInstrument: MGItem) : CardResult
        data object AlreadyDistributed : CardResult
        data object NotFound : CardResult
    }
}
