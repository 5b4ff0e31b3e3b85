package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable

/**
 * Searching beneficiaries by their fields; each search that is offered has its own settings, a
 * missing one is not offered.
 */
@Serializable
data class SearchByFields(
    val isEnabled: Boolean = false,
    val searchByBeneficiaryName: SearchByBeneficiaryName? = null,
    val searchByBeneficiaryPhoneNumber: SearchByBeneficiaryPhoneNumber? = null,
    val searchByHouseholdId: SearchByHouseholdId? = null,
)

/**
 * Search by the beneficiary's name; maxWordLength limits the words searched, none when null; labelRes
 * names the search where a flow gives it its own label.
 */
@Serializable
data class SearchByBeneficiaryName(val maxWordLength: Int? = null, val labelRes: Int? = null)

/** Search by the beneficiary's phone number, on Syrian lines or not. */
@Serializable
data class SearchByBeneficiaryPhoneNumber(val isSyriaLine: Boolean = false)

/** Search by household ID; label names the household ID where a country gives it its own name. */
@Serializable
class SearchByHouseholdId(val label: String? = null)
