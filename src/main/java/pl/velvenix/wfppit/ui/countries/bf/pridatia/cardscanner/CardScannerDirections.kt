/*
 * Describes the navigation from the card scanner to the verification success screen as
 * NavDirections: an action id plus a Bundle carrying the flow data. BFCardScannerViewModel builds
 * one on a matching code and passes it to navigator.navigate.
 */
package pl.velvenix.wfppit.ui.countries.bf.pridatia.cardscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections as NavigationDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFPridaTiaFlowData
import java.io.Serializable

class CardScannerDirections {

    /**
     * Navigation to the verification success screen, carrying the flow data under the key
     * bfPridaTiaFlowData.
     */
    data class ShowVerificationSuccessScreen(
        val bfPridaTiaFlowData: BFPridaTiaFlowData,
    ) : NavigationDirections {
        override val actionId: Int get() {
            return R.id.showVerificationSuccessScreen
        }

        override val arguments: Bundle get() {
            // A new Bundle is built on every read of arguments.
            val result = Bundle()
            // Parcelable is tried first, so a flow data class that implements both interfaces is
            // stored with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(BFPridaTiaFlowData::class.java)) {
                result.putParcelable(
                    "bfPridaTiaFlowData",
                    this.bfPridaTiaFlowData as Parcelable,
                )
            } else if (Serializable::class.java.isAssignableFrom(BFPridaTiaFlowData::class.java)) {
                result.putSerializable(
                    "bfPridaTiaFlowData",
                    this.bfPridaTiaFlowData as Serializable,
                )
            } else {
                // Reached only when BFPridaTiaFlowData implements neither Parcelable nor
                // Serializable.
                throw java.lang.UnsupportedOperationException(
                    BFPridaTiaFlowData::class.java.name.toString()
                                + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }

    companion object

}
