/*
 * Bundles the chosen beneficiary, the card for distribution and a witness list into one parcel.
 * The beneficiary and card are written inline through their own writeToParcel with no marker,
 * followed by a witness count and each witness. The parcel constructor reads them back in that
 * order, and the two-argument constructor starts with no witnesses.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class LBPridaTiaFlowData(
    val selectedBeneficiary: LBPeldaDorData,
    val cardToDistribution: LBCardFlowData,
    val witnesses: List<LBWitnessFlowData>
): Parcelable {
    constructor(parcel: Parcel) : this(
        LBPeldaDorData.CREATOR.createFromParcel(parcel),
        LBCardFlowData.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { count ->
            ArrayList<LBWitnessFlowData>(count).apply {
                // Witnesses are restored through the creator that kotlinx.parcelize's
                // parcelableCreator finds for LBWitnessFlowData, so that type must be a Parcelable
                // with a CREATOR field.
                repeat(count) { add(parcelableCreator<LBWitnessFlowData>().createFromParcel(parcel)) }
            }
        }
    )

    /**
     * Passes emptyList(), which parcels as a witness count of 0.
     */
    constructor(selectedBeneficiary: LBPeldaDorData, cardToDistribution: LBCardFlowData): this(selectedBeneficiary, cardToDistribution, emptyList())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            // No null flag comes before these two objects because both properties are non-null.
            selectedBeneficiary.writeToParcel(parcel, flags)
            cardToDistribution.writeToParcel(parcel, flags)
            writeInt(witnesses.size)
            witnesses.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class PridaTiaFlowDataCreator : Parcelable.Creator<LBPridaTiaFlowData> {
        override fun createFromParcel(parcel: Parcel): LBPridaTiaFlowData {
            return LBPridaTiaFlowData(parcel)
        }

        override fun newArray(size: Int): Array<LBPridaTiaFlowData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LBPridaTiaFlowData> = PridaTiaFlowDataCreator()
    }
}
