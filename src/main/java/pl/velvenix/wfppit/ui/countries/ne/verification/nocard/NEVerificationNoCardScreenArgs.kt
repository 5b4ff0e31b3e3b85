/*
 * Reads the no-card screen's single required argument back out of a Bundle, and throws
 * IllegalArgumentException when it is missing or null.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.nocard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.ne.verification.NEVerificationFlowData

data class NEVerificationNoCardScreenArgs(
    val neVerificationFlowData: NEVerificationFlowData
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NEVerificationNoCardScreenArgs {
            // Setting the class loader first lets the bundle restore the app's own Parcelable or
            // Serializable type; without it, unparcelling can fail because the class is not found.
            bundle.classLoader = NEVerificationNoCardScreenArgs::class.java.classLoader
            val __flowData: NEVerificationFlowData?
            if (bundle.containsKey("neVerificationFlowData")) {
                // This check depends only on the class, so within one build it always takes the
                // same branch. The key lookup runs before it, so a missing key is reported before
                // any type problem.
                if (Parcelable::class.java.isAssignableFrom(NEVerificationFlowData::class.java) ||
                    Serializable::class.java.isAssignableFrom(NEVerificationFlowData::class.java)
                ) {
                    __flowData = bundle
                        .get("neVerificationFlowData") as NEVerificationFlowData?
                } else {
                    throw UnsupportedOperationException(
                        NEVerificationFlowData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"neVerificationFlowData\" is missing and does not have an android:defaultValue")
            }
            if (__flowData == null) {
                throw IllegalArgumentException("Argument \"neVerificationFlowData\" is marked as non-null but was passed a null value.")
            }
            return NEVerificationNoCardScreenArgs(__flowData)
        }
    }
}
