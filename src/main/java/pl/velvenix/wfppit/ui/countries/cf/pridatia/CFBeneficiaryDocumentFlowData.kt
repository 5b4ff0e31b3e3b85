/*
 * Parcelable carrier for a beneficiary's document number, document type and operation type,
 * written and read as three strings in one fixed order.
 */
package pl.velvenix.wfppit.ui.countries.cf.pridatia

import android.os.Parcel
import android.os.Parcelable

data class CFBeneficiaryDocumentFlowData(
    val idNumber: String,
    val idType: String,
    val type: CFLorraTraOperationType
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(idNumber)
        dest.writeString(idType)
        // The enum is stored by its name and restored with valueOf, so renaming a constant makes
        // reading a parcel that still holds the old name throw IllegalArgumentException.
        dest.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<CFBeneficiaryDocumentFlowData> {

        override fun createFromParcel(parcel: Parcel): CFBeneficiaryDocumentFlowData {
            return with(parcel) {
                CFBeneficiaryDocumentFlowData(
                    readString()!!,
                    readString()!!,
                    CFLorraTraOperationType.valueOf(readString()!!)
                )
            }
        }

        override fun newArray(size: Int): Array<CFBeneficiaryDocumentFlowData?> {
            return arrayOfNulls(size)
        }
    }
}
