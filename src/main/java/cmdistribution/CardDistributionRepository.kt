package cmdistribution

import app.cm.CMItemToDistribution
import pl.velvenix.domain.common.types.ItemType

/**
 * Cameroon card distributions kept on the device until they are uploaded.
 */
interface CardDistributionRepository {
    suspend fun loadCards(): List<CMItemToDistribution>

    suspend fun uploadCardsOfType(items: List<CMItemToDistribution>, itemType: ItemType): String?

    suspend fun uploadCards(items: List<CMItemToDistribution>)
}
