/*
 * Bundles a selected beneficiary, a card and a list of witnesses into one Parcelable. The
 * beneficiary and the card are always present and are written inline with no presence flag,
 * followed by a witness count and the witnesses. The constructor reads them back in that order.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia

import android.os.Parcel
import android.os.Parcelable

data class HTPridaTiaFlowData @JvmOverloads constructor(
        val selectedBeneficiary: HTPeldaDorData,
        val cardToDistribution: HTCardFlowData,
        val witnesses: List<HTWitnessFlowData> = emptyList())
    : Parcelable {
    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    constructor(parcel: Parcel) : this(
            HTPeldaDorData.CREATOR.createFromParcel(parcel),
            HTCardFlowData.CREATOR.createFromParcel(parcel),
            with(arrayListOf<HTWitnessFlowData>()) {
                // With one witness, the tail of the parcel is the int 1 followed by that witness's
                // four strings.
                repeat(parcel.readInt(), { add(HTWitnessFlowData.CREATOR.createFromParcel(parcel)) })
                this
            })

    override fun writeToParcel(dest: Parcel, flags: Int) {
        selectedBeneficiary.writeToParcel(dest, flags)
        cardToDistribution.writeToParcel(dest, flags)
        dest.writeInt(witnesses.size)
        witnesses.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

    class ParcelCreator : Parcelable.Creator<HTPridaTiaFlowData> {
        override fun createFromParcel(parcel: Parcel) = HTPridaTiaFlowData(parcel)
        override fun newArray(size: Int): Array<HTPridaTiaFlowData?> = arrayOfNulls(size)
    }
}
