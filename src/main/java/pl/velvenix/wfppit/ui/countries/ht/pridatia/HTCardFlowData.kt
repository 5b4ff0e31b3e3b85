/*
 * Holds six string fields about a card and writes them to a Parcel as six strings in a row. The
 * parcel constructor reads them back in the same order. The strings carry no tags, so the order in
 * writeToParcel and in the constructor must match one to one.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia

import android.os.Parcel
import android.os.Parcelable

data class HTCardFlowData(val id: String,
                          val barcode: String,
                          val scopecardNumber: String,
                          val boxNumber: String,
                          val householdId: String,
                          val lastActionDate: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    /**
     * All six fields are non-null, so a null read from the parcel makes the cast throw instead of
     * producing a value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String
    )

    /**
     * Swapping any two of these writes would silently exchange values on the reading side, for
     * example barcode and boxNumber, since nothing checks them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(barcode)
        dest.writeString(scopecardNumber)
        dest.writeString(boxNumber)
        dest.writeString(householdId)
        dest.writeString(lastActionDate)

    }

    override fun describeContents(): Int = 0

    class ParcelCreator : Parcelable.Creator<HTCardFlowData> {
        override fun createFromParcel(parcel: Parcel) = HTCardFlowData(parcel)
        override fun newArray(size: Int): Array<HTCardFlowData?> = arrayOfNulls(size)
    }
}
