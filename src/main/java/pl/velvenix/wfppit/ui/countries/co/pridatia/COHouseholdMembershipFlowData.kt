package pl.velvenix.wfppit.ui.countries.co.pridatia

import android.os.Parcel
import android.os.Parcelable

data class COHouseholdMembershipFlowData(
        val householdId: String,
        val householdName: String,
        val realHouseholdId: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * These three strings also sit inside COPeldaDorData's parcel, so adding or reordering
     * fields here shifts everything that follows the membership list there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(householdId)
        parcel.writeString(householdName)
        parcel.writeString(realHouseholdId)
    }

    companion object CREATOR : Parcelable.Creator<COHouseholdMembershipFlowData> {
        override fun createFromParcel(parcel: Parcel): COHouseholdMembershipFlowData {
            return COHouseholdMembershipFlowData(
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<COHouseholdMembershipFlowData?> {
            return arrayOfNulls(size)
        }
    }
}
