package app.sync

import app.distribution2.ItemToDistribution
import pl.velvenix.domain.common.types.ItemType

/**
 * Suspending sync hooks; uploads come either as one list or split by item type.
 */
interface SyncCallbacks {
    public abstract suspend fun applyUpdate(
        newItem: ItemToDistribution
    ): Boolean?
    public abstract suspend fun loadSync(): Any?
    public abstract suspend fun uploadItems(itemsToUpload: List<ItemToDistribution>): Unit
    public abstract suspend fun uploadItemsOfType(
        items: List<ItemToDistribution>,
        itemType: ItemType
    ): Unit
}
