/*
 * Three serializable shapes: a page of verifications to download, whose verificationsIdsToRemove
 * is null when that key is absent, a phone and ID pair, and one result to upload.
 */
package pl.velvenix.network.countries.jo.model

import kotlinx.serialization.Serializable

/*
 * The bodies of JoApi's SIM card verification calls, as the domain's jo.models twins hold them.
 */

@Serializable
data class JOVerificationDataResponseModel(
    val nextPage: String?,
    val timestamp: String,
    val verifications: List<JOVerificationDataModel>,
    val verificationsIdsToRemove: List<String>? = null
)

/**
 * Both fields are required strings.
 */
@Serializable
data class JOVerificationOTPModel(
    val phoneNumber: String,
    val idNumber: String
)

/**
 * Only currentCycle, idNumber, status, verificationSiteId, userId and date are required; every
 * other field may be null.
 */
@Serializable
data class JOVerificationResultBody(
    val verificationId: String?,
    val currentCycle: String,
    val idNumber: String,
    val cardNumber: String?,
    val phoneNumber: String?,
    val updatedPhoneNumber: String?,
    val status: String,
    val unsuccessfulReason: String?,
    val itemType: String?,
    val verificationSiteId: String,
    val userId: String,
    val date: String
)
