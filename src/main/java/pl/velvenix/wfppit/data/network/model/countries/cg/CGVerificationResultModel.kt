package pl.velvenix.wfppit.data.network.model.countries.cg

import kotlinx.serialization.Serializable

/**
 * The outcome of one verification as it is uploaded: the columns of VerificationResultEntity, the
 * date as epoch milliseconds.
 */
@Serializable
data class CGVerificationResultModel(
    val idNumber: String,
    val cardNumber: String?,
    val result: String,
    val reason: String?,
    val verificationId: String?,
    val verificationSiteId: String,
    val currentCycle: String,
    val date: Long,
    val userId: String,
    val comment: String?,
    val verifiedPerson: String?,
)
