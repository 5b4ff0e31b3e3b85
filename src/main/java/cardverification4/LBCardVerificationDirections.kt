/*
 * Defines navigation actions out of the card verification screen. Each action carries
 * LBPridaTiaFlowData in a Bundle under the key lbPridaTiaFlowData. The companion offers a factory
 * only for the card scanner action, and LBCardVerificationAction uses that factory.
 */
package cardverification4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData

/**
 * The private constructor makes this class only a namespace for the action types and the factory.
 */
class LBCardVerificationDirections private constructor() {
  data class ShowCardScannerScreen(
    val lbPridaTiaFlowData: LBPridaTiaFlowData
  ) : NavDirections {
    override val actionId: Int get() = R.id.showCardScannerScreen

    /**
     * A new Bundle is built on every read of arguments.
     */
    override val arguments: Bundle get() {
      val bundle = Bundle()
      // Parcelable is tried before Serializable. The check tests the class, not the instance, so
      // every call takes the same branch. A type that is neither throws
      // UnsupportedOperationException when arguments are read.
      if (Parcelable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
        bundle.putParcelable("lbPridaTiaFlowData", this.lbPridaTiaFlowData as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java))
          {
        bundle.putSerializable("lbPridaTiaFlowData", this.lbPridaTiaFlowData as
            Serializable)
      } else {
        throw UnsupportedOperationException(LBPridaTiaFlowData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return bundle
    }
  }

  data class ShowEditPhoneNumberScreen(
    val lbPridaTiaFlowData: LBPridaTiaFlowData
  ) : NavDirections {
    override val actionId: Int get() = R.id.showEditPhoneNumberScreen

    /**
     * Packs the flow data the same way as ShowCardScannerScreen; only the action id differs. The
     * key must match the one the destination's args read.
     */
    override val arguments: Bundle get() {
      val bundle = Bundle()
      if (Parcelable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
        bundle.putParcelable("lbPridaTiaFlowData", this.lbPridaTiaFlowData as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java))
          {
        bundle.putSerializable("lbPridaTiaFlowData", this.lbPridaTiaFlowData as
            Serializable)
      } else {
        throw UnsupportedOperationException(LBPridaTiaFlowData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return bundle
    }
  }

  companion object {
    /**
     * Wraps the flow data in the scanner action and returns it typed as NavDirections.
     */
    fun showCardScannerScreen(lbPridaTiaFlowData: LBPridaTiaFlowData): NavDirections =
        ShowCardScannerScreen(lbPridaTiaFlowData)
  }
}
