/*
 * Rebuilds this screen's one required navigation argument, the verification flow data, from a
 * Bundle. fromBundle throws rather than returning a partial object: a missing key or a stored null
 * gives IllegalArgumentException, and a flow-data type that is neither Parcelable nor Serializable
 * gives UnsupportedOperationException.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.householdscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData

public data class TEVerificationHouseholdScannerScreenArgs(
  public val templateVerificationCollectorFlowData: TEVerificationFlowData
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TEVerificationHouseholdScannerScreenArgs {
      // The class loader is set before reading, so a Parcelable value can be unmarshalled with the
      // app's own classes.
      bundle.setClassLoader(TEVerificationHouseholdScannerScreenArgs::class.java.getClassLoader())
      val __flowData : TEVerificationFlowData?
      if (bundle.containsKey("templateVerificationCollectorFlowData")) {
        if (Parcelable::class.java.isAssignableFrom(TEVerificationFlowData::class.java) ||
            Serializable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
          __flowData = bundle.get("templateVerificationCollectorFlowData") as TEVerificationFlowData?
          if (__flowData == null) {
            throw IllegalArgumentException(
                "Argument \"templateVerificationCollectorFlowData\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(TEVerificationFlowData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"templateVerificationCollectorFlowData\" is missing and does not have an android:defaultValue")
      }
      return TEVerificationHouseholdScannerScreenArgs(__flowData)
    }
  }
}
