package pl.velvenix.domain.countries.jo.usecase

import pl.velvenix.data.countries.jo.JoRepository
import pl.velvenix.domain.common.types.ItemType

class JoDistributionUseCase(
    private val distributionRepository: JoRepository,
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
