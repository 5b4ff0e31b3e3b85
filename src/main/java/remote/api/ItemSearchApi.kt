/*
 * Declares suspend lookups of items by a list of types, by a code within a type and country, and
 * by a free-text query. It also declares syncing a device daily counter and reporting an error
 * string.
 */
package remote.api

import app.distribution.model.DeviceDailyCounter
import pl.velvenix.domain.common.types.ItemType

interface ItemSearchApi {

  suspend fun lookupItems(itemTypes: List<ItemType>): Any

  suspend fun findItemByCode(code: String, itemType: ItemType, country: String): Any

  suspend fun searchItems(type: ItemType, query: String): Any

    suspend fun syncItem(existingCounter: DeviceDailyCounter): Any

    suspend fun reportError(error: String)
}
