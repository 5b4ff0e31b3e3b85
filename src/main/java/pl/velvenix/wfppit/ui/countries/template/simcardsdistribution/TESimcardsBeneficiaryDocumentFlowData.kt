/*
 * Parcelable holder of an ID number, an ID type and an operation type; the Parcelize plugin
 * generates its parcel code.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TESimcardsBeneficiaryDocumentFlowData(
    val idNumber:String,
    val idType:String,
    val type: TESimcardsLorraTraOperationType,
)  : Parcelable
