/*
 * Parcelable beneficiary record that nests other parcelables by writing their fields inline into
 * the same parcel. writeToParcel emits six required strings, two nullable strings, a count
 * followed by each household membership, and a 0/1 flag followed by the optional document data.
 * createFromParcel consumes that same sequence in the same order, so a change to one side must be
 * mirrored on the other.
 */
package pl.velvenix.wfppit.ui.countries.cf.pridatia

import android.os.Parcel
import android.os.Parcelable

data class CFPeldaDorData(
    val id: String,
    val name: String,
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String,
    val beneficiaryRole: String,
    val idNumber: String?,
    val idType: String?,
    val householdMembership: List<CFHouseholdMembershipFlowData>,
    val addOrEditBeneficiaryId: CFBeneficiaryDocumentFlowData?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(householdId)
        dest.writeString(householdName)
        dest.writeString(realHouseholdId)
        dest.writeString(beneficiaryRole)
        // idNumber and idType may be null; readString gives null back for them, which is why the
        // reader takes them without !!.
        dest.writeString(idNumber)
        dest.writeString(idType)
        // The size prefix tells the reader how many memberships follow; for example, two
        // memberships write 2 and then six strings.
        dest.writeInt(householdMembership.size)
        for (membership in householdMembership) {
            membership.writeToParcel(dest, flags)
        }
        // Writing 0 alone for null, or 1 followed by the nested fields, tells the reader whether
        // those fields are there to consume.
        if (addOrEditBeneficiaryId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            addOrEditBeneficiaryId.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CFPeldaDorData> {

        override fun createFromParcel(parcel: Parcel): CFPeldaDorData {
            return with(parcel) {
                CFPeldaDorData(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString(),
                    readString(),
                    readInt().let { size ->
                        ArrayList<CFHouseholdMembershipFlowData>(size).also { list ->
                            repeat(size) {
                                list.add(CFHouseholdMembershipFlowData.createFromParcel(this))
                            }
                        }
                    },
                    readInt().let {
                        // Only 0 means absent; any other flag value makes the reader consume
                        // document data.
                        if (it == 0) {
                            null
                        } else {
                            CFBeneficiaryDocumentFlowData.createFromParcel(this)
                        }
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<CFPeldaDorData?> {
            return arrayOfNulls(size)
        }
    }
}
