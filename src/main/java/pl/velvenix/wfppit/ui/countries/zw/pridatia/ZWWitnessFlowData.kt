/*
 * Parcelable record of a witness's identity document and name. toWitness maps idNumber to
 * documentNumber and idType to documentType, and copies the name fields unchanged.
 */
package pl.velvenix.wfppit.ui.countries.zw.pridatia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.velvenix.wfppit.domain.model.Witness

@Parcelize
data class ZWWitnessFlowData(
    val idNumber: String,
    val idType: String,
    val firstName: String,
    val lastName: String,
) : Parcelable {
    /** As the confirmation's witness list shows it. */
    fun toWitness() = Witness(documentNumber = idNumber, documentType = idType, firstName = firstName, lastName = lastName)
}
