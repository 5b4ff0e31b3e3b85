/*
 * Suspend hooks for syncing ZWItemToDistribution records: load them, apply one update returning a
 * record, and upload a list, optionally with an ItemType, in which case the call yields a nullable
 * string.
 */
package app.sync

import app.distribution2.ZWItemToDistribution as ItemToDistribution
import pl.velvenix.domain.common.types.ItemType

interface SyncCallbacks {
    public abstract suspend fun applyUpdate(
        newItem: ItemToDistribution
    ): ItemToDistribution
    public abstract suspend fun loadSync(): List<ItemToDistribution>
    public abstract suspend fun uploadItems(itemsToUpload: List<ItemToDistribution>): Unit
    public abstract suspend fun uploadItemsOfType(
        items: List<ItemToDistribution>,
        itemType: ItemType
    ): String?
}
