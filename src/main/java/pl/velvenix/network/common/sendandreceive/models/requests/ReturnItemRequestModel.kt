package pl.velvenix.network.common.sendandreceive.models.requests

import kotlinx.serialization.Serializable

/**
 * Items returned from distribution to one office, by barcode.
 */
@Serializable
data class ReturnItemRequestModel(
    val barcodes: List<String>,
    val toOfficeId: String,
)
