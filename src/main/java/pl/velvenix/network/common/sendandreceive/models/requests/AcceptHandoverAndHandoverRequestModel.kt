package pl.velvenix.network.common.sendandreceive.models.requests

import kotlinx.serialization.Serializable

/**
 * What the action applies to: whole boxes and single items of boxes, by barcode.
 */
@Serializable
data class AcceptHandoverAndHandoverRequestModel(
    val boxHandoverables: List<BoxHandoverableRequestModel>,
    val boxedItemHandoverables: List<BoxedItemHandoverableRequestModel>,
)
