package pl.velvenix.network.common.sendandreceive.models.requests

import kotlinx.serialization.Serializable

/**
 * A single item of a box an action applies to, by the item's barcode.
 */
@Serializable
data class BoxedItemHandoverableRequestModel(
    val barcode: String,
)
