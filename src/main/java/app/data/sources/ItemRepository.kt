/*
 * Declares suspend load, save, update and add for distribution items. Every parameter and the
 * loaded list are nullable, so both callers and implementations must handle null.
 */
package app.data.sources

import distribution3.LBItemToDistribution as ItemToDistribution
import pl.velvenix.domain.common.types.ItemType

interface ItemRepository {
    suspend fun loadItems(): List<ItemToDistribution>?
    suspend fun saveItems(items: List<ItemToDistribution>?)
    suspend fun updateItems(items: List<ItemToDistribution>?, itemType: ItemType?)
    suspend fun addItem(item: ItemToDistribution?)
}
