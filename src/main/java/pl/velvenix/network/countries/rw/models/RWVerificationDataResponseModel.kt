package pl.velvenix.network.countries.rw.models

import kotlinx.serialization.Serializable

/**
 * One page of a verification site's records (verification.data.RWVerificationDataResponse as it
 * comes over the wire); nextPage is null on the last page.
 */
@Serializable
data class RWVerificationDataResponseModel(
    val nextPage: String?,
    val timestamp: String,
    val verifications: List<RWVerificationDataModel>,
)

/**
 * One bank card holder to verify in a cycle (verification.data.RWVerificationData): the card and
 * the ID document on record, either of which may be missing.
 */
@Serializable
data class RWVerificationDataModel(
    val id: String,
    val cycleId: String,
    val result: String,
    val verificationType: String,
    val expectedCardNumber: String? = null,
    val expectedDocument: String? = null,
)
