/*
 * Holds one witness's ID number, ID type and first and last name as a Parcelable value.
 */
package pl.velvenix.wfppit.ui.countries.mr.pridatia

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MRWitnessFlowData(val idNumber: String, val idType: String, val firstName: String, val lastName: String) :
    Parcelable
