/*
 * Declares suspend lookups of items by id or by parent and type, plus deletion by id, all with
 * nullable results.
 */
package app.sync.api

import distribution.model.CDItem as Item

import repository.ItemRepositoryBase

interface ItemRepository : ItemRepositoryBase<Item> {

    suspend fun fetchSubItems(parentId: String?, type: String): List<Item>?

    suspend fun fetchItemById(id: String?): Item?

    suspend fun deleteItem(id: String?): Item?
}
