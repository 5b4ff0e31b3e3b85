/*
 * Carries one witness's id number, id type, first name and last name between screens as a
 * hand-written Parcelable. The four strings are written and read back in this fixed order.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.os.Parcel
import android.os.Parcelable

data class MZWitnessFlowData(
    val idNumber: String,
    val idType: String,
    val firstName: String,
    val lastName: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(idNumber)
        dest.writeString(idType)
        dest.writeString(firstName)
        dest.writeString(lastName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MZWitnessFlowData> {
            override fun createFromParcel(parcel: Parcel): MZWitnessFlowData {
                // The reads must follow the write order exactly. A reordered read would shift
                // values between fields without any error, while a null string fails at the
                // assertion.
                return MZWitnessFlowData(
                    idNumber = parcel.readString()!!,
                    idType = parcel.readString()!!,
                    firstName = parcel.readString()!!,
                    lastName = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MZWitnessFlowData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
