/*
 * Bundles a household's two identifiers and its name into a Parcelable that can be passed between
 * screens.
 */
package pl.velvenix.wfppit.ui.countries.gt.pridatia

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class GTHouseholdMembershipFlowData(
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String,
) : Parcelable
