/*
 * Builds the navigation action from the bank card verification screen to the verification
 * confirmation screen, packing the flow data into a Bundle under the key joVerificationFlowData.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification.bankcardverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationFlowData

class BankCardVerificationScreenDirections private constructor() {
  data class OpenVerificationConfirmationScreen(
    val joVerificationFlowData: JOVerificationFlowData,
  ) : NavDirections {
    override val actionId: Int = R.id.openVerificationConfirmationScreen

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The flow data type is checked at runtime: a Parcelable type is stored with
        // putParcelable, otherwise a Serializable one with putSerializable; Parcelable wins if
        // both apply.
        if (Parcelable::class.java.isAssignableFrom(JOVerificationFlowData::class.java)) {
          result.putParcelable(
            "joVerificationFlowData",
            this.joVerificationFlowData as Parcelable,
          )
        } else if (Serializable::class.java.isAssignableFrom(JOVerificationFlowData::class.java)) {
          result.putSerializable(
            "joVerificationFlowData",
            this.joVerificationFlowData as Serializable,
          )
        } else {
          // Reached only when the type is neither, so reading arguments then throws instead of
          // producing a Bundle.
          throw UnsupportedOperationException(
            "${JOVerificationFlowData::class.java.name} must implement Parcelable or " +
              "Serializable or must be an Enum.",
          )
        }
        return result
      }
  }

  companion object
}
