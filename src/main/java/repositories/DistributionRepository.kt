package repositories

import dalvalin.TEItemToDistribution
import pl.velvenix.domain.common.types.ItemType

/**
 * The card distributions made on the device: those not sent yet, sending them and dropping the
 * sent ones.
 */
interface DistributionRepository {
    suspend fun getDistributedCards(): List<TEItemToDistribution>

    suspend fun sendCardDistribution(items: List<TEItemToDistribution>, type: ItemType): String?

    suspend fun deleteDistributed(items: List<TEItemToDistribution>)
}
