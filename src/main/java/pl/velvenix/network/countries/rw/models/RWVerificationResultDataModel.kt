package pl.velvenix.network.countries.rw.models

import kotlinx.serialization.Serializable

/**
 * One verification made on the device (verification.data.RWVerificationResultData) less its local
 * row id.
 */
@Serializable
data class RWVerificationResultDataModel(
    val id: String?,
    val cycleId: String,
    val verificationSiteId: String,
    val userId: String,
    val date: String,
    val result: String,
    val reason: String?,
    val reasonComment: String?,
    val verificationType: String?,
    val cardNumber: String?,
    val last4DigitsOfCardNumber: String?,
    val document: String?,
    val collectorRole: String?,
)
