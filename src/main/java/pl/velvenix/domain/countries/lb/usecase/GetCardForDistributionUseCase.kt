package pl.velvenix.domain.countries.lb.usecase

import pl.velvenix.data.countries.lb.LbDistributionRepository
import pl.velvenix.domain.common.types.BoxTab

/**
 * The scope card assigned to a household: the one waiting for distribution, unless it was handed
 * out already (on the server, or on this device and not yet synced).
 */
class GetCardForDistributionUseCase(private val repository: LbDistributionRepository) {

    suspend operator fun invoke(householdId: String): CardDistributionOutcome {
        val card = repository.getHouseholdCard(householdId) ?: return CardDistributionOutcome.NotFound
        return if (card.boxTab == BoxTab.DISTRIBUTED || repository.isDistributedOnDevice(card.barcode)) {
            CardDistributionOutcome.AlreadyDistributed
        } else {
            CardDistributionOutcome.Success(card)
        }
    }

    suspend fun execute(householdId: String): CardDistributionOutcome = invoke(householdId)
}

typealias GetCardToDistributionUseCase = GetCardForDistributionUseCase
