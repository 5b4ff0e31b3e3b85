package pl.velvenix.wfppit.ui.countries.pe.pridatia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The beneficiary Peru's card distribution carries: who collects, their document number on record
 * and their household.
 */
@Parcelize
data class PEPeldaDorData(
    val beneficiaryId: String,
    val fullName: String,
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String,
    val documentNumber: String?,
) : Parcelable {
    fun householdInfo(): String = if (householdName.isEmpty()) realHouseholdId else "$realHouseholdId - $householdName"
}
