/*
 * Builds the one navigation request from the Madagascar card verification screen to the card
 * scanner, carrying the flow data in a Bundle under the key the scanner side reads.
 */
package app.madagascar.cardverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData

class MGCardVerificationDirections private constructor() {
    companion object

    /**
     * Data class, so equal flow data gives equal requests.
     */
    data class ShowCardScannerScreen(val madagascarPridaTiaFlowData: MGPridaTiaFlowData) : NavDirections {
        override val arguments: Bundle get() {
            val bundle = Bundle()
            // The choice depends only on the declared class, so every call takes the same branch;
            // Parcelable wins when both apply, and neither one throws at navigation time.
            if (Parcelable::class.java.isAssignableFrom(MGPridaTiaFlowData::class.java)) {
                bundle.putParcelable(
                    "madagascarPridaTiaFlowData",
                    this.madagascarPridaTiaFlowData as Parcelable
                )
            } else if (Serializable::class.java.isAssignableFrom(
                    MGPridaTiaFlowData::class.java
                )
            ) {
                bundle.putSerializable(
                    "madagascarPridaTiaFlowData",
                    this.madagascarPridaTiaFlowData as Serializable
                )
            } else {
                throw UnsupportedOperationException(
                    MGPridaTiaFlowData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return bundle
        }

        override val actionId: Int get() {
            return R.id.showCardScannerScreen
        }
    }
}
