package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable

/**
 * The collector identity the confirmation screen shows.
 */
@Serializable
data class Confirmation(
    val collectorTemplate: CollectorTemplate,
)
