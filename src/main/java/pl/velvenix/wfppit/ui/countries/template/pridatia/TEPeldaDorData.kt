/*
 * Holds one beneficiary with household details, an optional ID, household memberships and an
 * optional document flow, flattened into a Parcel. The layout is eight strings, then an int count
 * followed by that many membership blocks, then an int flag that is 1 when a document block
 * follows and 0 when none does. createFromParcel walks the same layout, so it must stay in step
 * with writeToParcel and with the nested writers.
 */
package pl.velvenix.wfppit.ui.countries.template.pridatia

import android.os.Parcel
import android.os.Parcelable

data class TEPeldaDorData(
    val id: String,
    val name: String,
    val householdId: String,
    val householdName: String,
    val realHouseholdId: String,
    val beneficiaryRole: String,
    val idNumber: String?,
    val idType: String?,
    val householdMembership: List<TEHouseholdMembershipFlowData>,
    val addOrEditBeneficiaryId: TEBeneficiaryDocumentFlowData?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(householdId)
        writeString(householdName)
        writeString(realHouseholdId)
        writeString(beneficiaryRole)
        // idNumber and idType may be null, and the reader keeps these two without !!, unlike the
        // six strings before them.
        writeString(idNumber)
        writeString(idType)
        // The count comes first so the reader knows how many three-string blocks to consume. An
        // empty list writes only 0.
        writeInt(householdMembership.size)
        for (membership in householdMembership) {
            membership.writeToParcel(this, flags)
        }
        // A null document writes only 0, while a present one writes 1 followed by its three
        // strings.
        addOrEditBeneficiaryId?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<TEPeldaDorData> {
        override fun createFromParcel(parcel: Parcel): TEPeldaDorData = with(parcel) {
            TEPeldaDorData(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString(),
                readString(),
                readInt().let { size ->
                    ArrayList<TEHouseholdMembershipFlowData>(size).apply {
                        repeat(size) {
                            add(TEHouseholdMembershipFlowData.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (readInt() != 0) {
                    TEBeneficiaryDocumentFlowData.CREATOR.createFromParcel(this)
                } else null
            )
        }

        override fun newArray(size: Int): Array<TEPeldaDorData?> = arrayOfNulls(size)
    }
}
