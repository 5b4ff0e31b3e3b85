/*
 * Carries an ID number, an ID type and an operation type between Android components as a
 * Parcelable. It writes them as three strings and rebuilds the object by reading them back in the
 * same order.
 */
package pl.velvenix.wfppit.ui.countries.co.pridatia

import android.os.Parcel
import android.os.Parcelable

data class COBeneficiaryDocumentFlowData(
        val idNumber: String,
        val idType: String,
        val type: COLorraTraOperationType
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idNumber)
        parcel.writeString(idType)
        // The enum is stored by its constant name and restored with valueOf, so renaming a
        // constant stops older parcels from being read back.
        parcel.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<COBeneficiaryDocumentFlowData> {
        override fun createFromParcel(parcel: Parcel): COBeneficiaryDocumentFlowData {
            return COBeneficiaryDocumentFlowData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    COLorraTraOperationType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<COBeneficiaryDocumentFlowData?> {
            return arrayOfNulls(size)
        }
    }
}
