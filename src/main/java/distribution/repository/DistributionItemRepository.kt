/*
 * Declares suspend operations on items to distribute: loading verification items, syncing pending
 * ones, lookup by code and saving location flow data, mostly wrapped in Result.
 */
package distribution.repository

import app.distribution.model3.CGItemToDistribution as ItemToDistribution
import pl.velvenix.domain.common.types.ItemType

interface DistributionItemRepository {
    suspend fun loadVerificationItems(): Result<List<ItemToDistribution>>
    suspend fun syncPendingItems(items: List<ItemToDistribution>): Result<Boolean>
    /**
     * Unlike its neighbours, returns a nullable String instead of a Result.
     */
    suspend fun filterItems(items: List<ItemToDistribution>, itemType: ItemType): String?
    suspend fun findItemByCode(code: String): Result<ItemToDistribution?>
    suspend fun saveLocationFlowData(item: ItemToDistribution): Result<Unit>
}
