/*
 * Carries one witness's ID number, ID type and first and last name across an Android Parcel.
 * writeToParcel writes the four strings in a fixed order, and CREATOR reads them back in that same
 * order.
 */
package pl.velvenix.wfppit.ui.countries.cf.pridatia

import android.os.Parcel
import android.os.Parcelable

data class CFWitnessFlowData(val idNumber: String, val idType: String, val firstName: String, val lastName: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CFWitnessFlowData> {
            // Reads the strings in the order writeToParcel wrote them. A null string fails the !!
            // check with a NullPointerException, since every field is non-null.
            override fun createFromParcel(parcel: Parcel): CFWitnessFlowData {
                return CFWitnessFlowData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CFWitnessFlowData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(idNumber)
        dest.writeString(idType)
        dest.writeString(firstName)
        dest.writeString(lastName)
    }
}
