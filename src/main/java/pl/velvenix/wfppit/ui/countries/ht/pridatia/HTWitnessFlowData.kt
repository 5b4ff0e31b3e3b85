/*
 * Holds a witness's id number, id type, first name and last name, parcelled as four strings in a
 * row that the constructor reads back in the same order.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia

import android.os.Parcel
import android.os.Parcelable

data class HTWitnessFlowData(val idNumber: String,
                             val idType: String,
                             val firstName: String,
                             val lastName: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    /**
     * All four fields are required; a null string read from the parcel makes the cast throw.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String
    )

    /**
     * This is written inline inside HTPridaTiaFlowData after a count, so changing this
     * layout shifts every following witness.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(idNumber)
        dest.writeString(idType)
        dest.writeString(firstName)
        dest.writeString(lastName)
    }

    override fun describeContents(): Int = 0

    class ParcelCreator : Parcelable.Creator<HTWitnessFlowData> {
        override fun createFromParcel(parcel: Parcel) = HTWitnessFlowData(parcel)
        /**
         * newArray returns an array of the requested size filled with nulls, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<HTWitnessFlowData?> = arrayOfNulls(size)
    }
}
