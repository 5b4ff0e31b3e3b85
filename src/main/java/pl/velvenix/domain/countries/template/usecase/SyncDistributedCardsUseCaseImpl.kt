/*
 * Uploads all stored distributed cards in one batch for the given type and then deletes that
 * batch; null means nothing was stored.
 */
package pl.velvenix.domain.countries.template.usecase

import pl.velvenix.domain.common.types.ItemType
import repositories.DistributionRepository

internal class SyncDistributedCardsUseCaseImpl(private val distributionRepository: DistributionRepository) {

    suspend fun syncDistributedCards(type: ItemType): String? {
        val distributedCards = distributionRepository.getDistributedCards()

        return if(distributedCards.isEmpty()) null else
            distributionRepository.sendCardDistribution(distributedCards, type).apply {
                distributionRepository.deleteDistributed(distributedCards)
            }
    }
}
