/*
 * Rebuilds this screen's single required argument from a navigation Bundle under the key
 * "lbPridaTiaFlowData", the same key that LBDravoDorScreenDirections writes. It throws if the key
 * is absent, if its value is null, or if the type is neither Parcelable nor Serializable.
 */
package dravodor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData

data class LBDravoDorScreenArgs(
    val lbPridaTiaFlowData: LBPridaTiaFlowData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LBDravoDorScreenArgs {
            // Set before reading so the bundle can load LBPridaTiaFlowData when it unparcels.
            bundle.classLoader = LBDravoDorScreenArgs::class.java.classLoader
            val __flowData : LBPridaTiaFlowData?
            if (bundle.containsKey("lbPridaTiaFlowData")) {
                // A runtime check on the declared type, not on the stored value.
                if (Parcelable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java) ||
                        Serializable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
                    __flowData = bundle.get("lbPridaTiaFlowData") as LBPridaTiaFlowData?
                } else {
                    throw UnsupportedOperationException(LBPridaTiaFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected like a missing one.
                if (__flowData == null) {
                    throw IllegalArgumentException("Argument \"lbPridaTiaFlowData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lbPridaTiaFlowData\" is missing and does not have an android:defaultValue")
            }
            return LBDravoDorScreenArgs(__flowData)
        }
    }
}
