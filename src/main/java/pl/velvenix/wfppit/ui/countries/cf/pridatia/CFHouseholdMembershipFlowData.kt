/*
 * Parcelable pairing a household id and name with a further real household id, written as three
 * strings; CFPeldaDorData embeds these directly through writeToParcel and createFromParcel, with
 * no length or type marker.
 */
package pl.velvenix.wfppit.ui.countries.cf.pridatia

import android.os.Parcel
import android.os.Parcelable

data class CFHouseholdMembershipFlowData(
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(householdId)
        dest.writeString(householdName)
        dest.writeString(realHouseholdId)
    }

    companion object CREATOR : Parcelable.Creator<CFHouseholdMembershipFlowData> {

        override fun createFromParcel(parcel: Parcel): CFHouseholdMembershipFlowData {
            return with(parcel) {
                // Arguments are read in write order: householdId, householdName, realHouseholdId.
                CFHouseholdMembershipFlowData(
                    readString()!!, readString()!!, readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<CFHouseholdMembershipFlowData?> {
            return arrayOfNulls(size)
        }
    }
}
