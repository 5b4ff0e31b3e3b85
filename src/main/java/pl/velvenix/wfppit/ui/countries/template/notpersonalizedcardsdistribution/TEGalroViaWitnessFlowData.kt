/*
 * Carries one witness's ID number, ID type, first name and last name across a Parcel.
 * writeToParcel writes the four strings in declaration order, and CREATOR reads them back in that
 * same order, so the two lists must change together.
 */
package pl.velvenix.wfppit.ui.countries.template.notpersonalizedcardsdistribution

import android.os.Parcel
import android.os.Parcelable

data class TEGalroViaWitnessFlowData(
    val idNumber: String,
    val idType: String,
    val firstName: String,
    val lastName: String,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(idNumber)
        writeString(idType)
        writeString(firstName)
        writeString(lastName)
    }

    companion object CREATOR : Parcelable.Creator<TEGalroViaWitnessFlowData> {
        override fun createFromParcel(parcel: Parcel): TEGalroViaWitnessFlowData =
            with(parcel) {
                // Each readString()!! throws NullPointerException if the parcel holds null at that
                // position.
                TEGalroViaWitnessFlowData(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                )
            }

        override fun newArray(size: Int): Array<TEGalroViaWitnessFlowData?> =
            arrayOfNulls(size)
    }
}
