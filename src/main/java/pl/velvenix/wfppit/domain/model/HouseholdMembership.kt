package pl.velvenix.wfppit.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A household a beneficiary belongs to; travels in a Bundle with its Beneficiary.
 */
@Parcelize
data class HouseholdMembership(
    val householdId: String,
    val householdName: String,
    val householdVariant: String,
) : Parcelable
