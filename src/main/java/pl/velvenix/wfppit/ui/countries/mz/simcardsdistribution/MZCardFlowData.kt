/*
 * Moves the card handed out through a Parcel as two strings, written and read in the same order,
 * cardId first.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.os.Parcel
import android.os.Parcelable

/**
 * The SIM card handed out: its id on the device and its number.
 */
data class MZCardFlowData(
    val cardId: String,
    val cardNumber: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardId)
        dest.writeString(cardNumber)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MZCardFlowData> {
            // Both reads use !!, so a parcel holding a null string here throws instead of building
            // the card.
            override fun createFromParcel(parcel: Parcel) = MZCardFlowData(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<MZCardFlowData?> = arrayOfNulls(size)
        }
    }
}
