/*
 * Serializable new-beneficiary record; headOfHouseholdOrAlternatesID is optional and defaults to
 * null.
 */
package pl.velvenix.wfppit.data.db.model

import kotlinx.serialization.Serializable

@Serializable
data class LNSNewBeneficiaryEntity(
	val name: String,
	val status: String,
	val childrenUnder5: String,
	val phone: String,
	val householdName: String,
	val headOfHouseholdOrAlternatesID: String? = null
)
