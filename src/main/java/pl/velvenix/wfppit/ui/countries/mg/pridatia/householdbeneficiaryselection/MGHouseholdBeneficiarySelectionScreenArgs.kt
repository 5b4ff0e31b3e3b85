/*
 * Reads the collector flow data back out of a navigation Bundle into a typed argument holder.
 * fromBundle checks three things in order: that the key exists, that the flow data type can be
 * stored in a Bundle at all, and that the stored value is not null. It throws on the first check
 * that fails.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia.householdbeneficiaryselection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaCollectorFlowData
import java.io.Serializable

data class MGHouseholdBeneficiarySelectionScreenArgs(
    val madagascarPridaTiaCollectorFlowData: MGPridaTiaCollectorFlowData
): NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): MGHouseholdBeneficiarySelectionScreenArgs {
            // The class loader is set before any read, so the stored object can be rebuilt with
            // this app's classes.
            bundle.classLoader = MGHouseholdBeneficiarySelectionScreenArgs::class.java.classLoader
            if (!bundle.containsKey("madagascarPridaTiaCollectorFlowData")) {
                throw IllegalArgumentException(
                    "Required argument \"madagascarPridaTiaCollectorFlowData\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(MGPridaTiaCollectorFlowData::class.java) &&
                !Serializable::class.java.isAssignableFrom(MGPridaTiaCollectorFlowData::class.java)) {
                throw UnsupportedOperationException(MGPridaTiaCollectorFlowData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Casting to a nullable type lets a null entry reach the check below, while a value of
            // some other type throws ClassCastException here.
            val madagascarPridaTiaCollectorFlowData = bundle.get("madagascarPridaTiaCollectorFlowData")
                    as MGPridaTiaCollectorFlowData?
            if (madagascarPridaTiaCollectorFlowData == null) {
                throw IllegalArgumentException(
                    "Argument \"madagascarPridaTiaCollectorFlowData\" is marked as non-null but was passed a null value.")
            }
            return MGHouseholdBeneficiarySelectionScreenArgs(madagascarPridaTiaCollectorFlowData)
        }
    }
}
