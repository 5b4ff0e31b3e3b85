/*
 * Extends ItemRepositoryBase for GTItem with loading an item by reference id and saving an item
 * with an allowed type.
 */
package repository

import app.beneficiaries.GTItem as Item
import repository.ItemRepositoryBase

interface ItemRepository : ItemRepositoryBase<Item> {

    suspend fun loadItem(referenceId: String): Any

    suspend fun saveItem(item: String, allowedType: String): Any
}
