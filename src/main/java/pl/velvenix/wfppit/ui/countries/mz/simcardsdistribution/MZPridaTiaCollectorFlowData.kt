/*
 * Moves the list of beneficiaries to choose from through a Parcel: first a count, then each
 * beneficiary written inline by its own writeToParcel, read back by calling MZPeldaDorData's
 * CREATOR that many times.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.os.Parcel
import android.os.Parcelable

/**
 * The site's beneficiaries who share the ID document scanned, to choose who collects.
 */
data class MZPridaTiaCollectorFlowData(
    val beneficiaries: List<MZPeldaDorData>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so the reader knows how many records follow; two beneficiaries
        // give 2 and then two records, and an empty list gives only 0.
        dest.writeInt(beneficiaries.size)
        beneficiaries.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MZPridaTiaCollectorFlowData> {
            override fun createFromParcel(parcel: Parcel) =
                MZPridaTiaCollectorFlowData(List(parcel.readInt()) { MZPeldaDorData.CREATOR.createFromParcel(parcel) })

            override fun newArray(size: Int): Array<MZPridaTiaCollectorFlowData?> = arrayOfNulls(size)
        }
    }
}
