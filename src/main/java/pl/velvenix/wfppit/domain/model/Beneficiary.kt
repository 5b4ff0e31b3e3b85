package pl.velvenix.wfppit.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only id, householdMemberships and personalDocuments are required. Dates are kept as the
 * strings they were stored with.
 */
@Parcelize
data class Beneficiary(
    val id: String,
    val name: String?,
    val firstName: String?,
    val lastName: String?,
    val householdMemberships: List<HouseholdMembership>,
    val birthDate: String?,
    val phoneNumber: String?,
    val gender: String?,
    val idType: String?,
    val idNumber: String?,
    val personalDocuments: List<PersonalDocument>,
    val lastDistributionDate: String?,
    val isMainBeneficiary: Boolean = false,
) : Parcelable
