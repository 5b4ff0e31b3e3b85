/*
 * Parcelable record of one witness's identity document and name, used as an element of the flow's
 * witness list.
 */
package pl.velvenix.wfppit.ui.countries.gt.pridatia

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GTWitnessFlowData(
    val idNumber: String,
    val idType: String,
    val firstName: String,
    val lastName: String,
) : Parcelable
