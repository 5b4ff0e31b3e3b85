/*
 * Builds the navigation action that moves from the last-four-digits step to the confirmation
 * screen, carrying the verification flow data as its single argument. Callers go through the
 * companion factory, which returns the action typed as NavDirections.
 */
package pl.velvenix.wfppit.ui.countries.rw.verification.bankcards.cardverification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.rw.verification.RWVerificationFlowData

class RWBankCardVerificationNavigation {

    data class ShowConfirmationScreen(val rwVerificationFlowData: RWVerificationFlowData) : NavDirections {

        override val actionId: Int
            get() = R.id.showConfirmationScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Each read of arguments creates a new Bundle and checks at run time how the flow
                // data can be stored. Parcelable is tried before Serializable, under the key
                // rwVerificationFlowData. If the class implements neither, reading arguments
                // throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(RWVerificationFlowData::class.java)) {
                    result.putParcelable("rwVerificationFlowData", this.rwVerificationFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RWVerificationFlowData::class.java)) {
                    result.putSerializable("rwVerificationFlowData", this.rwVerificationFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(RWVerificationFlowData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun showConfirmationScreen(rwVerificationFlowData: RWVerificationFlowData): NavDirections =
            ShowConfirmationScreen(rwVerificationFlowData)
    }
}
