package pl.velvenix.wfppit.data.network.model.countries.cg

import kotlinx.serialization.Serializable

/**
 * One person to verify at the verification site: the verification's id, the ID number the person
 * shows, the number of the card the household holds and the verification's status.
 */
@Serializable
data class CGVerificationDataModel(
    val verificationId: String,
    val idNumber: String,
    val cardNumber: String?,
    val status: String,
)
