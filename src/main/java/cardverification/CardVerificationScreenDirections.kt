/*
 * Packs the flow data into a Bundle under the same key the argument parser reads, paired with the
 * action id for opening the card scanner screen.
 */
package cardverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFPridaTiaFlowData

class CardVerificationScreenDirections private constructor() {
    data class ShowCardScannerScreen(
        val cfPridaTiaFlowData: CFPridaTiaFlowData
    ) : NavDirections {
        override val actionId: Int = R.id.showCardScannerScreen
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested first, so a type implementing both interfaces is stored as
                // Parcelable.
                if (Parcelable::class.java.isAssignableFrom(CFPridaTiaFlowData::class.java)) {
                    result.putParcelable("cfPridaTiaFlowData", this.cfPridaTiaFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CFPridaTiaFlowData::class.java)) {
                    result.putSerializable("cfPridaTiaFlowData", this.cfPridaTiaFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(CFPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object
}
