package pl.velvenix.network.common.sendandreceive.models

import kotlinx.serialization.Serializable

/**
 * One item of a box's details, with the fields toSendAndReceiveDetails reads. type, status and unit
 * stay the server's codes; unit is null while the item is held by no unit.
 */
@Serializable
data class SendAndReceiveDetailsItemModel(
    val id: String,
    val name: String,
    val code: String,
    val quantity: Int,
    val type: String,
    val status: String,
    val date: String,
    val unit: String?,
)
