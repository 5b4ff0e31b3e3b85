/*
 * Serializable pair of counts for items handed over and received.
 */
package pl.velvenix.network.common.sendandreceive.models

import kotlinx.serialization.Serializable

@Serializable
data class SendAndReceiveCountsModel(
    val handedOver: Int,
    val received: Int,
)
