/*
 * Carries an identity document number, its type and an HTLorraTraOperationType through a Parcel;
 * the parcel constructor reads back the three strings that writeToParcel writes, in the same
 * order.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia

import android.os.Parcel
import android.os.Parcelable

data class HTBeneficiaryDocumentFlowData(val idNumber: String,
                                         val idType: String,
                                         val type: HTLorraTraOperationType) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    /**
     * Kotlin evaluates these arguments left to right, so each readString takes the next written
     * value. A null string makes the cast throw, and a name with no matching constant makes
     * valueOf throw.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() as String,
            parcel.readString() as String,
            HTLorraTraOperationType.valueOf(parcel.readString() as String)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(idNumber)
        dest.writeString(idType)
        // Only the constant's name is stored, so renaming a constant stops parcels that hold the
        // old name from being read back.
        dest.writeString(type.name)
    }

    override fun describeContents(): Int = 0

    class ParcelCreator : Parcelable.Creator<HTBeneficiaryDocumentFlowData> {
        override fun createFromParcel(parcel: Parcel) = HTBeneficiaryDocumentFlowData(parcel)
        override fun newArray(size: Int): Array<HTBeneficiaryDocumentFlowData?> = arrayOfNulls(size)
    }
}
