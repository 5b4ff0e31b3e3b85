package pl.velvenix.domain.countries.lb.usecase

import pl.velvenix.data.countries.lb.LbDistributionRepository
import pl.velvenix.domain.common.types.ItemType

/**
 * Uploads the card distributions recorded on the device; returns the server's readiness token for
 * them (null when there was nothing to upload).
 */
class SyveVexSyncUseCase(private val repository: LbDistributionRepository) {

    suspend operator fun invoke(itemType: ItemType): String? {
        val distributions = repository.getDistributions()
        return if (distributions.isEmpty()) null else repository.sendDistributions(distributions, itemType)
    }
}
