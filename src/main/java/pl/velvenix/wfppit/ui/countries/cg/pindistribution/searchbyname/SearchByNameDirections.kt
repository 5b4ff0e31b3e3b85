/*
 * Builds navigation directions from the name search to two destinations, each carrying one
 * CGPinsTeldaTixData under the key cgPinsTeldaTixData. Each direction pairs a fixed action id with
 * a Bundle that is built fresh every time arguments is read. The bundle uses putParcelable or
 * putSerializable, chosen by checking the data class at runtime.
 */
package pl.velvenix.wfppit.ui.countries.cg.pindistribution.searchbyname

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cg.pindistribution.CGPinsTeldaTixData

/**
 * The private constructor leaves the class only as a holder for the nested direction types, so it
 * is never instantiated.
 */
class SearchByNameDirections private constructor() {
  data class ShowDocumentVerificationScreen(
    val cgPinsTeldaTixData: CGPinsTeldaTixData
  ) : NavDirections {
    override val actionId: Int get() = R.id.showDocumentVerificationScreen

    override val arguments: Bundle get() {
      val bundle = Bundle()
      // Parcelable is checked first, so a type implementing both interfaces is stored as
      // Parcelable, and the receiving side must read the same key.
      if (Parcelable::class.java.isAssignableFrom(CGPinsTeldaTixData::class.java)) {
        bundle.putParcelable("cgPinsTeldaTixData",
            cgPinsTeldaTixData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CGPinsTeldaTixData::class.java)) {
        bundle.putSerializable("cgPinsTeldaTixData", cgPinsTeldaTixData as
            Serializable)
      } else {
        // Reached only when CGPinsTeldaTixData is neither Parcelable nor Serializable;
        // building the bundle then fails instead of passing the data on.
        throw UnsupportedOperationException(
            CGPinsTeldaTixData::class.java.name+" must implement Parcelable or Serializable or must be an Enum."
            )
      }
      return bundle
    }
  }

  data class ShowWelbeViaScreen(
    val cgPinsTeldaTixData: CGPinsTeldaTixData
  ) : NavDirections {
    /**
     * Follows the same bundle rules as ShowDocumentVerificationScreen, and only the action id
     * differs.
     */
    override val actionId: Int get() = R.id.showWelbeViaScreen

    override val arguments: Bundle get() {
      val bundle = Bundle()
      if (Parcelable::class.java.isAssignableFrom(CGPinsTeldaTixData::class.java)) {
        bundle.putParcelable("cgPinsTeldaTixData",
            cgPinsTeldaTixData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CGPinsTeldaTixData::class.java)) {
        bundle.putSerializable("cgPinsTeldaTixData", cgPinsTeldaTixData as
            Serializable)
      } else {
        throw UnsupportedOperationException(
            CGPinsTeldaTixData::class.java.name+" must implement Parcelable or Serializable or must be an Enum."
            )
      }
      return bundle
    }
  }

  companion object
}
