/*
 * Holds beneficiaries with a nullable nextPage, a timestamp and toRemove ids.
 */
package ht.model

import org.joda.time.DateTime

data class HTBeneficiariesResponse(
    val beneficiaries: ArrayList<HTBeneficiary>,
    val nextPage: String?,
    val timestamp: DateTime,
    val toRemove: List<String>
)
