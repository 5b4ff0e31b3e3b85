/*
 * Declares suspend saves of items to distribute, whether as a batch, as a batch tagged with an
 * ItemType, or one at a time, plus a readAll that returns a Serializable.
 */
package app.sync.api

import java.io.Serializable

import distribution.model.CDItemToDistribution as ItemToDistribution

import pl.velvenix.domain.common.types.ItemType

interface SyncLocalStore {
    suspend fun saveItems(items: List<ItemToDistribution>)

    suspend fun saveItemsOfType(items: List<ItemToDistribution>, itemType: ItemType)

    suspend fun readAll(): Serializable

    suspend fun saveItem(item: ItemToDistribution)
}
