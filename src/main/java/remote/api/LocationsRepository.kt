package remote.api

import app.distribution.model.Location
import pl.velvenix.domain.common.distribution.usecases.GetLocationsUseCase

/**
 * The distribution sites of the user's country, as the server lists them.
 */
class LocationsRepository(private val getLocations: GetLocationsUseCase) {
    /**
     * The site with this id, or null.
     */
    suspend fun fetchCountryCode(siteId: String?): Location? = siteId?.let { id -> getLocations().find { it.distributionSiteId == id } }
}
