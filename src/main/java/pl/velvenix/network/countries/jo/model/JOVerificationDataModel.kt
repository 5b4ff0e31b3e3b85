/*
 * Serializable verification record whose identifiers, type and status are required strings.
 */
package pl.velvenix.network.countries.jo.model

import kotlinx.serialization.Serializable

@Serializable
data class JOVerificationDataModel(
    val verificationCycleId: String,
    val verificationId: String,
    val idNumber: String,
    val type: String,
    val status: String,
    val cardNumber: String? = null,
    val phoneNumber: String? = null
)
