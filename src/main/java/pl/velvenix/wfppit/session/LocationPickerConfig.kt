package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable

/**
 * The radius around the distribution site a location is accepted in; null when none is set.
 */
@Serializable
data class LocationPickerConfig(
    val locationDistributionRadiusInMeters: Int? = null,
)
