package pl.velvenix.domain.countries.co.usecase

import pl.velvenix.data.countries.co.CoDistributionRepository
import pl.velvenix.domain.common.types.BoxTab
import pl.velvenix.domain.common.types.ItemPhase
import pl.velvenix.wfppit.session.AuthSessionSource

/**
 * Colombia's card read, looked up among the site's cards on the server (the app keeps no Colombia
 * cards on the device): a card still for distribution is the one to hand over.
 */
class GetCardForDistributionUseCase(
    private val repository: CoDistributionRepository,
    private val session: AuthSessionSource,
) {
    suspend operator fun invoke(cardNumber: String): GetCardForDistributionOutcome {
        val card = repository.findCard(session.getItemType(), session.getSiteId(), cardNumber)
            ?: return GetCardForDistributionOutcome.NotFound
        return if (card.boxTab == BoxTab.FOR_DISTRIBUTION && card.phase == ItemPhase.ACTIVE) {
            GetCardForDistributionOutcome.Success(card)
        } else {
            GetCardForDistributionOutcome.Error
        }
    }
}
