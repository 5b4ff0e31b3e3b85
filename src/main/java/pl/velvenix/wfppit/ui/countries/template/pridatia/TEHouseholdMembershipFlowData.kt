package pl.velvenix.wfppit.ui.countries.template.pridatia

import android.os.Parcel
import android.os.Parcelable

data class TEHouseholdMembershipFlowData(
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * These three strings are also embedded inline in TEPeldaDorData's parcel, so adding a
     * field here shifts every read after the membership list there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(householdId)
        writeString(householdName)
        writeString(realHouseholdId)
    }

    companion object CREATOR : Parcelable.Creator<TEHouseholdMembershipFlowData> {
        override fun createFromParcel(parcel: Parcel): TEHouseholdMembershipFlowData = with(parcel) {
            TEHouseholdMembershipFlowData(readString()!!, readString()!!, readString()!!)
        }

        override fun newArray(size: Int): Array<TEHouseholdMembershipFlowData?> = arrayOfNulls(size)
    }
}
