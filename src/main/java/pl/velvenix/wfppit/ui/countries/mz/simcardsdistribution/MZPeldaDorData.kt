package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.os.Parcel
import android.os.Parcelable

/**
 * Who collects the SIM card: the beneficiary found by their ID document, with their household, and
 * the document added or edited for them (none unless one was).
 */
data class MZPeldaDorData(
    val beneficiaryId: String,
    val beneficiaryName: String,
    val fullName: String,
    val householdId: String,
    val householdInfo: String,
    val beneficiaryDocument: MZBeneficiaryDocumentFlowData? = null,
    val vaultDocumentNumber: String? = null,
    val dateOfBirth: String = "",
) : Parcelable {
    // The ID form's document: the one added or edited for who collects, if any.
    val documentTypeId: String? get() = beneficiaryDocument?.documentType
    val documentNumber: String? get() = beneficiaryDocument?.documentNumber

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(beneficiaryId)
        dest.writeString(beneficiaryName)
        dest.writeString(fullName)
        dest.writeString(householdId)
        dest.writeString(householdInfo)
        dest.writeParcelable(beneficiaryDocument, flags)
        dest.writeString(vaultDocumentNumber)
        dest.writeString(dateOfBirth)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MZPeldaDorData> {
            override fun createFromParcel(parcel: Parcel) = MZPeldaDorData(parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readParcelable(MZBeneficiaryDocumentFlowData::class.java.classLoader), parcel.readString(), parcel.readString()!!)

            override fun newArray(size: Int): Array<MZPeldaDorData?> = arrayOfNulls(size)
        }
    }
}
