/*
 * Parcelable data holder for a household's id, name and real id, so it can travel in a Bundle.
 */
package pl.velvenix.wfppit.ui.countries.cm.pridatia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CMHouseholdMembershipFlowData(
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String,
) : Parcelable
