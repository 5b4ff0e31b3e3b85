/*
 * Holds the state of one distribution flow (the beneficiary, an optional card, its witnesses and
 * an optional witness document scan) as a Parcelable written by hand. writeToParcel and
 * CREATOR.createFromParcel must read and write the same fields in the same order. Nested objects
 * are written through their own writeToParcel and read back through their own CREATOR, all sharing
 * one parcel stream.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.os.Parcel
import android.os.Parcelable

data class MZPridaTiaFlowData(
    val selectedBeneficiary: MZPeldaDorData,
    val cardToDistribution: MZCardFlowData? = null,
    val witnesses: List<MZWitnessFlowData> = listOf(),
    val witnessDocumentScanResult: MZWitnessDocumentScanResult? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The beneficiary is required, so it is written first with no presence flag and read first
        // on the way back.
        selectedBeneficiary.writeToParcel(dest, flags)
        // Optional values are preceded by a presence flag
        if (cardToDistribution == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cardToDistribution.writeToParcel(dest, flags)
        }
        // The list is prefixed with its size. For example, two witnesses write 2 followed by each
        // witness's four strings, and an empty list writes only 0.
        dest.writeInt(witnesses.size)
        for (witness in witnesses) {
            witness.writeToParcel(dest, flags)
        }
        if (witnessDocumentScanResult == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            witnessDocumentScanResult.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MZPridaTiaFlowData> {
            override fun createFromParcel(parcel: Parcel): MZPridaTiaFlowData {
                // The reads mirror the write order. The card treats only 0 as absent and the scan
                // treats any non-zero value as present, which agree because the writer only emits
                // 0 or 1.
                return MZPridaTiaFlowData(
                    selectedBeneficiary = MZPeldaDorData.CREATOR.createFromParcel(parcel),
                    cardToDistribution = if (parcel.readInt() == 0) null
                        else MZCardFlowData.CREATOR.createFromParcel(parcel),
                    witnesses = List(parcel.readInt()) {
                        // List(n) runs this lambda n times in order, and each run consumes one
                        // witness's fields from the parcel. A count of 0 gives an empty list.
                        MZWitnessFlowData.CREATOR.createFromParcel(parcel)
                    },
                    witnessDocumentScanResult = if (parcel.readInt() != 0)
                        MZWitnessDocumentScanResult.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<MZPridaTiaFlowData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
