package remote.api

import app.distribution.model.CanceledDistribution
import pl.velvenix.domain.common.types.Country
import pl.velvenix.domain.common.types.ItemType

/**
 * Results typed Any must be cast by callers before use.
 */
interface ItemCatalogApi {

  suspend fun fetchTypes(): Any

  suspend fun checkItem(canceledItem: CanceledDistribution): Any

  suspend fun fetchCountries(): Any

  /**
   * Takes the same CanceledDistribution as checkItem but returns no result.
   */
  suspend fun submitItem(canceledItem: CanceledDistribution)

    suspend fun fetchSettings(): Any

    suspend fun fetchItemsByType(country: Country, typeList: List<*>, itemType: ItemType): Any
}
