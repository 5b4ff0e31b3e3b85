/*
 * Serializable verification result recording the site, user, date and outcome. The ids, reason,
 * comment and card or document details may be null.
 */
package evritra

import kotlinx.serialization.Serializable

@Serializable
data class EvriTraResultData(
    val databaseId: Int?,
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
    val cardType: String?
)
