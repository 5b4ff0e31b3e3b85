/*
 * Builds the navigation request that opens the card scanner screen and carries the flow data in a
 * Bundle under the key "tezinliPridaTiaFlowData".
 */
package cardverification3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.template.zinlicardsdistribution.TEZINLIPridaTiaFlowData

/**
 * The private constructor leaves the companion factory as the only way to get directions.
 */
class CardVerificationDirections private constructor() {
    data class ShowCardScannerScreen(
	        val tezinliPridaTiaFlowData: TEZINLIPridaTiaFlowData
    ) : NavDirections {
        override val actionId: Int = R.id.showCardScannerScreen

        /**
         * A new Bundle is built on each read. The flow data class is checked at runtime and stored
         * as Parcelable first, then as Serializable, and otherwise an
         * UnsupportedOperationException is thrown.
         */
        override val arguments: Bundle get() {
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java)) {
                bundle.putParcelable("tezinliPridaTiaFlowData", this.tezinliPridaTiaFlowData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TEZINLIPridaTiaFlowData::class.java)) {
                bundle.putSerializable("tezinliPridaTiaFlowData", this.tezinliPridaTiaFlowData as Serializable)
            } else {
                throw UnsupportedOperationException(TEZINLIPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
    }

    companion object {
	    fun showCardScannerAction(flowData: TEZINLIPridaTiaFlowData): NavDirections =
			    CardVerificationDirections.ShowCardScannerScreen(flowData)
    }
}
