/*
 * Carries a beneficiary's ID number, ID type and an operation type through a Parcel as three
 * strings in a fixed order. createFromParcel reads them back by position. TEPeldaDorData writes
 * this block inline after its presence flag.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia

import android.os.Parcel
import android.os.Parcelable

data class TEBeneficiaryDocumentFlowData(
    val idNumber: String,
    val idType: String,
    val type: TELorraTraOperationType
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(idNumber)
        writeString(idType)
        // The enum is written as its constant name. On read, valueOf turns the name back into the
        // constant and throws IllegalArgumentException for any name that is not a
        // TELorraTraOperationType constant.
        writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<TEBeneficiaryDocumentFlowData> {
        override fun createFromParcel(parcel: Parcel): TEBeneficiaryDocumentFlowData = with(parcel) {
            TEBeneficiaryDocumentFlowData(
                readString()!!,
                readString()!!,
                readString()!!
                    .let { TELorraTraOperationType.valueOf(it) }
            )
        }

        override fun newArray(size: Int): Array<TEBeneficiaryDocumentFlowData?> = arrayOfNulls(size)
    }
}
