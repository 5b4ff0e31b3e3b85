/*
 * Navigation actions out of the template verification flow. Each pairs a destination action id
 * with a Bundle that carries the TEVerificationFlowData under
 * "templateVerificationCollectorFlowData". The two action classes build their arguments
 * identically and differ only in actionId. The outer class has a private constructor and an empty
 * companion, so it only groups the nested types.
 */
package app.template.verification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData

class TEVerificationDirections private constructor() {
  data class ShowHouseholdScannerScreen(
    val templateVerificationCollectorFlowData: TEVerificationFlowData,
  ) : NavDirections {
    override val actionId: Int = R.id.showHouseholdScannerScreen

    /**
     * A new Bundle is built on every read of arguments. Parcelable is tested first, so a type
     * implementing both interfaces is stored with putParcelable.
     */
    override val arguments: Bundle
      get() {
        val __outArguments = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
          __outArguments.putParcelable("templateVerificationCollectorFlowData",
              this.templateVerificationCollectorFlowData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
          __outArguments.putSerializable("templateVerificationCollectorFlowData",
              this.templateVerificationCollectorFlowData as Serializable)
        } else {
          // Thrown only when the flow data type implements neither interface, which is decided by
          // the class rather than the instance.
          throw UnsupportedOperationException(TEVerificationFlowData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __outArguments
      }
  }

  data class ShowDocumentScannerScreen(
    val templateVerificationCollectorFlowData: TEVerificationFlowData,
  ) : NavDirections {
    override val actionId: Int = R.id.showDocumentScannerScreen

    /**
     * Uses the same packing and the same key as the household scanner action.
     */
    override val arguments: Bundle
      get() {
        val __outArguments = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
          __outArguments.putParcelable("templateVerificationCollectorFlowData",
              this.templateVerificationCollectorFlowData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
          __outArguments.putSerializable("templateVerificationCollectorFlowData",
              this.templateVerificationCollectorFlowData as Serializable)
        } else {
          throw UnsupportedOperationException(TEVerificationFlowData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __outArguments
      }
  }

  companion object
}
