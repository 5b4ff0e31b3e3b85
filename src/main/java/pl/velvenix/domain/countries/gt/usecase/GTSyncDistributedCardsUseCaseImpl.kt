package pl.velvenix.domain.countries.gt.usecase

import pl.velvenix.data.countries.gt.GtRepository
import pl.velvenix.domain.common.types.ItemType

class GTSyncDistributedCardsUseCaseImpl(
    private val distributionRepository: GtRepository,
) {

    /**
     * Uploads the distributions recorded on the device and removes them once the server took them;
     * returns the server's readiness token, null when nothing was pending.
     */
    suspend operator fun invoke(itemType: ItemType): String? {
        val distributions = distributionRepository.loadDistributions()
        return if (distributions.isEmpty()) {
            null
        } else {
            distributionRepository
                .uploadDistributions(distributions, itemType)
                .also { distributionRepository.deleteDistributions(distributions) }
        }
    }
}
