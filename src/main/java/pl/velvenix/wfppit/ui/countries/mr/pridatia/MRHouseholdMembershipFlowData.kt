/*
 * Holds a household's id, name and real id as one Parcelable value.
 */
package pl.velvenix.wfppit.ui.countries.mr.pridatia

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MRHouseholdMembershipFlowData(val householdId: String, val householdName: String, val realHouseholdId: String): Parcelable
