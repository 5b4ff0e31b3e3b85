package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable

/**
 * Items returned to one office, by barcode, as ReturnItemRequestModel.
 */
@Serializable
data class ReturnItemModel(
    val barcodes: List<String>,
    val toOfficeId: String,
)
