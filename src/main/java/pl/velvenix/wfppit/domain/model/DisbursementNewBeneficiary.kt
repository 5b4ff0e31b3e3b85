package pl.velvenix.wfppit.domain.model

import kotlinx.serialization.Serializable

/** A collector's gender, as the new collector's form offers it. */
@Serializable
enum class Gender {
    MALE,
    FEMALE
}

/**
 * A collector who is not a member of the household, as the new collector's form fills it in.
 */
@Serializable
data class DisbursementNewBeneficiary(
    val name: String? = null,
    val alternateName: String? = null,
    val gender: Gender? = null,
    val householdSize: Int = 0,
    val phoneNumber: String? = null,
    val beneficiaryId: String? = null,
)
