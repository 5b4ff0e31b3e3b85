/*
 * Rebuilds the screen's only navigation argument, the verification flow data, from the Bundle
 * under the key the Directions classes write; the screen reads it through navArgs.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.simcards.requestotp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData

data class TEVerificationSimCardRequestOTPScreenArgs(
  val templateVerificationFlowData: TEVerificationFlowData,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TEVerificationSimCardRequestOTPScreenArgs {
      // Sets the class loader so the stored Parcelable or Serializable flow data can be
      // unmarshalled with this app's classes.
      bundle.classLoader = TEVerificationSimCardRequestOTPScreenArgs::class.java.classLoader
      val __templateVerificationFlowData : TEVerificationFlowData?
      if (bundle.containsKey("templateVerificationFlowData")) {
        // The check is on the declared type, not the value: a type that is neither Parcelable nor
        // Serializable fails with UnsupportedOperationException even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(TEVerificationFlowData::class.java) ||
            Serializable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
          __templateVerificationFlowData =
              bundle.get("templateVerificationFlowData") as TEVerificationFlowData?
        } else {
          throw UnsupportedOperationException(TEVerificationFlowData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The argument is non-null, so an explicit null under the key fails just as a missing key
        // does below.
        if (__templateVerificationFlowData == null) {
            throw IllegalArgumentException("Argument \"templateVerificationFlowData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"templateVerificationFlowData\" is missing and does not have an android:defaultValue")
      }
      return TEVerificationSimCardRequestOTPScreenArgs(__templateVerificationFlowData)
    }
  }
}
