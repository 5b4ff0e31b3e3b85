package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable

/**
 * Whether a witness must attend the distribution, and the fewest witness credentials taken.
 */
@Serializable
data class WitnessConfiguration(
    val requireWitness: Boolean = false,
    val minWitnessCredentialsCount: Int = 0,
)
