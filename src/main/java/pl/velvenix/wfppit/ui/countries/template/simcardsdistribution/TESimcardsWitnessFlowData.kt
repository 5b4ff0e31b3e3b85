/*
 * Holds a witness's ID number, ID type, first name and last name, and moves them through a Parcel.
 * writeToParcel writes the four strings in declaration order and WitnessFlowDataCreator reads them
 * back in that order, so the two must change together.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution

import android.os.Parcel
import android.os.Parcelable

data class TESimcardsWitnessFlowData(
    val idNumber: String,
    val idType: String,
    val firstName:String,
    val lastName:String
) : Parcelable {

    override fun describeContents(): Int =0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(idNumber)
        dest.writeString(idType)
        dest.writeString(firstName)
        dest.writeString(lastName)
    }

    class WitnessFlowDataCreator : Parcelable.Creator<TESimcardsWitnessFlowData> {
        /**
         * If any of the four strings read back as null, !! throws.
         */
        override fun createFromParcel(parcel: Parcel) =
            TESimcardsWitnessFlowData(
                idNumber = parcel.readString()!!,
                idType = parcel.readString()!!,
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<TESimcardsWitnessFlowData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TESimcardsWitnessFlowData> = WitnessFlowDataCreator()
    }
}
