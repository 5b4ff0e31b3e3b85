package pl.velvenix.wfppit.main.location

import kotlinx.serialization.Serializable

/**
 * Where the distribution takes place: the place's name and when the GPS check was made. The session
 * stores it as JSON and gives an empty one when none is stored.
 */
@Serializable
data class DistributionLocation(
    val name: String? = null,
    val gpsCheckedTimestamp: String? = null,
)
