/*
 * Packs one beneficiary, with their household memberships and an optional ID document, into a
 * Parcel and restores it. writeToParcel writes eight strings, then a count followed by each
 * SSHouseholdMembershipFlowData inline, then a 0/1 flag followed, when the flag is 1, by an
 * SSBeneficiaryDocumentFlowData inline. createFromParcel reads everything back in exactly that
 * order. Nested objects carry no length, so any change to a nested writer shifts every later read.
 */
package pl.velvenix.wfppit.ui.countries.ss.pridatia

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class SSPeldaDorData(
    val id: String,
    val name: String,
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String,
    val beneficiaryRole: String,
    val idNumber: String?,
    val idType: String?,
    val householdMembership: List<SSHouseholdMembershipFlowData>,
    val addOrEditBeneficiaryId: SSBeneficiaryDocumentFlowData?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(householdId)
        dest.writeString(householdName)
        dest.writeString(realHouseholdId)
        dest.writeString(beneficiaryRole)
        // idNumber and idType may be null. writeString accepts null, and the matching reads keep
        // it because they have no !!.
        dest.writeString(idNumber)
        dest.writeString(idType)
        // Size followed by the elements, without per-element markers
        dest.writeInt(householdMembership.size)
        for (membership in householdMembership) {
            membership.writeToParcel(dest, flags)
        }
        // Presence flag followed by the optional document
        val document = addOrEditBeneficiaryId
        // The early return after writing 0 works only because the document is the last field. Any
        // field added after it would go unwritten whenever the document is null.
        if (document == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        document.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SSPeldaDorData> {
        override fun createFromParcel(parcel: Parcel): SSPeldaDorData {
            return SSPeldaDorData(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                householdId = parcel.readString()!!,
                householdName = parcel.readString()!!,
                realHouseholdId = parcel.readString()!!,
                beneficiaryRole = parcel.readString()!!,
                idNumber = parcel.readString(),
                idType = parcel.readString(),
                householdMembership = parcel.readInt().let { size ->
                    val memberships = ArrayList<SSHouseholdMembershipFlowData>(size)
                    // For example, a count of 2 reads two memberships of three strings each before
                    // the document flag is read.
                    for (index in 0 until size) {
                        memberships.add(SSHouseholdMembershipFlowData.CREATOR.createFromParcel(parcel))
                    }
                    memberships
                },
                addOrEditBeneficiaryId = if (parcel.readInt() == 0) null
                else SSBeneficiaryDocumentFlowData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SSPeldaDorData?> {
            return arrayOfNulls(size)
        }
    }
}
