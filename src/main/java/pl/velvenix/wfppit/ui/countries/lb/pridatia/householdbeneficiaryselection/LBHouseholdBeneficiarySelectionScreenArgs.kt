/*
 * Holds the one required navigation argument for the beneficiary selection screen and rebuilds it
 * from a Bundle. The navArgs() delegate calls the static fromBundle by reflection, which is why it
 * is marked @JvmStatic. A missing, null or unsupported value throws, so the screen never starts
 * with partial data.
 */
package pl.velvenix.wfppit.ui.countries.lb.pridatia.householdbeneficiaryselection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaCollectorFlowData

data class LBHouseholdBeneficiarySelectionScreenArgs(
    val lbPridaTiaCollectorFlowData: LBPridaTiaCollectorFlowData,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LBHouseholdBeneficiarySelectionScreenArgs {
            // Sets the class loader before reading so the flow data class can be unmarshalled from
            // the bundle.
            bundle.classLoader = LBHouseholdBeneficiarySelectionScreenArgs::class.java.classLoader
            // There is no default value, so an absent key fails at once.
            if (!bundle.containsKey("lbPridaTiaCollectorFlowData")) {
                throw IllegalArgumentException(
                    "Required argument \"lbPridaTiaCollectorFlowData\" is missing and does not have an android:defaultValue"
                )
            }
            // This checks the class, not the stored value, so for a given build it either always
            // passes or always throws.
            if (!Parcelable::class.java.isAssignableFrom(LBPridaTiaCollectorFlowData::class.java) &&
                !Serializable::class.java.isAssignableFrom(LBPridaTiaCollectorFlowData::class.java)
            ) {
                throw UnsupportedOperationException(
                    LBPridaTiaCollectorFlowData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A null stored value throws IllegalArgumentException, and a value of another type
            // fails the cast with ClassCastException.
            @Suppress("DEPRECATION")
            val collectorFlowData = bundle.get("lbPridaTiaCollectorFlowData") as LBPridaTiaCollectorFlowData?
                ?: throw IllegalArgumentException(
                    "Argument \"lbPridaTiaCollectorFlowData\" is marked as non-null but was passed a null value."
                )
            return LBHouseholdBeneficiarySelectionScreenArgs(collectorFlowData)
        }
    }
}
