/*
 * Navigation arguments for the card scanner screen, rebuilt by fromBundle. fromBundle requires the
 * flow data to be present and non-null, and its type to be Parcelable or Serializable; otherwise
 * it throws.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardlastfourscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.ne.verification.NEVerificationFlowData

data class NEVerificationCardLastFourScannerScreenArgs(
    val neVerificationFlowData: NEVerificationFlowData
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): NEVerificationCardLastFourScannerScreenArgs {
            // Sets the class loader before reading so the bundle can unmarshal the app's
            // NEVerificationFlowData class.
            bundle.classLoader =
                NEVerificationCardLastFourScannerScreenArgs::class.java.classLoader
            val __neVerificationFlowData: NEVerificationFlowData?
            if (bundle.containsKey("neVerificationFlowData")) {
                // The result of this type check is the same for every call, so if it fails, every
                // call throws UnsupportedOperationException without reading the value.
                if (Parcelable::class.java.isAssignableFrom(NEVerificationFlowData::class.java) ||
                    Serializable::class.java.isAssignableFrom(NEVerificationFlowData::class.java)
                ) {
                    __neVerificationFlowData = bundle.get("neVerificationFlowData") as NEVerificationFlowData?
                } else {
                    throw UnsupportedOperationException(NEVerificationFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, with a
                // different message.
                if (__neVerificationFlowData == null) {
                    throw IllegalArgumentException("Argument \"neVerificationFlowData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"neVerificationFlowData\" is missing and does not have an android:defaultValue")
            }
            return NEVerificationCardLastFourScannerScreenArgs(__neVerificationFlowData)
        }
    }

}
