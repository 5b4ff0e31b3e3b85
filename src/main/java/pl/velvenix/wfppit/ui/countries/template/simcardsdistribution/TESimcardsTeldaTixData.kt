/*
 * Bundles a selected TESimcardsPeldaDorData with an optional TESimcardsCardFlowData and a list of
 * witnesses, and flattens them into a Parcel by hand. writeToParcel writes the beneficiary, a
 * presence flag, the card if there is one, then the witness count and each witness.
 * TeldaTixDataCreator reads back exactly that sequence.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class TESimcardsTeldaTixData(
    val selectedBeneficiary: TESimcardsPeldaDorData,
    val cardToDistribution: TESimcardsCardFlowData? = null,
    val witnesses: List<TESimcardsWitnessFlowData> = emptyList()
    ) : Parcelable {

    override fun describeContents(): Int =0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        selectedBeneficiary.writeToParcel(dest, flags)
        // The 1 or 0 flag tells the reader whether card bytes follow; e.g. a null card writes only
        // 0, so the next int read is the witness count.
        if (cardToDistribution != null) {
            dest.writeInt(1)
            cardToDistribution.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(witnesses.size)
        for (witness in witnesses) {
            witness.writeToParcel(dest, flags)
        }
    }

    class TeldaTixDataCreator : Parcelable.Creator<TESimcardsTeldaTixData> {
        override fun createFromParcel(parcel: Parcel): TESimcardsTeldaTixData {
            val selectedBeneficiary = parcelableCreator<TESimcardsPeldaDorData>().createFromParcel(parcel)
            // Any non-zero flag counts as present, not only 1.
            val cardToDistribution = if (parcel.readInt() != 0) parcelableCreator<TESimcardsCardFlowData>().createFromParcel(parcel) else null
            val size = parcel.readInt()
            val witnesses = ArrayList<TESimcardsWitnessFlowData>(size)
            repeat(size) {
                // Each witness consumes its four strings in the order its writeToParcel wrote
                // them.
                witnesses.add(TESimcardsWitnessFlowData.CREATOR.createFromParcel(parcel))
            }
            return TESimcardsTeldaTixData(
                selectedBeneficiary = selectedBeneficiary,
                cardToDistribution = cardToDistribution,
                witnesses = witnesses
            )
        }

        override fun newArray(size: Int): Array<TESimcardsTeldaTixData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TESimcardsTeldaTixData> = TeldaTixDataCreator()
    }
}
