/*
 * An immutable value holding an ID number, an ID type and an operation type, with value-based
 * equals, hashCode and toString. It is written to a Parcel by hand as three strings and read back
 * in the same order. The enum travels by its constant name, so a name that matches no constant
 * makes valueOf throw IllegalArgumentException on read.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia

import android.os.Parcel
import android.os.Parcelable

class BFBeneficiaryDocumentFlowData(
    val idNumber: String,
    val idType: String,
    val type: BFLorraTraOperationType,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BFBeneficiaryDocumentFlowData) return false

        if (idNumber != other.idNumber) return false
        if (idType != other.idType) return false
        return type == other.type
    }

    /**
     * Folds the fields with multiplier 31 over the same three fields that equals compares, so
     * equal objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = idNumber.hashCode()
        result = 31 * result + idType.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "BFBeneficiaryDocumentFlowData(idNumber=$idNumber, idType=$idType, type=$type)"
    }

    /**
     * The write order must match createFromParcel exactly, because Parcel reads are positional and
     * keep no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(idNumber)
        writeString(idType)
        writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BFBeneficiaryDocumentFlowData> = BeneficiaryDocumentFlowDataCreator()
    }

    class BeneficiaryDocumentFlowDataCreator : Parcelable.Creator<BFBeneficiaryDocumentFlowData> {
        /**
         * Each !! throws if a null string is read; writeToParcel writes only non-null values, so
         * this can happen only with a Parcel written elsewhere.
         */
        override fun createFromParcel(parcel: Parcel): BFBeneficiaryDocumentFlowData {
            return BFBeneficiaryDocumentFlowData(
                idNumber = parcel.readString()!!,
                idType = parcel.readString()!!,
                type = BFLorraTraOperationType.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<BFBeneficiaryDocumentFlowData?> {
            return arrayOfNulls(size)
        }
    }
}
