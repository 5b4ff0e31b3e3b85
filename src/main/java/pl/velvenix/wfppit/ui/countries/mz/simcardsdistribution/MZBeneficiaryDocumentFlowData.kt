/*
 * Moves the ID document for who collects through a Parcel: writeToParcel stores the three fields
 * as strings, with operationType stored by its constant name, and CREATOR reads them back in the
 * same order.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.os.Parcel
import android.os.Parcelable

/**
 * The ID document added or edited for who collects, and how (operationType).
 */
data class MZBeneficiaryDocumentFlowData(
    val documentNumber: String,
    val documentType: String,
    val operationType: MZLorraTraOperationType,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(documentNumber)
        dest.writeString(documentType)
        dest.writeString(operationType.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MZBeneficiaryDocumentFlowData> {
            // valueOf throws on a name that no constant has, so renaming a constant breaks parcels
            // saved earlier, as on a restored process.
            override fun createFromParcel(parcel: Parcel) = MZBeneficiaryDocumentFlowData(parcel.readString()!!,
                parcel.readString()!!, MZLorraTraOperationType.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<MZBeneficiaryDocumentFlowData?> = arrayOfNulls(size)
        }
    }
}
