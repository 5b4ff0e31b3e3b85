/*
 * Carries one witness's document number, document type and first and last name as a Parcelable
 * value.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LBWitnessFlowData(
        val idNumber: String,
        val idType: String,
        val firstName: String,
        val lastName: String
): Parcelable
