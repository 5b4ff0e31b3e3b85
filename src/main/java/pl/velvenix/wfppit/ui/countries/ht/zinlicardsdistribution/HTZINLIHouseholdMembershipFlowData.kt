/*
 * Immutable Parcelable record holding a household's id, name and real id.
 */
package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class HTZINLIHouseholdMembershipFlowData(
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String
) : Parcelable
