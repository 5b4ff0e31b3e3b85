package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable

/**
 * Whether a pre-assigned payment instrument is verified, and which card details are shown for it.
 */
@Serializable
data class VerifyPreAssignedPI(
    val available: Boolean = false,
    val cardInformation: List<CardInformation> = emptyList(),
)
