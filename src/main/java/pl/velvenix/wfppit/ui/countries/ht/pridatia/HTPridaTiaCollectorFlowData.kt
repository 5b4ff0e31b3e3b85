/*
 * Pairs an input identifier with a list of HTPeldaDorData beneficiaries. It parcels them as the
 * identifier string, the list size and then each beneficiary written inline. The constructor
 * mirrors this by calling HTPeldaDorData's creator once per counted entry into a new ArrayList, so
 * the list keeps its order.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia

import android.os.Parcel
import android.os.Parcelable

data class HTPridaTiaCollectorFlowData(val inputIdentifier: String,
                                                val multipleBeneficiaries: ArrayList<HTPeldaDorData>) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    constructor(parcel: Parcel) : this(
            parcel.readString() as String,
            with(arrayListOf<HTPeldaDorData>()) {
                // The reader relies on the count alone to know how many beneficiaries follow; an
                // empty list is written as 0 and reads back as an empty ArrayList.
                repeat(parcel.readInt(), { add(HTPeldaDorData.CREATOR.createFromParcel(parcel)) })
                this
            }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(inputIdentifier)
        dest.writeInt(multipleBeneficiaries.size)
        // Each beneficiary writes its fields inline with no length marker. If
        // HTPeldaDorData's read and write fall out of step, every later entry is misread.
        multipleBeneficiaries.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

    class ParcelCreator : Parcelable.Creator<HTPridaTiaCollectorFlowData> {
        override fun createFromParcel(parcel: Parcel) = HTPridaTiaCollectorFlowData(parcel)
        override fun newArray(size: Int): Array<HTPridaTiaCollectorFlowData?> = arrayOfNulls(size)
    }
}
