/*
 * Holds six card fields as non-null strings and writes them into a Parcel in declaration order.
 * createFromParcel rebuilds them in the same order, since nothing in the parcel marks where one
 * field ends and the next begins.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia

import android.os.Parcel
import android.os.Parcelable

data class SSCardFlowData(
    val id: String,
    val barcode: String,
    val scopecardNumber: String,
    val boxNumber: String,
    val householdId: String,
    val lastActionDate: String,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(barcode)
        dest.writeString(scopecardNumber)
        dest.writeString(boxNumber)
        dest.writeString(householdId)
        dest.writeString(lastActionDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SSCardFlowData> {
        /**
         * The reads must follow the write order in writeToParcel. The !! on each read throws
         * NullPointerException if the parcel yields null, for example when the reads have drifted
         * out of step with the writes.
         */
        override fun createFromParcel(parcel: Parcel): SSCardFlowData {
            return SSCardFlowData(
                id = parcel.readString()!!,
                barcode = parcel.readString()!!,
                scopecardNumber = parcel.readString()!!,
                boxNumber = parcel.readString()!!,
                householdId = parcel.readString()!!,
                lastActionDate = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SSCardFlowData?> {
            return arrayOfNulls(size)
        }
    }
}
