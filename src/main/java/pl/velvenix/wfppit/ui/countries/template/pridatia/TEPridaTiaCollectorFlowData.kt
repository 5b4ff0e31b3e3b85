/*
 * Bundles an input identifier with a list of beneficiaries so both can pass through a Parcel. The
 * identifier string is written first, then the list size, then each TEPeldaDorData in its full
 * inline layout. The reader rebuilds an ArrayList of exactly that size, in the same order.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia

import android.os.Parcel
import android.os.Parcelable

data class TEPridaTiaCollectorFlowData(
    val inputIdentifier: String,
    val multipleBeneficiaries: ArrayList<TEPeldaDorData>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        with(dest) {
            writeString(inputIdentifier)
            // With two beneficiaries, the parcel holds the string, the int 2, then two
            // back-to-back beneficiary layouts. These layouts vary in length, so each one must be
            // read in full before the next begins.
            writeInt(multipleBeneficiaries.size)
            for (beneficiary in multipleBeneficiaries) {
                beneficiary.writeToParcel(this, flags)
            }
        }

    companion object CREATOR : Parcelable.Creator<TEPridaTiaCollectorFlowData> {
        override fun createFromParcel(parcel: Parcel): TEPridaTiaCollectorFlowData = with(parcel) {
            TEPridaTiaCollectorFlowData(
                readString()!!,
                readInt().let { size ->
                    ArrayList<TEPeldaDorData>(size).apply {
                        repeat(size) {
                            add(TEPeldaDorData.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<TEPridaTiaCollectorFlowData?> = arrayOfNulls(size)
    }
}
