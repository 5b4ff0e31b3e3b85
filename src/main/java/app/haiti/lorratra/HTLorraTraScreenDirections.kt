/*
 * Builds the navigation action from this screen to card verification, passing the flow data in a
 * Bundle under the key that the matching args reader expects. The bundle is rebuilt on each read
 * of arguments.
 */
package app.haiti.lorratra

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ht.pridatia.HTPridaTiaFlowData

public class HTLorraTraScreenDirections private constructor() {
  public data class ShowCardVerificationScreen(
    public val haitiPridaTiaFlowData: HTPridaTiaFlowData
  ) : NavDirections {
    override public val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a type implementing both is stored with
      // putParcelable.
      if (Parcelable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java)) {
        result.putParcelable("haitiPridaTiaFlowData", this.haitiPridaTiaFlowData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(HTPridaTiaFlowData::class.java)) {
        result.putSerializable("haitiPridaTiaFlowData", this.haitiPridaTiaFlowData as Serializable)
      } else {
        throw UnsupportedOperationException(HTPridaTiaFlowData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    /**
     * The navigation graph uses this resource id to pick the destination.
     */
    override public val actionId: Int get() = R.id.showCardVerificationScreen
  }

  public companion object
}
