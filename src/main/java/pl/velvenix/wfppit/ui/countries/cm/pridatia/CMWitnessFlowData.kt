/*
 * Parcelable data holder for a witness's ID number, ID type, first name and last name.
 */
package pl.velvenix.wfppit.ui.countries.cm.pridatia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CMWitnessFlowData(
    val idNumber: String,
    val idType: String,
    val firstName: String,
    val lastName: String,
) : Parcelable
