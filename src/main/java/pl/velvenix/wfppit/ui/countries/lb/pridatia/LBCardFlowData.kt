/*
 * Holds six card strings (ID, barcode, card number, box number, household ID and last action date)
 * and moves them through a Parcel in a fixed order. The parcel constructor and writeToParcel must
 * list the fields in the same sequence. The nested creator, exposed as CREATOR, sends unparceling
 * to that constructor.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia

import android.os.Parcel
import android.os.Parcelable

data class LBCardFlowData(
    val id: String,
    val barcode: String,
    val scopecardNumber: String,
    val boxNumber: String,
    val householdId: String,
    val lastActionDate: String
) : Parcelable {
    /**
     * Reads the fields in declaration order, and a null string at any position throws through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )


    override fun describeContents(): Int {
        return 0
    }

    /**
     * LBPridaTiaFlowData writes this inline after the beneficiary, so these six strings are part
     * of that parcel's layout too.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(barcode)
        parcel.writeString(scopecardNumber)
        parcel.writeString(boxNumber)
        parcel.writeString(householdId)
        parcel.writeString(lastActionDate)
    }

    class CardFlowDataCreator : Parcelable.Creator<LBCardFlowData> {
        override fun createFromParcel(parcel: Parcel): LBCardFlowData {
            return LBCardFlowData(parcel)
        }

        override fun newArray(size: Int): Array<LBCardFlowData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LBCardFlowData> = CardFlowDataCreator()
    }
}
