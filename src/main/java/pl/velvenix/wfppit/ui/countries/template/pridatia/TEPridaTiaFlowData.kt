/*
 * Combines a selected beneficiary, a card and a list of witnesses into one Parcelable.
 * writeToParcel calls each nested writer in turn with no markers between them. createFromParcel
 * must therefore call the nested creators in the same order: beneficiary, card, then the witness
 * count and that many four-string witness blocks.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia

import android.os.Parcel
import android.os.Parcelable

data class TEPridaTiaFlowData(
    val selectedBeneficiary: TEPeldaDorData,
    val cardToDistribution: TECardFlowData,
    val witnesses: List<TEWitnessFlowData>
) : Parcelable {

    /**
     * Builds a flow that has no witnesses yet. It passes an empty list, which is parcelled as a
     * single 0 count.
     */
    constructor(
        selectedBeneficiary: TEPeldaDorData,
        cardToDistribution: TECardFlowData
    ) : this(selectedBeneficiary, cardToDistribution, listOf())

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        selectedBeneficiary.writeToParcel(this, flags)
        cardToDistribution.writeToParcel(this, flags)
        writeInt(witnesses.size)
        for (witness in witnesses) {
            witness.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TEPridaTiaFlowData> {
        override fun createFromParcel(parcel: Parcel): TEPridaTiaFlowData = with(parcel) {
            TEPridaTiaFlowData(
                TEPeldaDorData.CREATOR.createFromParcel(this),
                TECardFlowData.CREATOR.createFromParcel(this),
                readInt().let { size ->
                    ArrayList<TEWitnessFlowData>(size).apply {
                        repeat(size) {
                            add(TEWitnessFlowData.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<TEPridaTiaFlowData?> = arrayOfNulls(size)
    }
}
