/*
 * Carries an ID number, an ID type and an operation type through a Parcel as three strings,
 * storing the enum by its constant name. SSPeldaDorData writes it inline after a presence flag.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia

import android.os.Parcel
import android.os.Parcelable

data class SSBeneficiaryDocumentFlowData(
    val idNumber: String,
    val idType: String,
    val type: SSLorraTraOperationType,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(idNumber)
        dest.writeString(idType)
        // valueOf in createFromParcel throws IllegalArgumentException if the stored name matches
        // no constant, so renaming a constant breaks reading of parcels written under the old
        // name.
        dest.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SSBeneficiaryDocumentFlowData> {
        override fun createFromParcel(parcel: Parcel): SSBeneficiaryDocumentFlowData {
            return SSBeneficiaryDocumentFlowData(
                parcel.readString()!!,
                parcel.readString()!!,
                SSLorraTraOperationType.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<SSBeneficiaryDocumentFlowData?> {
            return arrayOfNulls(size)
        }
    }
}
