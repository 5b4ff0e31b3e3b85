package pl.velvenix.wfppit.domain.model

import kotlinx.serialization.Serializable

/**
 * A document shown by a beneficiary, with the activity-log action it was recorded under.
 */
@Serializable
data class BeneficiaryDocument(
    val idNumber: String,
    val idType: String,
    val activityLogAction: String,
)
