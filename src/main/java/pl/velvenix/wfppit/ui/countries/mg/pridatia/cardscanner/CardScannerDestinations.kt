/*
 * Builds the navigation from card scanning to the verification success screen. The companion
 * factory wraps the flow data in a NavDirections, whose arguments bundle carries that data and
 * whose actionId names the action to follow; MGCardScannerViewModel hands the result to its
 * navigator.
 */
package pl.velvenix.wfppit.ui.countries.mg.pridatia.cardscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData

class CardScannerDestinations {
    data class ShowVerificationSuccessScreen(val madagascarPridaTiaFlowData: MGPridaTiaFlowData) :
        NavDirections {
        override val arguments: Bundle get() {
            val result = Bundle()
            // The test is on the declared class, not the instance, so every instance takes the
            // same branch. Parcelable is tested first, so a class implementing both is stored with
            // putParcelable, and one implementing neither makes reading arguments throw.
            if (Parcelable::class.java.isAssignableFrom(MGPridaTiaFlowData::class.java)) {
                result.putParcelable(
                    "madagascarPridaTiaFlowData",
                    madagascarPridaTiaFlowData as Parcelable
                )
            } else if (Serializable::class.java.isAssignableFrom(MGPridaTiaFlowData::class.java)) {
                result.putSerializable(
                    "madagascarPridaTiaFlowData",
                    madagascarPridaTiaFlowData as Serializable
                )
            } else {
                throw UnsupportedOperationException(
                    MGPridaTiaFlowData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

        override val actionId: Int get() = R.id.showVerificationSuccessScreen
    }

    companion object {
        fun showVerificationSuccessScreen(madagascarPridaTiaFlowData: MGPridaTiaFlowData): NavDirections =
            ShowVerificationSuccessScreen(madagascarPridaTiaFlowData)
    }
}
