/*
 * A data class, so equals, hashCode and toString come from the compiler. It carries a record with
 * household details, optional ID fields, a list of memberships and an optional beneficiary
 * document. The Parcel layout is written by hand: seven strings, then a count followed by each
 * membership, then a 0/1 presence flag followed by the beneficiary if present. For example, two
 * memberships and no beneficiary write the strings, then 2, then both entries, then 0.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class BFPeldaDorData(
    val id: String,
    val name: String,
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String,
    val idNumber: String?,
    val idType: String?,
    val householdMembership: List<BFHouseholdMembershipFlowData>,
    val addOrEditBeneficiaryId: BFBeneficiaryDocumentFlowData?,
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * idNumber and idType may be null; writeString accepts null and readString returns it, so no
     * presence flag is needed for them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(householdId)
        writeString(householdName)
        writeString(realHouseholdId)
        writeString(idNumber)
        writeString(idType)
        // Membership list is written as its size followed by each entry
        writeInt(householdMembership.size)
        for (membership in householdMembership) {
            membership.writeToParcel(dest, flags)
        }
        // The 0/1 flag tells the reader whether a beneficiary document follows; without it a null
        // value could not be told apart from the next bytes.
        if (addOrEditBeneficiaryId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            addOrEditBeneficiaryId.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BFPeldaDorData> = PeldaDorDataCreator()
    }

    class PeldaDorDataCreator : Parcelable.Creator<BFPeldaDorData> {
        override fun createFromParcel(parcel: Parcel): BFPeldaDorData {
            // Only the first five strings use !!; idNumber and idType are read as nullable to
            // match how they were written.
            return BFPeldaDorData(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                householdId = parcel.readString()!!,
                householdName = parcel.readString()!!,
                realHouseholdId = parcel.readString()!!,
                idNumber = parcel.readString(),
                idType = parcel.readString(),
                householdMembership = parcel.run {
                    // The count must be read before the entries. It also sizes the list up front,
                    // so a negative value from a malformed Parcel makes ArrayList throw.
                    val size = readInt()
                    val list = ArrayList<BFHouseholdMembershipFlowData>(size)
                    repeat(size) {
                        // parcelableCreator finds the class's CREATOR by reflection. Each read
                        // must consume exactly the bytes membership.writeToParcel produced, or
                        // every later field shifts.
                        list.add(parcelableCreator<BFHouseholdMembershipFlowData>().createFromParcel(this))
                    }
                    list
                },
                addOrEditBeneficiaryId = parcel.run { if (readInt() == 0) null else BFBeneficiaryDocumentFlowData.CREATOR.createFromParcel(this) },
            )
        }

        override fun newArray(size: Int): Array<BFPeldaDorData?> {
            return arrayOfNulls(size)
        }
    }
}
