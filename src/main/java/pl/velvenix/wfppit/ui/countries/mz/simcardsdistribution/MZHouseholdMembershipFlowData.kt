/*
 * Carries two household ids between screens as a hand-written Parcelable. writeToParcel writes
 * householdId and then realHouseholdId, and CREATOR reads them back in that same order, so both
 * sides must change together.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.os.Parcel
import android.os.Parcelable

data class MZHouseholdMembershipFlowData(
    val householdId: String,
    val realHouseholdId: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(householdId)
        dest.writeString(realHouseholdId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MZHouseholdMembershipFlowData> {
            override fun createFromParcel(parcel: Parcel): MZHouseholdMembershipFlowData {
                // A null string read back fails at the non-null assertion. Swapping the two reads
                // would not fail; it would silently swap the ids.
                return MZHouseholdMembershipFlowData(
                    householdId = parcel.readString()!!,
                    realHouseholdId = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MZHouseholdMembershipFlowData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
