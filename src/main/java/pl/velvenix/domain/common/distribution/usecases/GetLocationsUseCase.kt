/*
 * Builds the site list in three steps: fetch the country's locations, index points and
 * governorates by id, then resolve each site's paths against those maps.
 */
package pl.velvenix.domain.common.distribution.usecases

import app.distribution.model.Location
import app.network.api.DistributionApi
import pl.velvenix.wfppit.session.AuthSessionSource
import pl.velvenix.wfppit.session.getUserCountry

/**
 * The distribution sites of the user's country, each with the names of the points and governorates
 * its paths lead through.
 */
class GetLocationsUseCase(private val api: DistributionApi, private val sessionReader: AuthSessionSource) {
    suspend operator fun invoke(): List<Location> {
        // With no known country this throws; a null API answer gives an empty list instead.
        val country = getUserCountry(sessionReader) ?: throw NullPointerException("Country is null!")
        val locations = api.getLocations(country.code) ?: return emptyList()
        val points = locations.distributionPoints.associate { it.id to it.name }
        val governorates = locations.governorates.associate { it.id to it.name }
        // A path whose point or governorate id is missing from the maps is dropped from that list
        // only, so a site's two name lists can differ in length.
        return locations.distributionSites.map { site ->
            Location(
                site.id,
                site.name,
                site.paths.mapNotNull { points[it.distributionPointId] },
                site.paths.mapNotNull { governorates[it.governorateId] }
            )
        }
    }
}
