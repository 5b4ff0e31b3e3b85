/*
 * Holds one item's identity, box placement, codes, household link, last action date and phase, and
 * carries it between Android components as a Parcel. writeToParcel writes every field as a string
 * in constructor order, with enums written by name, and the creator reads them back in that same
 * order, so the two lists must change together. Only the scopecard number and household id may
 * come back null; every other read is asserted non-null, and enums are rebuilt with valueOf, so a
 * renamed or removed constant throws on read.
 */
package pl.velvenix.wfppit.ui.common.adapters.singleitem.model

import android.os.Parcel
import android.os.Parcelable
import pl.velvenix.domain.common.types.BoxTab
import pl.velvenix.domain.common.types.ItemPhase
import pl.velvenix.domain.common.types.ItemSubType

data class StandaloneItem(
    val id: String,
    val boxTab: BoxTab,
    val boxNumber: String,
    val barcode: String,
    val scopecardNumber: String?,
    val subType: ItemSubType,
    val householdId: String?,
    val lastActionDate: String,
    val currentStatus: ItemPhase,
) : Parcelable {
    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(boxTab.name)
        dest.writeString(boxNumber)
        dest.writeString(barcode)
        dest.writeString(scopecardNumber)
        dest.writeString(subType.name)
        dest.writeString(householdId)
        dest.writeString(lastActionDate)
        dest.writeString(currentStatus.name)
    }

    class StandaloneItemCreator : Parcelable.Creator<StandaloneItem> {
        override fun createFromParcel(parcel: Parcel): StandaloneItem {
            return StandaloneItem(
                parcel.readString()!!,
                BoxTab.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                ItemSubType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString()!!,
                ItemPhase.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<StandaloneItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * The Android framework finds the creator through a static CREATOR field, which JvmField
         * exposes on the class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StandaloneItem> = StandaloneItemCreator()
    }

}
