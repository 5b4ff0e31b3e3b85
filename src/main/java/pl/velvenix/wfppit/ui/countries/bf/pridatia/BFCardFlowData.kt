/*
 * An immutable record of six non-null strings describing a card: id, barcode, card number, box
 * number, household id and last action date. It implements Parcelable by hand. writeToParcel
 * writes the six strings in declaration order, and CardFlowDataCreator reads them back in that
 * same order. equals, hashCode and toString all cover every field, so two instances with identical
 * strings are interchangeable as map keys or set members.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia

import android.os.Parcel
import android.os.Parcelable

class BFCardFlowData(
    val id: String,
    val barcode: String,
    val scopecardNumber: String,
    val boxNumber: String,
    val householdId: String,
    val lastActionDate: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the wire format. If a field is reordered, added or removed here, the reads in
     * createFromParcel must change the same way, or the values land in the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(barcode)
            writeString(scopecardNumber)
            writeString(boxNumber)
            writeString(householdId)
            writeString(lastActionDate)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BFCardFlowData) return false

        if (id != other.id) return false
        if (barcode != other.barcode) return false
        if (scopecardNumber != other.scopecardNumber) return false
        if (boxNumber != other.boxNumber) return false
        if (householdId != other.householdId) return false
        return lastActionDate == other.lastActionDate
    }

    /**
     * Each step multiplies the running result by 31 and adds the next field's hash, over the same
     * six fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + barcode.hashCode()
        result = 31 * result + scopecardNumber.hashCode()
        result = 31 * result + boxNumber.hashCode()
        result = 31 * result + householdId.hashCode()
        result = 31 * result + lastActionDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "BFCardFlowData(id=$id, barcode=$barcode, scopecardNumber=$scopecardNumber, boxNumber=$boxNumber, householdId=$householdId, lastActionDate=$lastActionDate)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BFCardFlowData> = CardFlowDataCreator()
    }

    class CardFlowDataCreator : Parcelable.Creator<BFCardFlowData> {
        /**
         * The reads are positional. A missing or null string makes its !! throw
         * NullPointerException instead of building a partial object.
         */
        override fun createFromParcel(parcel: Parcel): BFCardFlowData {
            with(parcel) {
                return BFCardFlowData(
                    id = readString()!!,
                    barcode = readString()!!,
                    scopecardNumber = readString()!!,
                    boxNumber = readString()!!,
                    householdId = readString()!!,
                    lastActionDate = readString()!!,
                )
            }
        }

        override fun newArray(size: Int): Array<BFCardFlowData?> {
            return arrayOfNulls(size)
        }
    }
}
