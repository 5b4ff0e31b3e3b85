/*
 * Pairs an input identifier string with a list of beneficiary records and parcels both. The list
 * goes out as a count followed by each LBPeldaDorData written inline. The parcel constructor reads
 * it back with the same count loop, so both sides must stay in step.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia

import android.os.Parcel
import android.os.Parcelable

data class LBPridaTiaCollectorFlowData(
    val inputIdentifier: String,
    val multipleBeneficiaries: ArrayList<LBPeldaDorData>
) : Parcelable {
    /**
     * inputIdentifier must be non-null, or !! throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { count ->
            ArrayList<LBPeldaDorData>(count).apply {
                // Each beneficiary record is read inline through LBPeldaDorData.CREATOR, and a
                // count of 0 yields an empty list.
                repeat(count) { add(LBPeldaDorData.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(inputIdentifier)
            // The count comes first so the reader can size the list before reading the records.
            writeInt(multipleBeneficiaries.size)
            multipleBeneficiaries.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class PridaTiaCollectorFlowDataCreator :
        Parcelable.Creator<LBPridaTiaCollectorFlowData> {
        override fun createFromParcel(parcel: Parcel): LBPridaTiaCollectorFlowData {
            return LBPridaTiaCollectorFlowData(parcel)
        }

        override fun newArray(size: Int): Array<LBPridaTiaCollectorFlowData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LBPridaTiaCollectorFlowData> =
            PridaTiaCollectorFlowDataCreator()
    }


}
