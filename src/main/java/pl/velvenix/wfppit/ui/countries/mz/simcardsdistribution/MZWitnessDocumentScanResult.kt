package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.os.Parcel
import android.os.Parcelable

/**
 * The ID document of a witness, as its scanner read it, and which witness of the form it is for.
 */
data class MZWitnessDocumentScanResult(
    val documentNumber: String,
    val witnessIndex: Int = 0,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(documentNumber)
        dest.writeInt(witnessIndex)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MZWitnessDocumentScanResult> {
            override fun createFromParcel(parcel: Parcel) = MZWitnessDocumentScanResult(parcel.readString()!!, parcel.readInt())

            override fun newArray(size: Int): Array<MZWitnessDocumentScanResult?> = arrayOfNulls(size)
        }
    }
}
