package app.countries

import pl.velvenix.domain.common.types.Country

/**
 * Every member suspends, so it must be called from a coroutine. loadCountries and updateCountry
 * may return null, and callers must handle that.
 */
interface CountryRepository {
    /**
     * Saves the provided list of countries.
     *
     * @param countries The list of countries to save.
     */
    suspend fun saveCountries(countries: List<Country>)

    /**
     * Fetches the current status of countries.
     *
     * @return A [SimpleDataFlowStats] object representing the current status of countries.
     */
    suspend fun fetchCountryStatus(): SimpleDataFlowStats

    /**
     * Loads the list of countries.
     *
     * @return A list of [Country] objects, or `null`.
     */
    suspend fun loadCountries(): List<Country>?

    /**
     * Updates the given country.
     *
     * @param country The [Country] to update.
     * @return A [Country], or `null`.
     */
    suspend fun updateCountry(country: Country): Country?
}
