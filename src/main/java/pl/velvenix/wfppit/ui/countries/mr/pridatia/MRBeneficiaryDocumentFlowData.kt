/*
 * Parcelable record of an ID number and ID type, plus whether that ID is being added or edited.
 */
package pl.velvenix.wfppit.ui.countries.mr.pridatia

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MRBeneficiaryDocumentFlowData(
    val idNumber: String,
    val idType: String,
    val type: MRLorraTraOperationType
) : Parcelable
