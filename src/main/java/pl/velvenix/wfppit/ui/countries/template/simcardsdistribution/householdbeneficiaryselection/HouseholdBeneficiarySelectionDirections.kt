/*
 * Defines the navigation actions that leave the household beneficiary selection screen, each
 * carrying one TESimcardsTeldaTixData. The companion factories return the actions as
 * NavDirections, and a navigator reads actionId and arguments from them. Both action classes pack
 * their argument the same way. Each read of arguments builds a new Bundle, decides by a runtime
 * class check whether to store the value as Parcelable or Serializable, and uses the same key both
 * times. Being data classes, two actions with equal TESimcardsTeldaTixData are equal.
 */
package pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.householdbeneficiaryselection

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.simcardsdistribution.TESimcardsTeldaTixData
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; it only groups the nested action
 * types and the companion factories.
 */
class HouseholdBeneficiarySelectionDirections private constructor() {
  data class ShowDocumentVerificationScreen(
    val templateSimcardsTeldaTixData: TESimcardsTeldaTixData
  ) : NavDirections {
    /**
     * The action id and the bundle key "templateSimcardsTeldaTixData" must match what the
     * navigation graph and the destination read.
     */
    override val actionId: Int = R.id.showDocumentVerificationScreen

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(TESimcardsTeldaTixData::class.java)) {
          result.putParcelable("templateSimcardsTeldaTixData", this.templateSimcardsTeldaTixData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TESimcardsTeldaTixData::class.java)) {
          result.putSerializable("templateSimcardsTeldaTixData", this.templateSimcardsTeldaTixData as
              Serializable)
        } else {
          // This throw happens in the getter, so an unsupported type fails only when arguments is
          // read during navigation, not when the action is constructed.
          throw UnsupportedOperationException(TESimcardsTeldaTixData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ShowWelbeViaScreen(
    val templateSimcardsTeldaTixData: TESimcardsTeldaTixData
  ) : NavDirections {
    /**
     * Uses the same argument key as ShowDocumentVerificationScreen, so both destinations read the
     * flow data the same way.
     */
    override val actionId: Int = R.id.showWelbeViaScreen

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TESimcardsTeldaTixData::class.java)) {
          result.putParcelable("templateSimcardsTeldaTixData", this.templateSimcardsTeldaTixData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TESimcardsTeldaTixData::class.java)) {
          result.putSerializable("templateSimcardsTeldaTixData", this.templateSimcardsTeldaTixData as
              Serializable)
        } else {
          throw UnsupportedOperationException(TESimcardsTeldaTixData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * Both factories return the NavDirections interface, so callers see only actionId and
     * arguments, not the concrete action class.
     */
    fun showDocumentVerificationScreen(templateSimcardsTeldaTixData:
        TESimcardsTeldaTixData): NavDirections = ShowDocumentVerificationScreen(templateSimcardsTeldaTixData)

    fun showWelbeViaScreen(templateSimcardsTeldaTixData:
        TESimcardsTeldaTixData): NavDirections = ShowWelbeViaScreen(templateSimcardsTeldaTixData)
  }
}
