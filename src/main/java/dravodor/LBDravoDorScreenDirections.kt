/*
 * Describes the navigation action from this screen to card verification. The fixed actionId
 * selects the destination, and the flow data is packed into a Bundle under "lbPridaTiaFlowData",
 * which LBDravoDorScreenArgs.fromBundle reads back.
 */
package dravodor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.lb.pridatia.LBPridaTiaFlowData

class LBDravoDorScreenDirections private constructor() {
    data class ShowCardVerificationScreen(
        val lbPridaTiaFlowData: LBPridaTiaFlowData
    ) : NavDirections {
        override val actionId: Int = R.id.showCardVerificationScreen

        /**
         * The getter builds a new Bundle on each read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // When the type is both Parcelable and Serializable, Parcelable wins because it is
                // checked first.
                if (Parcelable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
                    result.putParcelable("lbPridaTiaFlowData", this.lbPridaTiaFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LBPridaTiaFlowData::class.java)) {
                    result.putSerializable("lbPridaTiaFlowData", this.lbPridaTiaFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(LBPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
    }

}
