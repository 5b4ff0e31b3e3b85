/*
 * Holds one beneficiary's identity, household, role and optional document data as a Parcelable. It
 * flattens a list of household memberships and an optional document object into the same parcel.
 * writeToParcel and createFromParcel walk the fields in one fixed order. Nested objects write
 * themselves inline through their own writeToParcel and are read back through their own CREATOR,
 * so their field layouts are part of this one.
 */
package pl.velvenix.wfppit.ui.countries.co.pridatia

import android.os.Parcel
import android.os.Parcelable

data class COPeldaDorData(
        val id: String,
        val name: String,
        val householdId: String,
        val householdName: String,
        val realHouseholdId: String,
        val beneficiaryRole: String,
        val idNumber: String?,
        val idType: String?,
        val distributedItemId: String?,
        val householdMembership: List<COHouseholdMembershipFlowData>,
        val addOrEditBeneficiaryId: COBeneficiaryDocumentFlowData?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(householdId)
        parcel.writeString(householdName)
        parcel.writeString(realHouseholdId)
        parcel.writeString(beneficiaryRole)
        parcel.writeString(idNumber)
        parcel.writeString(idType)
        parcel.writeString(distributedItemId)
        // The list is written as its size followed by its elements
        parcel.writeInt(householdMembership.size)
        // Elements are written back to back with no per-item markers, and the reader relies on the
        // size prefix to know how many to read. An empty list writes just the 0.
        householdMembership.forEach { it.writeToParcel(parcel, flags) }
        // A 0/1 flag comes before the optional document. For example, null writes only 0, while a
        // present object writes 1 followed by its three strings.
        parcel.writeInt(if (addOrEditBeneficiaryId == null) 0 else 1)
        addOrEditBeneficiaryId?.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<COPeldaDorData> {
        override fun createFromParcel(parcel: Parcel): COPeldaDorData {
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            val householdId = parcel.readString()!!
            val householdName = parcel.readString()!!
            val realHouseholdId = parcel.readString()!!
            val beneficiaryRole = parcel.readString()!!
            val idNumber = parcel.readString()
            val idType = parcel.readString()
            val distributedItemId = parcel.readString()

            val householdMembership: MutableList<COHouseholdMembershipFlowData> = mutableListOf()
            // readInt returns the count written by writeToParcel. With 0 the loop body never runs
            // and the list stays empty.
            repeat(parcel.readInt()) {
                householdMembership.add(COHouseholdMembershipFlowData.createFromParcel(parcel))
            }

            val addOrEditBeneficiaryId = if (parcel.readInt() == 0) {
                null
            } else {
                COBeneficiaryDocumentFlowData.createFromParcel(parcel)
            }

            return COPeldaDorData(id, name, householdId, householdName, realHouseholdId, beneficiaryRole,
                    idNumber, idType, distributedItemId, householdMembership, addOrEditBeneficiaryId)
        }

        override fun newArray(size: Int): Array<COPeldaDorData?> {
            return arrayOfNulls(size)
        }
    }
}
