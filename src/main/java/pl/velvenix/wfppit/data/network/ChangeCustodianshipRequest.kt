package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable
import pl.velvenix.network.common.sendandreceive.models.requests.BoxHandoverableRequestModel
import pl.velvenix.network.common.sendandreceive.models.requests.BoxedItemHandoverableRequestModel

/**
 * The whole boxes and single cards whose custodianship changes, with what the user wrote about it.
 */
@Serializable
data class ChangeCustodianshipRequest(
    val boxHandoverables: List<BoxHandoverableRequestModel>,
    val boxedItemHandoverables: List<BoxedItemHandoverableRequestModel>,
    val description: String,
)
