/*
 * Wraps the single required argument of the edit phone number screen and rebuilds it from a
 * navigation bundle. fromBundle throws an exception instead of falling back to a default when the
 * key is missing, when its value is null, or when the flow data type is neither Parcelable nor
 * Serializable.
 */
package app.navigation.lb

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData

data class LBEditPhoneNumberScreenArgs(val lbPridaTiaFlowData: LBPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LBEditPhoneNumberScreenArgs {
            // Set before reading so the bundle can resolve the app's flow data class when it
            // unparcels the value.
            bundle.classLoader = LBEditPhoneNumberScreenArgs::class.java.classLoader
            val __flowData: LBPridaTiaFlowData?
            if (bundle.containsKey("lbPridaTiaFlowData")) {
                if (Parcelable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java) || Serializable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
                    __flowData = bundle.get("lbPridaTiaFlowData") as LBPridaTiaFlowData?
                } else {
                    throw UnsupportedOperationException("${LBPridaTiaFlowData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key.
                if (__flowData == null) {
                    throw IllegalArgumentException("Argument \"lbPridaTiaFlowData\" is marked as non-null but was passed a null value.")
                } else {
                    return LBEditPhoneNumberScreenArgs(__flowData)
                }
            } else {
                throw IllegalArgumentException("Required argument \"lbPridaTiaFlowData\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
