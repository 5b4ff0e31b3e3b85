/*
 * Describes one navigation step to the case number scanner as a NavDirections value: a fixed
 * action id plus the optional JO flow data. The Bundle is built again each time arguments is read.
 * Equality depends only on the flow data.
 */
package app.pridatia.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.jo.bankcardsdistribution.JOBankPridaTiaFlowData

class ScreenNavigationActions {

  class ShowCaseNumberScannerScreen(
    private val joBankPridaTiaFlowData: JOBankPridaTiaFlowData?
  ) : NavDirections {

    override val actionId = R.id.showCaseNumberScannerScreen

    /**
     * Whether the data goes in as a Parcelable or a Serializable depends on the declared class,
     * not on the instance. If the class is neither, the bundle stays empty. A null value is stored
     * as a null entry under the key.
     */
    override val arguments: Bundle get() {
      val bundle = Bundle()
      if (Parcelable::class.java.isAssignableFrom(JOBankPridaTiaFlowData::class.java)) {
        bundle.putParcelable("joBankPridaTiaFlowData",
            joBankPridaTiaFlowData as? Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(JOBankPridaTiaFlowData::class.java)) {
        bundle.putSerializable("joBankPridaTiaFlowData",
            joBankPridaTiaFlowData as? Serializable)
      }
      return bundle
    }

    override fun toString(): String {
      return "ShowCaseNumberScannerScreen(joBankPridaTiaFlowData=$joBankPridaTiaFlowData)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ShowCaseNumberScannerScreen) return false

      // Two directions with equal flow data count as equal.
      if (joBankPridaTiaFlowData != other.joBankPridaTiaFlowData) return false

      return true
    }

    override fun hashCode(): Int {
      // A constant hash still keeps the equals contract, because equal instances always share the
      // same hash.
      return 0
    }
  }

  companion object

}
