package pl.velvenix.network.common.sendandreceive.models

import kotlinx.serialization.Serializable

/**
 * The box found by barcode or scopecard number, with those of its items the desired action is
 * allowed for.
 */
@Serializable
data class SendAndReceiveDetailsResponseModel(
    val box: SendAndReceiveDetailsBoxModel,
)
