/*
 * Carries a household's id, name and realHouseholdId as one Parcelable value that can travel in a
 * Bundle.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BFHouseholdMembershipFlowData (val householdId: String, val householdName: String, val realHouseholdId: String) : Parcelable
