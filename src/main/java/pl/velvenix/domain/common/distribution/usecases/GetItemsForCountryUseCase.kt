/*
 * Declares a suspending call keyed by a Country value that returns nothing.
 */
package pl.velvenix.domain.common.distribution.usecases

import pl.velvenix.domain.common.types.Country

interface GetItemsForCountryUseCase {
    suspend fun getItemsForCountry(
        country: Country
    )
}
