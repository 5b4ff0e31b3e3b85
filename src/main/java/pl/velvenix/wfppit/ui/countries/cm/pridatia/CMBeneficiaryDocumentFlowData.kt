/*
 * Beneficiary document number and type plus an operation type, made Parcelable by the Parcelize
 * plugin.
 */
package pl.velvenix.wfppit.ui.countries.cm.pridatia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CMBeneficiaryDocumentFlowData(
        val idNumber: String,
        val idType: String,
        val type: CMLorraTraOperationType
) : Parcelable
