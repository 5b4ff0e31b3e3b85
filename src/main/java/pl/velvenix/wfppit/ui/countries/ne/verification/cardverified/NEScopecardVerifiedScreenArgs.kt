/*
 * Reads the screen's one required argument, the verification flow data, back out of a navigation
 * Bundle. fromBundle returns only when the key is present, the type is Parcelable or Serializable,
 * and the stored value is non-null; every other case throws.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardverified

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.ne.verification.NEVerificationFlowData

data class NEScopecardVerifiedScreenArgs(
    val neVerificationFlowData: NEVerificationFlowData
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NEScopecardVerifiedScreenArgs {
            // Setting the class loader lets the bundle unparcel the app's own flow data class.
            bundle.setClassLoader(NEScopecardVerifiedScreenArgs::class.java.classLoader)
            val __neVerificationFlowData : NEVerificationFlowData?
            if (bundle.containsKey("neVerificationFlowData")) {
                // This check runs on the declared class, not on the stored value, so it gives the
                // same result for every bundle.
                if (Parcelable::class.java.isAssignableFrom(NEVerificationFlowData::class.java) ||
                        Serializable::class.java.isAssignableFrom(NEVerificationFlowData::class.java)) {
                    __neVerificationFlowData = bundle.get("neVerificationFlowData") as NEVerificationFlowData?
                } else {
                    throw UnsupportedOperationException(NEVerificationFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, with a
                // different message.
                if (__neVerificationFlowData == null) {
                    throw IllegalArgumentException("Argument \"neVerificationFlowData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"neVerificationFlowData\" is missing and does not have an android:defaultValue")
            }
            return NEScopecardVerifiedScreenArgs(__neVerificationFlowData)
        }
    }
}
