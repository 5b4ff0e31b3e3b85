/*
 * Defines the three navigation targets that the card scanner view model can move to, each carrying
 * one TEVerificationFlowData under the same argument key. The companion functions are the entry
 * points and return plain NavDirections, so callers never name the data classes. Each arguments
 * getter builds a fresh Bundle on every access. It chooses Parcelable or Serializable storage by
 * checking the flow data class itself, not the instance, so all three always take the same branch.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.scopecards.cardscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData

class CardScannerDestinations {
  data class ShowDocumentPhotoMatchScreen(
    val templateVerificationCollectorFlowData: TEVerificationFlowData,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.showDocumentPhotoMatchScreen

    override val arguments: Bundle
      get() = Bundle().apply {
        // The check is on the declared class, so a flow data type that is neither Parcelable nor
        // Serializable fails here with UnsupportedOperationException each time arguments is read,
        // not when the directions are built.
        if (Parcelable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
          putParcelable("templateVerificationCollectorFlowData", templateVerificationCollectorFlowData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
          putSerializable("templateVerificationCollectorFlowData", templateVerificationCollectorFlowData as Serializable)
        } else {
          throw UnsupportedOperationException(TEVerificationFlowData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
  }

  /**
   * Uses the same argument key and storage rules as the photo match action; only the action id
   * differs.
   */
  data class ShowNoIdentityScreen(
    val templateVerificationCollectorFlowData: TEVerificationFlowData,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.showNoIdentityScreen

    override val arguments: Bundle
      get() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
          putParcelable("templateVerificationCollectorFlowData", templateVerificationCollectorFlowData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
          putSerializable("templateVerificationCollectorFlowData", templateVerificationCollectorFlowData as Serializable)
        } else {
          throw UnsupportedOperationException(TEVerificationFlowData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
  }

  /**
   * Again uses the same key and storage rules; the view model sends it with flow data that holds
   * only the verification method and item type.
   */
  data class ShowScanPersonalIdDialog(
    val templateVerificationCollectorFlowData: TEVerificationFlowData,
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.showScanPersonalIdDialog

    override val arguments: Bundle
      get() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
          putParcelable("templateVerificationCollectorFlowData", templateVerificationCollectorFlowData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TEVerificationFlowData::class.java)) {
          putSerializable("templateVerificationCollectorFlowData", templateVerificationCollectorFlowData as Serializable)
        } else {
          throw UnsupportedOperationException(TEVerificationFlowData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
  }

  /**
   * Factory functions typed as NavDirections, matching how the view model passes them to navigate.
   */
  companion object {
    fun showDocumentPhotoMatchScreen(templateVerificationCollectorFlowData: TEVerificationFlowData): NavDirections =
      ShowDocumentPhotoMatchScreen(templateVerificationCollectorFlowData)

    fun showNoIdentityScreen(templateVerificationCollectorFlowData: TEVerificationFlowData): NavDirections =
      ShowNoIdentityScreen(templateVerificationCollectorFlowData)

    fun showScanPersonalIdDialog(templateVerificationCollectorFlowData: TEVerificationFlowData): NavDirections =
      ShowScanPersonalIdDialog(templateVerificationCollectorFlowData)
  }
}
