package pl.velvenix.wfppit.ui.countries.gt.pridatia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The beneficiary chosen for a card, carried through the flow.
 */
@Parcelize
data class GTPeldaDorData(
    val id: String,
    val fullName: String,
    val realHouseholdId: String?,
    val idNumber: String?,
    val idType: String? = null,
) : Parcelable {

    /**
     * The household as the search lists it.
     */
    fun householdInfo(): String = realHouseholdId.orEmpty()
}
