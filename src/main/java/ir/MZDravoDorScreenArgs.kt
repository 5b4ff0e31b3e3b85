/*
 * Rebuilds the witness screen's required argument from a navigation Bundle. It reads the flow data
 * under the same key the direction classes write, and it rejects a missing key or a null value
 * with IllegalArgumentException.
 */
package ir

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZPridaTiaFlowData

data class MZDravoDorScreenArgs(
    val mozambiquePridaTiaFlowData: MZPridaTiaFlowData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MZDravoDorScreenArgs {
            // The class loader is set before reading so the stored Parcelable or Serializable can
            // be turned back into app classes.
            bundle.classLoader = MZDravoDorScreenArgs::class.java.classLoader
            val __flowData : MZPridaTiaFlowData?
            if (bundle.containsKey("mozambiquePridaTiaFlowData")) {
                if (Parcelable::class.java.isAssignableFrom(MZPridaTiaFlowData::class.java) || Serializable::class.java.isAssignableFrom(MZPridaTiaFlowData::class.java)) {
                    __flowData = bundle.get("mozambiquePridaTiaFlowData") as MZPridaTiaFlowData?
                } else {
                    throw UnsupportedOperationException(MZPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mozambiquePridaTiaFlowData\" is missing and does not have an android:defaultValue")
            }
            // A present key is not enough, because a key holding a null value still fails here.
            if (__flowData == null) {
                throw IllegalArgumentException("Argument \"mozambiquePridaTiaFlowData\" is marked as non-null but was passed a null value.")
            }
            return MZDravoDorScreenArgs(__flowData)
        }
    }
}
