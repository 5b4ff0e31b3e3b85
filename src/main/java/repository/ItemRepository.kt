package repository

import app.beneficiaries.Item
import persistence.ItemRepositoryBase

interface ItemRepository : ItemRepositoryBase<Item> {

    suspend fun loadItem(referenceId: String): Any

    /**
     * Both arguments are plain Strings, so swapping item and allowedType still compiles.
     */
    suspend fun saveItem(item: String, allowedType: String): Any
}
