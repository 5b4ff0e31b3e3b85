/*
 * Parcels one household membership as three strings: household ID, name and real household ID.
 * Reading and writing follow the same order. LBPeldaDorData embeds these records without length
 * markers, so adding or reordering a field here shifts every value read after it in that parent
 * parcel.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia

import android.os.Parcel
import android.os.Parcelable

data class LBHouseholdMembershipFlowData(
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String
) : Parcelable {
    /**
     * All three strings must be non-null, because a null written for any of them makes !! throw
     * when it is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )


    /**
     * LBPeldaDorData also calls this inline, so this layout is part of that parcel's layout
     * too.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(householdId)
        parcel.writeString(householdName)
        parcel.writeString(realHouseholdId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * LBPeldaDorData uses this through CREATOR when it reads its membership list.
     */
    class HouseholdMembershipFlowDataCreator : Parcelable.Creator<LBHouseholdMembershipFlowData> {
        override fun createFromParcel(parcel: Parcel): LBHouseholdMembershipFlowData {
            return LBHouseholdMembershipFlowData(parcel)
        }

        override fun newArray(size: Int): Array<LBHouseholdMembershipFlowData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LBHouseholdMembershipFlowData> =
            HouseholdMembershipFlowDataCreator()
    }

}
