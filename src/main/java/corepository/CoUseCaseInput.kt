package corepository

import app.items.model.COItemToDistribution
import pl.velvenix.domain.common.types.ItemType

/**
 * Colombia card distributions kept on the device until they are sent.
 */
interface CoUseCaseInput {
    suspend fun getDistributedCards(): List<COItemToDistribution>

    suspend fun sendDistributedCards(items: List<COItemToDistribution>, itemType: ItemType): String?

    suspend fun deleteDistributedCards(items: List<COItemToDistribution>)
}
