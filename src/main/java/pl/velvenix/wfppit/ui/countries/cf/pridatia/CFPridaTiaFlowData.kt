/*
 * Parcelable bundle of a selected beneficiary, the card to distribute and a list of witnesses that
 * defaults to empty. The beneficiary and card are written inline with no presence flag, so both
 * are required, and they are followed by a witness count and each witness.
 */
package pl.velvenix.wfppit.ui.countries.cf.pridatia

import android.os.Parcel
import android.os.Parcelable

data class CFPridaTiaFlowData(
    val selectedBeneficiary: CFPeldaDorData,
    val cardToDistribution: CFCardFlowData,
    val witnesses: List<CFWitnessFlowData> = listOf()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The beneficiary must be written before the card because createFromParcel reads them in
        // that order from one shared position.
        selectedBeneficiary.writeToParcel(dest, flags)
        cardToDistribution.writeToParcel(dest, flags)
        dest.writeInt(witnesses.size)
        for (witness in witnesses) {
            witness.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CFPridaTiaFlowData> {
        override fun createFromParcel(parcel: Parcel): CFPridaTiaFlowData {
            return with(parcel) {
                CFPridaTiaFlowData(
                    CFPeldaDorData.createFromParcel(this),
                    CFCardFlowData.createFromParcel(this),
                    readInt().let { size ->
                        ArrayList<CFWitnessFlowData>(size).also { list ->
                            repeat(size) {
                                // Each witness is rebuilt through CFWitnessFlowData's CREATOR, one
                                // per counted entry.
                                list.add(CFWitnessFlowData.CREATOR.createFromParcel(this))
                            }
                        }
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<CFPridaTiaFlowData?> {
            return arrayOfNulls(size)
        }
    }
}
