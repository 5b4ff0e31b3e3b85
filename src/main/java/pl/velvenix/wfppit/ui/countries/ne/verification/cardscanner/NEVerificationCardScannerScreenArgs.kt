/*
 * Reads this screen's navigation argument from a Bundle. fromBundle first sets the bundle's class
 * loader so the flow data object can be unmarshalled. It returns null flow data when the key is
 * absent, and it throws UnsupportedOperationException when NEVerificationFlowData is neither
 * Parcelable nor Serializable.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.ne.verification.NEVerificationFlowData

/**
 * The null default matches a missing key, and the screen then starts with an empty flow data
 * object.
 */
data class NEVerificationCardScannerScreenArgs(
    val neVerificationFlowData: NEVerificationFlowData? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NEVerificationCardScannerScreenArgs {
            bundle.classLoader = NEVerificationCardScannerScreenArgs::class.java.classLoader
            val __neVerificationFlowData : NEVerificationFlowData?
            if (bundle.containsKey("neVerificationFlowData")) {
                if (Parcelable::class.java.isAssignableFrom(NEVerificationFlowData::class.java) ||
                    Serializable::class.java.isAssignableFrom(NEVerificationFlowData::class.java)) {
                    // A key that is present but holds null also gives null flow data through the
                    // nullable cast.
                    __neVerificationFlowData = bundle.get("neVerificationFlowData") as NEVerificationFlowData?
                } else {
                    throw UnsupportedOperationException(NEVerificationFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __neVerificationFlowData = null
            }
            return NEVerificationCardScannerScreenArgs(__neVerificationFlowData)
        }
    }
}
