/*
 * Holds six string fields for a card and passes them through a Parcel as six strings in
 * declaration order. createFromParcel reads them by position, so the write order and the
 * constructor argument order must stay aligned. Each read is asserted non-null, so a null string
 * in the parcel throws. TEPridaTiaFlowData writes this block inline straight after the selected
 * beneficiary.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia

import android.os.Parcel
import android.os.Parcelable

data class TECardFlowData(
    val id: String,
    val barcode: String,
    val scopecardNumber: String,
    val boxNumber: String,
    val householdId: String,
    val lastActionDate: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(barcode)
        writeString(scopecardNumber)
        writeString(boxNumber)
        writeString(householdId)
        writeString(lastActionDate)
    }

    companion object CREATOR : Parcelable.Creator<TECardFlowData> {
        override fun createFromParcel(parcel: Parcel): TECardFlowData = with(parcel) {
            TECardFlowData(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!
            )
        }

        override fun newArray(size: Int): Array<TECardFlowData?> = arrayOfNulls(size)
    }
}
