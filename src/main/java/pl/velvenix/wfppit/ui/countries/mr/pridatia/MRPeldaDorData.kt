/*
 * Parcelable beneficiary record with household links, a nullable ID number and type, and an
 * optional pending ID change. lastName defaults to the name value, while firstName, description
 * and cardNumber default to empty strings.
 */
package pl.velvenix.wfppit.ui.countries.mr.pridatia

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MRPeldaDorData(
    val id: String,
    val name: String,
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String,
    val beneficiaryRole: String,
    val idNumber: String?,
    val idType: String?,
    val householdMembership: List<MRHouseholdMembershipFlowData>,
    val addOrEditBeneficiaryId: MRBeneficiaryDocumentFlowData?,
    val firstName: String = "",
    val lastName: String = name,
    val description: String = "",
    val cardNumber: String = "",
) : Parcelable
