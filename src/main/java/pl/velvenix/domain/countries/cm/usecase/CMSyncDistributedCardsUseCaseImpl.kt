/*
 * Loads stored cards and, when there are any, uploads them by item type and then again as a plain
 * batch, returning the typed upload's result; repository exceptions are not caught here.
 */
package pl.velvenix.domain.countries.cm.usecase

import cmdistribution.CardDistributionRepository
import pl.velvenix.domain.common.types.ItemType

class CMSyncDistributedCardsUseCaseImpl(
    private val distributionRepository: CardDistributionRepository,
) {

    suspend operator fun invoke(itemType: ItemType): String? {
        val list = distributionRepository.loadCards()

        // An empty store returns null and neither upload is called.
        return if (list.isEmpty()) {
            null
        } else {
            distributionRepository
                .uploadCardsOfType(list, itemType)
                .also { distributionRepository.uploadCards(list) }
        }
    }
}
