/*
 * Batches phone number updates into one serializable simCards list.
 */
package pl.velvenix.network.common.phonenumberupdate.models

import kotlinx.serialization.Serializable

@Serializable
data class PhoneNumberUpdatesRequestModel(
    val simCards: List<PhoneNumberUpdateModel>
)
