package pl.velvenix.wfppit.ui.countries.cm.pridatia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @param id - beneficiary id
 * @param idNumber beneficiary's document number
 * @param idType beneficiary's document type
 */
@Parcelize
data class CMPeldaDorData(
        val id: String,
        val name: String,
        val householdId: String,
        val householdName: String,
        val realHouseholdId: String,
        val beneficiaryRole: String,
        val idNumber: String?,
        val idType: String?,
        val householdMembership: List<CMHouseholdMembershipFlowData>,
        val addOrEditBeneficiaryId: CMBeneficiaryDocumentFlowData?
):Parcelable
