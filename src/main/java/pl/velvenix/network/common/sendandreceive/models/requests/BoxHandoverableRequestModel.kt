package pl.velvenix.network.common.sendandreceive.models.requests

import kotlinx.serialization.Serializable

/**
 * A whole box an action applies to, by its barcode.
 */
@Serializable
data class BoxHandoverableRequestModel(
    val barcode: String,
)
