/*
 * Carries an input identifier and a list of TESimcardsPeldaDorData between screens as a Parcelable
 * whose fields are written and read by hand. writeToParcel emits the string, then the list size,
 * then each element, and CollectorFlowDataCreator reads them back in that same order. CREATOR
 * exposes the creator so Android can rebuild the object.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class TESimcardsDistributionCollectorFlowData(
    val inputIdentifier: String,
    val multipleBeneficiaries: ArrayList<TESimcardsPeldaDorData>
) : Parcelable {

    override fun describeContents(): Int =0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(inputIdentifier)
        // The size goes first so the reader knows how many elements follow; e.g. a list of 3
        // writes 3, then three elements.
        dest.writeInt(multipleBeneficiaries.size)
        for (beneficiary in multipleBeneficiaries) {
            beneficiary.writeToParcel(dest, flags)
        }
    }

    class CollectorFlowDataCreator : Parcelable.Creator<TESimcardsDistributionCollectorFlowData> {
        override fun createFromParcel(parcel: Parcel): TESimcardsDistributionCollectorFlowData {
            // If a null string was written here, !! throws NullPointerException.
            val inputIdentifier = parcel.readString()!!
            val size = parcel.readInt()
            val multipleBeneficiaries = ArrayList<TESimcardsPeldaDorData>(size)
            repeat(size) {
                // Each element is rebuilt by its own creator, which reads what that element's
                // writeToParcel wrote.
                multipleBeneficiaries.add(parcelableCreator<TESimcardsPeldaDorData>().createFromParcel(parcel))
            }
            return TESimcardsDistributionCollectorFlowData(
                inputIdentifier = inputIdentifier,
                multipleBeneficiaries = multipleBeneficiaries
            )
        }

        override fun newArray(size: Int): Array<TESimcardsDistributionCollectorFlowData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TESimcardsDistributionCollectorFlowData> = CollectorFlowDataCreator()
    }
}
