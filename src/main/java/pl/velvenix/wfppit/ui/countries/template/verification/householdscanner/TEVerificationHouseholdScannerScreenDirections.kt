/*
 * Builds navigation actions from the household scanner to the document photo match screen, the
 * no-identity screen and the personal ID scan dialog, each carrying the verification flow data.
 * The companion's three functions wrap the data in a private NavDirections class whose actionId
 * names the navigation action and whose arguments Bundle is built anew on every read. All three
 * put the flow data under the same key that this screen's own arguments use, so changing it in one
 * place and not the others changes what a destination can find.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.householdscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData

/**
 * Only the companion's functions are used; the private constructor keeps the class from being
 * instantiated.
 */
public class TEVerificationHouseholdScannerScreenDirections private constructor() {
  private data class ShowDocumentPhotoMatchScreen(
    public val templateVerificationCollectorFlowData: TEVerificationFlowData
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.showDocumentPhotoMatchScreen

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
          result.putParcelable("templateVerificationCollectorFlowData",
              this.templateVerificationCollectorFlowData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
          result.putSerializable("templateVerificationCollectorFlowData",
              this.templateVerificationCollectorFlowData as Serializable)
        } else {
          // A type that is neither fails only when the arguments are read during navigation, not
          // when the action is created.
          throw UnsupportedOperationException(TEVerificationFlowData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same Bundle layout as ShowDocumentPhotoMatchScreen; only actionId differs.
   */
  private data class ShowNoIdentityScreen(
    public val templateVerificationCollectorFlowData: TEVerificationFlowData
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.showNoIdentityScreen

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
          result.putParcelable("templateVerificationCollectorFlowData",
              this.templateVerificationCollectorFlowData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
          result.putSerializable("templateVerificationCollectorFlowData",
              this.templateVerificationCollectorFlowData as Serializable)
        } else {
          throw UnsupportedOperationException(TEVerificationFlowData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same Bundle layout again; this action opens the personal ID scan dialog.
   */
  private data class ShowScanPersonalIdDialog(
    public val templateVerificationCollectorFlowData: TEVerificationFlowData
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.showScanPersonalIdDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
          result.putParcelable("templateVerificationCollectorFlowData",
              this.templateVerificationCollectorFlowData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
          result.putSerializable("templateVerificationCollectorFlowData",
              this.templateVerificationCollectorFlowData as Serializable)
        } else {
          throw UnsupportedOperationException(TEVerificationFlowData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Each function returns the NavDirections interface, so callers never see the concrete
     * classes; two results are equal when their class and flow data are equal.
     */
    public fun showDocumentPhotoMatchScreen(templateVerificationCollectorFlowData: TEVerificationFlowData): NavDirections =
        ShowDocumentPhotoMatchScreen(templateVerificationCollectorFlowData)

    public fun showNoIdentityScreen(templateVerificationCollectorFlowData: TEVerificationFlowData): NavDirections =
        ShowNoIdentityScreen(templateVerificationCollectorFlowData)

    public fun showScanPersonalIdDialog(templateVerificationCollectorFlowData: TEVerificationFlowData): NavDirections =
        ShowScanPersonalIdDialog(templateVerificationCollectorFlowData)
  }
}
