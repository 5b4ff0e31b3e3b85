/*
 * Parcelable record of one card: six string fields written in declaration order and read back in
 * the same order by CREATOR.
 */
package pl.velvenix.wfppit.ui.countries.cf.pridatia

import android.os.Parcel
import android.os.Parcelable

data class CFCardFlowData(
    val id: String,
    val barcode: String,
    val scopecardNumber: String,
    val boxNumber: String,
    val householdId: String,
    val lastActionDate: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The write order here must match the argument order in createFromParcel; since every
        // field is a string, swapping two lines would silently exchange values such as barcode and
        // boxNumber.
        dest.writeString(id)
        dest.writeString(barcode)
        dest.writeString(scopecardNumber)
        dest.writeString(boxNumber)
        dest.writeString(householdId)
        dest.writeString(lastActionDate)
    }

    companion object CREATOR : Parcelable.Creator<CFCardFlowData> {

        override fun createFromParcel(parcel: Parcel): CFCardFlowData {
            return with(
                parcel
            ) {
                // Each readString()!! throws NullPointerException if a null string is read, so all
                // six fields are treated as required.
                CFCardFlowData(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<CFCardFlowData?> {
            return arrayOfNulls(size)
        }
    }
}
