package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable

/**
 * Whether cards are distributed from boxes.
 */
@Serializable
data class DistributeCard(
    val isEnabled: Boolean,
)
