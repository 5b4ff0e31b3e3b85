/*
 * Adds suspend update-by-id with string data and delete-by-id to ItemRepositoryBase over Item.
 */
package app.repository

import repository.ItemRepositoryBase
import app.model.MZItem as Item

interface ItemStore : ItemRepositoryBase<Item> {
    suspend fun updateItem(id: String, data: String): Any
    suspend fun deleteItem(id: String): Any
}
