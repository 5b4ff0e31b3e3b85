/*
 * Declares submitting a new item for a country and type, with its name, box entries and codes, and
 * fetching country items.
 */
package remote.api

import boxes.BoxEntry
import pl.velvenix.domain.common.types.Country
import pl.velvenix.domain.common.types.ItemType

interface ItemSubmitApi {

  suspend fun submitNewItem(
    country: Country,
    itemType: ItemType,
    name: String,
    entries: List<BoxEntry>,
    codes: List<String>,
  )

  suspend fun fetchCountryItems(): Any
}
