/*
 * Parcels a beneficiary's details, including a list of household memberships and an optional ID
 * document record. The constructor reads fields in the same sequence writeToParcel writes them:
 * six required strings, two nullable ones, a counted membership list, a presence-flagged document,
 * then three nullable strings. Nested records are written inline through their own writeToParcel,
 * so their layouts form part of this one.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia

import android.os.Parcel
import android.os.Parcelable

data class LBPeldaDorData(
    val id: String,
    val name: String,
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String,
    val beneficiaryRole: String,
    val idNumber: String?,
    val idType: String?,
    val householdMembership: List<LBHouseholdMembershipFlowData>,
    val addOrEditBeneficiaryId: LBBeneficiaryDocumentFlowData?,
    val birthDate: String?,
    val phoneNumber: String?,
    val addOrEditBeneficiaryPhoneNumber: String?
) : Parcelable {
    /**
     * The first six reads use !! and throw on null, while the later readString calls keep null as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { count ->
            ArrayList<LBHouseholdMembershipFlowData>(count).apply {
                // The count read just before sizes the list, and each membership is read inline,
                // so a count of 2 consumes six strings here.
                repeat(count) { add(LBHouseholdMembershipFlowData.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else LBBeneficiaryDocumentFlowData.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(name)
            writeString(householdId)
            writeString(householdName)
            writeString(realHouseholdId)
            writeString(beneficiaryRole)
            writeString(idNumber)
            writeString(idType)
            // The size comes before the entries so the reader knows how many inline records
            // follow, and an empty list writes just 0.
            writeInt(householdMembership.size)
            householdMembership.forEach { it.writeToParcel(parcel, flags) }
            // A 0 or 1 marker records whether the document follows. The reader checks for 0 before
            // deciding to read it, so both sides must use the same marker.
            if (addOrEditBeneficiaryId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                addOrEditBeneficiaryId.writeToParcel(parcel, flags)
            }
            writeString(birthDate)
            writeString(phoneNumber)
            writeString(addOrEditBeneficiaryPhoneNumber)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class PeldaDorDataCreator : Parcelable.Creator<LBPeldaDorData> {
        override fun createFromParcel(parcel: Parcel): LBPeldaDorData {
            return LBPeldaDorData(parcel)
        }

        override fun newArray(size: Int): Array<LBPeldaDorData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LBPeldaDorData> = PeldaDorDataCreator()
    }
}
