/*
 * Loads the count by delegating to CountryRepository.fetchCountryStatus and returns its result
 * unchanged.
 */
package app.usecase

import app.countries.CountryRepository

class UnitsCountSourceImpl(
    private val unitsRepository: CountryRepository
) : UnitsCountSource {
    override suspend fun loadUnitsCount() = unitsRepository.fetchCountryStatus()
}
