/*
 * Declares suspend operations on country-scoped items: fetching codes, lists, status, details and
 * info, updating, deleting and submitting items, and clearing a cache. Most results are typed as
 * Any, so callers must know which concrete value each implementation returns.
 */
package remote.api

import boxes.BoxEntry
import pl.velvenix.domain.common.types.Country
import pl.velvenix.domain.common.types.ItemType

interface CountryItemApi {

  suspend fun fetchCountryCode(location: String): Any

    suspend fun fetchCountryList(location: String): Any

  suspend fun fetchCountryItem(country: String, item: String): Any

    suspend fun updateCountryItem(country: String, item: String): Any

   suspend fun deleteCountryItem(country: String): Any

   /**
    * Only this operation returns nothing; it takes the new item's country, type, name, box entries
    * and codes.
    */
   suspend fun submitCountryItem(
     country: Country,
     type: ItemType,
    name: String,
    entries: List<BoxEntry>,
    codes: List<String>,
  )

    suspend fun fetchAllCountries(): Any

  suspend fun fetchCountryStatus(location: String): Any

    suspend fun fetchCountryDetails(location: Country): Any

   suspend fun fetchCountryInfo(location: String): Any

    suspend fun clearCountryCache(): Any
}
