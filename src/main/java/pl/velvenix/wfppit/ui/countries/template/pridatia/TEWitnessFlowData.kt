package pl.velvenix.wfppit.ui.countries.template.pridatia

import android.os.Parcel
import android.os.Parcelable

data class TEWitnessFlowData(
    val idNumber: String,
    val idType: String,
    val firstName: String,
    val lastName: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads these back by position, and they are also written inline after the
     * witness count in TEPridaTiaFlowData, so the order must match.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(idNumber)
        writeString(idType)
        writeString(firstName)
        writeString(lastName)
    }

    companion object CREATOR : Parcelable.Creator<TEWitnessFlowData> {
        override fun createFromParcel(parcel: Parcel): TEWitnessFlowData = with(parcel) {
            TEWitnessFlowData(readString()!!, readString()!!, readString()!!, readString()!!)
        }

        override fun newArray(size: Int): Array<TEWitnessFlowData?> = arrayOfNulls(size)
    }
}
