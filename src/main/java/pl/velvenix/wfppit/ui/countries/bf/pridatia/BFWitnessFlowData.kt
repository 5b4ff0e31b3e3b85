/*
 * Holds one witness's ID number, ID type, first name and last name as a Parcelable value.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BFWitnessFlowData (
    val idNumber: String,
    val idType: String,
    val firstName: String,
    val lastName: String
) : Parcelable
