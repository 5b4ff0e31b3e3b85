/*
 * Sends the stored distributed cards for an item type through the repository, then deletes them,
 * and returns the send result, or null when none are stored.
 */
package pl.velvenix.domain.countries.co.usecase

import corepository.CoUseCaseInput
import pl.velvenix.domain.common.types.ItemType

public class COSyncDistributedCardsUseCaseImpl(
  @JvmField public val distributionRepository: CoUseCaseInput,
) {
  public suspend fun invoke(itemType: ItemType): String? {
    val distributions = distributionRepository.getDistributedCards()
    if (distributions.isEmpty()) {
      return null
    }
    val synced: String? = distributionRepository.sendDistributedCards(distributions, itemType)
    // Skipped if the send throws, so the cards stay stored; a null send result still deletes them.
    distributionRepository.deleteDistributedCards(distributions)
    return synced
  }
}
