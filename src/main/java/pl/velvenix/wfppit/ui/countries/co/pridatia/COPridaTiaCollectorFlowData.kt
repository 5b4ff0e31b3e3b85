package pl.velvenix.wfppit.ui.countries.co.pridatia

import android.os.Parcel
import android.os.Parcelable

data class COPridaTiaCollectorFlowData(
        val inputIdentifier: String,
        val multipleBeneficiaries: ArrayList<COPeldaDorData>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each beneficiary is written inline by its own writeToParcel and read back by
     * COPeldaDorData's CREATOR, so both classes' layouts must stay in step with this one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inputIdentifier)
        // The list is written as its size followed by its elements
        parcel.writeInt(multipleBeneficiaries.size)
        multipleBeneficiaries.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<COPridaTiaCollectorFlowData> {
        override fun createFromParcel(parcel: Parcel): COPridaTiaCollectorFlowData {
            val inputIdentifier = parcel.readString()!!
            val multipleBeneficiaries: ArrayList<COPeldaDorData> = arrayListOf()
            // For example, a size of 2 reads two beneficiaries back to back.
            repeat(parcel.readInt()) {
                multipleBeneficiaries.add(COPeldaDorData.createFromParcel(parcel))
            }

            return COPridaTiaCollectorFlowData(inputIdentifier, multipleBeneficiaries)
        }

        override fun newArray(size: Int): Array<COPridaTiaCollectorFlowData?> {
            return arrayOfNulls(size)
        }
    }
}
