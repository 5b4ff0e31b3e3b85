/*
 * Carries a beneficiary ID number, an ID type and an ADD or EDIT operation kind through an Android
 * Parcel. The parcel constructor reads the three strings back in exactly the order writeToParcel
 * writes them, so both must change together.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia

import android.os.Parcel
import android.os.Parcelable

data class LBBeneficiaryDocumentFlowData(
    val idNumber: String,
    val idType: String,
    val type: LBLorraTraOperationType
) : Parcelable {
    /**
     * Each read uses !!, so a null string here throws. The operation type is restored from its
     * constant name by valueOf, which throws on an unknown name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!.let { LBLorraTraOperationType.valueOf(it) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idNumber)
        parcel.writeString(idType)
        // Writes the constant name because the reader restores it with valueOf.
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }


    class DocumentFlowDataCreator : Parcelable.Creator<LBBeneficiaryDocumentFlowData> {
        override fun createFromParcel(parcel: Parcel): LBBeneficiaryDocumentFlowData {
            return LBBeneficiaryDocumentFlowData(parcel)
        }

        override fun newArray(size: Int): Array<LBBeneficiaryDocumentFlowData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LBBeneficiaryDocumentFlowData> = DocumentFlowDataCreator()
    }
}
