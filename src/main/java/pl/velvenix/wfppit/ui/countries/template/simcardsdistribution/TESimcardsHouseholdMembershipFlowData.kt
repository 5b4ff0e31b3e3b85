/*
 * Passes two household identifiers between screens as a Parcelable with a hand-written creator.
 * writeToParcel writes householdId and then realHouseholdId, and
 * HouseholdMembershipFlowDataCreator reads them in that order, so changing only one side would
 * silently swap the two values.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution

import android.os.Parcel
import android.os.Parcelable

data class TESimcardsHouseholdMembershipFlowData(
    val householdId: String,
    val realHouseholdId: String
) : Parcelable {

    override fun describeContents(): Int =0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(householdId)
        dest.writeString(realHouseholdId)
    }

    class HouseholdMembershipFlowDataCreator : Parcelable.Creator<TESimcardsHouseholdMembershipFlowData> {
        /**
         * If either string in the parcel is null, !! throws.
         */
        override fun createFromParcel(parcel: Parcel) =
            TESimcardsHouseholdMembershipFlowData(
                householdId = parcel.readString()!!,
                realHouseholdId = parcel.readString()!!
            )

        override fun newArray(size: Int): Array<TESimcardsHouseholdMembershipFlowData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TESimcardsHouseholdMembershipFlowData> = HouseholdMembershipFlowDataCreator()
    }
}
