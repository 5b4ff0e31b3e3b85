/*
 * Turns a navigation Bundle into the ValdaTro screen's argument holder. The key for the CM flow
 * data must be present and hold a non-null value.
 */
package valdatro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMPridaTiaFlowData

data class ValdaTroScreenArgs(
    val cmPridaTiaFlowData: CMPridaTiaFlowData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ValdaTroScreenArgs {
            val __flowData : CMPridaTiaFlowData?
            bundle.setClassLoader(ValdaTroScreenArgs::class.java.classLoader)
            if (bundle.containsKey("cmPridaTiaFlowData")) {
                // The type check runs only after the key is found. A missing key therefore fails
                // with IllegalArgumentException before any UnsupportedOperationException can
                // arise.
                if (Parcelable::class.java.isAssignableFrom(CMPridaTiaFlowData::class.java) || Serializable::class.java.isAssignableFrom(CMPridaTiaFlowData::class.java)) {
                    __flowData = bundle.get("cmPridaTiaFlowData") as CMPridaTiaFlowData?
                } else {
                    throw UnsupportedOperationException(CMPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__flowData == null) {
                    throw IllegalArgumentException("Argument \"cmPridaTiaFlowData\" is marked as non-null but was passed a null value.")
                } else {
                    return ValdaTroScreenArgs(__flowData)
                }
            } else {
                // There is no fallback value, so every caller must put this key in the Bundle.
                throw IllegalArgumentException("Required argument \"cmPridaTiaFlowData\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
