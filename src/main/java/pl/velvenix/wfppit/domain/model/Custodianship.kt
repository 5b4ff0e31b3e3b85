package pl.velvenix.wfppit.domain.model

import java.io.Serializable

/**
 * The last hand-over of a payment instrument, embedded in its payment_instrument row
 * (custodianshipFromUserName, custodianshipFromOfficeId, custodianshipFromUserId, createdAt,
 * status, action, description).
 */
data class Custodianship(
    val fromUserName: String?,
    val fromOfficeId: String?,
    val fromUserId: String?,
    val createdAt: String?,
    val status: String?,
    val action: String?,
    val description: String?,
) : Serializable
