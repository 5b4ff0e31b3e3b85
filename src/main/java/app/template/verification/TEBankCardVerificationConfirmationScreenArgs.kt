/*
 * Reconstructs the bank card verification confirmation screen's arguments from a Bundle, expecting
 * a non-null TEVerificationFlowData under "templateVerificationFlowData". The check that the flow
 * data type is Parcelable or Serializable happens before the value is read. Each failure throws:
 * UnsupportedOperationException for an unsupported type, and IllegalArgumentException for a
 * missing key or a null value.
 */
package app.template.verification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData

data class TEBankCardVerificationConfirmationScreenArgs(
  val templateVerificationFlowData: TEVerificationFlowData,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TEBankCardVerificationConfirmationScreenArgs {
      // Setting the class loader first lets the Bundle unmarshal the app's flow data class.
      bundle.classLoader = TEBankCardVerificationConfirmationScreenArgs::class.java.classLoader
      val __archArg_templateVerificationFlowData : TEVerificationFlowData?
      if (bundle.containsKey("templateVerificationFlowData")) {
        if (Parcelable::class.java.isAssignableFrom(TEVerificationFlowData::class.java) ||
            Serializable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)
            ) {
			  // The cast is to a nullable type, so a stored null reaches the explicit check below
			  // instead of failing the cast.
			  __archArg_templateVerificationFlowData = bundle.get("templateVerificationFlowData") as TEVerificationFlowData?
        } else {
          throw UnsupportedOperationException(TEVerificationFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if(__archArg_templateVerificationFlowData == null) {
          throw IllegalArgumentException("Argument \"templateVerificationFlowData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"templateVerificationFlowData\" is missing and does not have an android:defaultValue")
      }
      return TEBankCardVerificationConfirmationScreenArgs(__archArg_templateVerificationFlowData)
    }
  }
}
