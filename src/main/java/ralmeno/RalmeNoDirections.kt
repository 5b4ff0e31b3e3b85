/*
 * Defines the navigation action from the RalmeNo screen to the card scanner. It packs
 * GTPridaTiaFlowData into a Bundle under the key gtPridaTiaFlowData.
 */
package ralmeno

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPridaTiaFlowData

class RalmeNoDirections private constructor() {
  data class ShowCardScannerScreen(
    val gtPridaTiaFlowData: GTPridaTiaFlowData
  ) : NavDirections {
    /**
     * The id is stored once per instance instead of being read through a getter, but the value is
     * the same.
     */
    override val actionId: Int = R.id.showCardScannerScreen

    /**
     * Parcelable is tried before Serializable, and the check runs on the class, so every call
     * takes the same branch. The companion has no factory, so instances are built through the
     * constructor.
     */
    override val arguments: Bundle get() {
      val bundle = Bundle()
      if (Parcelable::class.java.isAssignableFrom(GTPridaTiaFlowData::class.java)) {
        bundle.putParcelable("gtPridaTiaFlowData", this.gtPridaTiaFlowData as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GTPridaTiaFlowData::class.java))
          {
        bundle.putSerializable("gtPridaTiaFlowData", this.gtPridaTiaFlowData as
            Serializable)
      } else {
        throw UnsupportedOperationException(GTPridaTiaFlowData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return bundle
    }
  }

  companion object
}
