/*
 * Extends CanceledDistributionRepository with suspend fetches for types, countries and settings,
 * and for items filtered by country, type list and item type.
 */
package remote.api

import pl.velvenix.domain.common.types.Country
import pl.velvenix.domain.common.types.ItemType

interface ItemCatalogApi : CanceledDistributionRepository {

  suspend fun fetchTypes(): Any

  suspend fun fetchCountries(): Any

    suspend fun fetchSettings(): Any

    suspend fun fetchItemsByType(country: Country, typeList: List<*>, itemType: ItemType): Any
}
