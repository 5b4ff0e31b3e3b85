/*
 * Parcelable record of one witness's document number and type, first and last name.
 */
package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class HTZINLIWitnessFlowData(
    val idNumber: String,
    val idType: String,
    val firstName: String,
    val lastName: String
) : Parcelable
