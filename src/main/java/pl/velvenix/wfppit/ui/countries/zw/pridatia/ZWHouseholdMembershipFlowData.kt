/*
 * Parcelable holder for a household's id, name and real id, so it can be placed in a Bundle
 * between screens.
 */
package pl.velvenix.wfppit.ui.countries.zw.pridatia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ZWHouseholdMembershipFlowData(
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String,
) : Parcelable
