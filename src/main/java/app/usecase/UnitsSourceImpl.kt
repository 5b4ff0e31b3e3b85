/*
 * Loads units by delegating to CountryRepository.loadCountries, with no mapping.
 */
package app.usecase

import app.countries.CountryRepository

class UnitsSourceImpl(
    private val unitsRepository: CountryRepository
) : UnitsSource {
    override suspend fun loadUnits() = unitsRepository.loadCountries()
}
