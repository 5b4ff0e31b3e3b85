/*
 * Builds the navigation action from the card verification success screen to the confirmation
 * screen. It packs the flow data into the argument bundle under the same key that the matching
 * Args class reads back. The bundle is rebuilt each time arguments is read.
 */
package pl.velvenix.wfppit.ui.countries.cm.pridatia.cardverificationsuccess

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMPridaTiaFlowData

class CMCardVerificationSuccessScreenDirections private constructor() {
  data class ShowConfirmationScreen(
    val cmPridaTiaFlowData: CMPridaTiaFlowData
  ) : NavDirections {
    override val actionId: Int = R.id.showConfirmationScreen

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried first, so a type that implements both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(CMPridaTiaFlowData::class.java)) {
          result.putParcelable("cmPridaTiaFlowData", this.cmPridaTiaFlowData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CMPridaTiaFlowData::class.java)) {
          result.putSerializable("cmPridaTiaFlowData", this.cmPridaTiaFlowData as Serializable)
        } else {
          throw UnsupportedOperationException(CMPridaTiaFlowData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun showConfirmationScreen(cmPridaTiaFlowData: CMPridaTiaFlowData) = ShowConfirmationScreen(cmPridaTiaFlowData)
  }
}
