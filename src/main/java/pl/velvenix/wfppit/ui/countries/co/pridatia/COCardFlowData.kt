/*
 * Packs a card's ID, barcode, box number, optional household ID and last action date into a Parcel
 * as five strings. createFromParcel reads them back in exactly the order they were written.
 */
package pl.velvenix.wfppit.ui.countries.co.pridatia

import android.os.Parcel
import android.os.Parcelable

data class COCardFlowData(
        val id: String,
        val barcode: String,
        val boxNumber: String,
        val householdId: String?,
        val lastActionDate: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(barcode)
        parcel.writeString(boxNumber)
        // householdId is the only nullable field. writeString accepts null here, and the matching
        // read in createFromParcel is the one without !!.
        parcel.writeString(householdId)
        parcel.writeString(lastActionDate)
    }

    companion object CREATOR : Parcelable.Creator<COCardFlowData> {
        override fun createFromParcel(parcel: Parcel): COCardFlowData {
            return COCardFlowData(
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<COCardFlowData?> {
            return arrayOfNulls(size)
        }
    }
}
