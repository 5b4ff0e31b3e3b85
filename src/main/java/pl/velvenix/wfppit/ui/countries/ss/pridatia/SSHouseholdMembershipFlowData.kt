package pl.velvenix.wfppit.ui.countries.ss.pridatia

import android.os.Parcel
import android.os.Parcelable

data class SSHouseholdMembershipFlowData(
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String,
) : Parcelable {
    /**
     * SSPeldaDorData writes this inline with no size or marker. These three writes and the
     * three reads in createFromParcel must match in order and count.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(householdId)
        dest.writeString(householdName)
        dest.writeString(realHouseholdId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SSHouseholdMembershipFlowData> {
        override fun createFromParcel(parcel: Parcel): SSHouseholdMembershipFlowData {
            // Each !! throws NullPointerException if a null string was written.
            return SSHouseholdMembershipFlowData(
                householdId = parcel.readString()!!,
                householdName = parcel.readString()!!,
                realHouseholdId = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<SSHouseholdMembershipFlowData?> {
            return arrayOfNulls(size)
        }
    }


}
