package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable

/**
 * Verifying the collector by household ID: whether the method is offered, and whether the ID may
 * also be searched for.
 */
@Serializable
data class VerifyHouseholdID(
    val verifyMethod: Boolean = false,
    val search: Boolean = true,
)
