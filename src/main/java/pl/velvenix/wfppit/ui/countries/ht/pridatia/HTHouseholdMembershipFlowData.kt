/*
 * Holds a household id, a name and a second household id string, parcelled as three strings in a
 * row. It is read and written on its own through CREATOR and also inline inside HTPeldaDorData's
 * parcel.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia

import android.os.Parcel
import android.os.Parcelable

data class HTHouseholdMembershipFlowData(val householdId: String,
                                         val householdName: String,
                                         val realHouseholdId: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    /**
     * Reads the three strings in the order writeToParcel writes them; none may be null, or the
     * cast throws.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String
    )

    /**
     * HTPeldaDorData writes this inline, so this layout is also part of that parcel's
     * layout.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(householdId)
        dest.writeString(householdName)
        dest.writeString(realHouseholdId)
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents() = 0

    class ParcelCreator : Parcelable.Creator<HTHouseholdMembershipFlowData> {
        override fun createFromParcel(parcel: Parcel) = HTHouseholdMembershipFlowData(parcel)
        override fun newArray(size: Int): Array<HTHouseholdMembershipFlowData?> = arrayOfNulls(size)
    }
}
