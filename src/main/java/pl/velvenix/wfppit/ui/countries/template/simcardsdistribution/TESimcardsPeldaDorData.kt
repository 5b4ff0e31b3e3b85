/*
 * Parcelable record of a person's id, name, household ids and role, with nullable ID document
 * fields, a household membership list and an optional nested document record. Parcelize generates
 * the parcel code, so every field type must itself be one that a Parcel can write.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TESimcardsPeldaDorData(
    val id:String,
    val name:String,
    val householdId:String,
    val realHouseholdId:String,
    val beneficiaryRole:String,
    val idNumber:String?,
    val idType:String?,
    val distributedItemId:String?,
    val householdMembership: List<TESimcardsHouseholdMembershipFlowData>,
    val addOrEditBeneficiaryId:TESimcardsBeneficiaryDocumentFlowData?,
) : Parcelable
