/*
 * Describes a beneficiary with household data, optional identity document fields, a list of
 * household memberships and an optional HTBeneficiaryDocumentFlowData, all flattened into one
 * Parcel. writeToParcel writes eight strings, then a membership count with each membership inline,
 * then a 0/1 presence flag and, if the flag is 1, the document inline. The parcel constructor
 * consumes that same sequence. Nested objects go through their own writeToParcel rather than
 * writeParcelable, so no class names are stored and the reader must know each type in advance.
 */
package pl.velvenix.wfppit.ui.countries.ht.pridatia

import android.os.Parcel
import android.os.Parcelable

data class HTPeldaDorData(val id: String,
                                 val name: String,
                                 val householdId: String,
                                 val householdName: String,
                                 val realHouseholdId: String,
                                 val beneficiaryRole: String,
                                 val idNumber: String?,
                                 val idType: String?,
                                 val householdMembership: List<HTHouseholdMembershipFlowData>,
                                 val addOrEditBeneficiaryId: HTBeneficiaryDocumentFlowData?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    constructor(parcel: Parcel) : this(
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString() as String,
            parcel.readString(),
            parcel.readString(),
            with(arrayListOf<HTHouseholdMembershipFlowData>()) {
                // The count comes first; for example, two memberships produce the int 2 followed
                // by six strings. A count of zero or less adds nothing.
                repeat(parcel.readInt(), { add(HTHouseholdMembershipFlowData.CREATOR.createFromParcel(parcel)) })
                this
            },
            with(parcel) { if (readInt() == 0) null else HTBeneficiaryDocumentFlowData.CREATOR.createFromParcel(this) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(householdId)
        dest.writeString(householdName)
        dest.writeString(realHouseholdId)
        dest.writeString(beneficiaryRole)
        dest.writeString(idNumber)
        dest.writeString(idType)
        dest.writeInt(householdMembership.size)
        householdMembership.forEach { it.writeToParcel(dest, flags) }
        // With a null document, a beneficiary with two memberships is written as 8 strings, the
        // int 2, 6 strings and the int 0.
        addOrEditBeneficiaryId.apply {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                this.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    class ParcelCreator : Parcelable.Creator<HTPeldaDorData> {
        override fun createFromParcel(parcel: Parcel) = HTPeldaDorData(parcel)
        override fun newArray(size: Int): Array<HTPeldaDorData?> = arrayOfNulls(size)
    }
}
