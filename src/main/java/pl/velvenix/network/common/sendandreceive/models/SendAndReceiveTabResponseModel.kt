package pl.velvenix.network.common.sendandreceive.models

import kotlinx.serialization.Serializable

/**
 * One page of a tab's boxes. total counts the whole tab, not this page.
 */
@Serializable
data class SendAndReceiveTabResponseModel(
    val boxes: List<SendAndReceiveTabBoxModel>,
    val total: Int,
)
