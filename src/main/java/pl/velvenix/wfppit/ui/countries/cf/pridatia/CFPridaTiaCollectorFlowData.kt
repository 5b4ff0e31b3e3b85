/*
 * Parcelable holding an input identifier and a list of beneficiaries, written as the identifier, a
 * count, then each CFPeldaDorData inline; the reader rebuilds an ArrayList of exactly that size.
 */
package pl.velvenix.wfppit.ui.countries.cf.pridatia

import android.os.Parcel
import android.os.Parcelable

data class CFPridaTiaCollectorFlowData(
    val inputIdentifier: String,
    val multipleBeneficiaries: ArrayList<CFPeldaDorData>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(inputIdentifier)
        dest.writeInt(multipleBeneficiaries.size)
        for (beneficiary in multipleBeneficiaries) {
            beneficiary.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CFPridaTiaCollectorFlowData> {
        override fun createFromParcel(parcel: Parcel): CFPridaTiaCollectorFlowData {
            return with(parcel) {
                CFPridaTiaCollectorFlowData(
                    readString()!!,
                    readInt().let { size ->
                        ArrayList<CFPeldaDorData>(size).also { list ->
                            repeat(size) {
                                // Each nested createFromParcel advances the shared parcel
                                // position, so beneficiaries must be read one after another in
                                // written order; an empty list writes 0 and the loop reads
                                // nothing.
                                list.add(CFPeldaDorData.createFromParcel(this))
                            }
                        }
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<CFPridaTiaCollectorFlowData?> {
            return arrayOfNulls(size)
        }
    }
}
