/*
 * Reads the required flow-data argument out of a navigation Bundle and wraps it in the screen's
 * argument object. It rejects a missing key, a null value or a type that cannot be stored in a
 * Bundle.
 */
package cardverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFPridaTiaFlowData

data class CFCardVerificationScreenArgs(
    val cfPridaTiaFlowData: CFPridaTiaFlowData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CFCardVerificationScreenArgs {
            val __flowData : CFPridaTiaFlowData?
            bundle.setClassLoader(CFCardVerificationScreenArgs::class.java.classLoader)
            if (bundle.containsKey("cfPridaTiaFlowData")) {
                if (Parcelable::class.java.isAssignableFrom(CFPridaTiaFlowData::class.java) || Serializable::class.java.isAssignableFrom(CFPridaTiaFlowData::class.java)) {
                    __flowData = bundle.get("cfPridaTiaFlowData") as CFPridaTiaFlowData?
                } else {
                    throw UnsupportedOperationException(CFPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails here, apart from the missing-key case
                // below, because the field is non-null.
                if (__flowData == null) {
                    throw IllegalArgumentException("Argument \"cfPridaTiaFlowData\" is marked as non-null but was passed a null value.")
                } else {
                    return CFCardVerificationScreenArgs(__flowData)
                }
            } else {
                throw IllegalArgumentException("Required argument \"cfPridaTiaFlowData\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
