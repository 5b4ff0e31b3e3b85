/*
 * Describes the two ways out of this screen, each an action carrying the verification flow data:
 * on to the code verification screen, or to the confirmation screen. The ViewModel builds them
 * through the companion factories and passes them to its navigator, which reads actionId and
 * arguments. Both write the flow data under the same key that the receiving side's Args class
 * reads back.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.simcards.requestotp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData

class TEVerificationSimCardRequestOTPScreenDirections {
  public class ShowSimCardVerifyOTPDirection(
    public val templateVerificationFlowData: TEVerificationFlowData,
  ) : NavDirections {
    override public val actionId: Int = R.id.showSimCardVerifyOTPScreen

    /**
     * Builds a new Bundle on every read; Parcelable is preferred, and Serializable is tried only
     * when the type is not Parcelable.
     */
    override public val arguments: Bundle
      get() {
        val __result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
          __result.putParcelable("templateVerificationFlowData",
              this.templateVerificationFlowData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
          __result.putSerializable("templateVerificationFlowData",
              this.templateVerificationFlowData as Serializable)
        } else {
          throw UnsupportedOperationException(TEVerificationFlowData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
      }

    /**
     * Two directions are equal when their flow data is equal; actionId is fixed per class, so the
     * class check plus the flow data covers it, matching hashCode below.
     */
    override public fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ShowSimCardVerifyOTPDirection

      if (templateVerificationFlowData != other.templateVerificationFlowData) return false

      return true
    }

    override public fun hashCode(): Int {
      return templateVerificationFlowData.hashCode()
    }

    override public fun toString(): String {
      // The text names ShowSimCardVerifyOTPScreen, not the class name.
      return "ShowSimCardVerifyOTPScreen(templateVerificationFlowData=$templateVerificationFlowData)"
    }
  }

  public class ShowConfirmationDirection(
    public val templateVerificationFlowData: TEVerificationFlowData,
  ) : NavDirections {
    /**
     * Targets R.id.showConfrimationScreen, the action onSendResult follows after reporting a new
     * number.
     */
    override public val actionId: Int = R.id.showConfrimationScreen

    /**
     * Same Bundle rule as ShowSimCardVerifyOTPDirection: a new Bundle on each read, with
     * Parcelable tried before Serializable.
     */
    override public val arguments: Bundle
      get() {
        val __result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
          __result.putParcelable("templateVerificationFlowData",
              this.templateVerificationFlowData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
          __result.putSerializable("templateVerificationFlowData",
              this.templateVerificationFlowData as Serializable)
        } else {
          throw UnsupportedOperationException(TEVerificationFlowData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
      }

    override public fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ShowConfirmationDirection

      if (templateVerificationFlowData != other.templateVerificationFlowData) return false

      return true
    }

    override public fun hashCode(): Int {
      return templateVerificationFlowData.hashCode()
    }

    override public fun toString(): String {
      return "ShowConfrimationScreen(templateVerificationFlowData=$templateVerificationFlowData)"
    }
  }

  /**
   * Each factory returns its direction typed as NavDirections; onSendSMSCode uses the first and
   * onSendResult the second.
   */
  public companion object {
    public fun showSimCardVerifyOTPScreen(templateVerificationFlowData: TEVerificationFlowData):
        NavDirections = ShowSimCardVerifyOTPDirection(templateVerificationFlowData)

    public fun showConfrimationScreen(templateVerificationFlowData: TEVerificationFlowData):
        NavDirections = ShowConfirmationDirection(templateVerificationFlowData)
  }
}
