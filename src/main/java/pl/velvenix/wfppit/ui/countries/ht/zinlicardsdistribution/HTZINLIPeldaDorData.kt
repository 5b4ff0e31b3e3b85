package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The collector of Haiti's ZINLI card distribution as the flow carries them: their household and
 * their ID document (type and number), when their record holds one.
 */
@Parcelize
data class HTZINLIPeldaDorData(
    val beneficiaryId: String,
    val fullName: String,
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String,
    val documentTypeId: String?,
    val documentNumber: String?,
) : Parcelable {
    val uniqueId: String? get() = documentNumber
    val beneficiaryFullName: String get() = fullName

    fun householdInfo() = "$realHouseholdId - $householdName"
    fun formatHouseholdInfo() = householdInfo()
    fun getHouseholdMemberInformation() = householdInfo()
}
