/*
 * Describes navigation from this screen to the verification confirmation screen, carrying the flow
 * data. The companion factory wraps the data in a NavDirections whose actionId selects the graph
 * action. Its arguments getter packs the data into a fresh Bundle on every read, under the key
 * neVerificationFlowData.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardverified

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ne.verification.NEVerificationFlowData

/**
 * The holder is never instantiated; only the nested class and the companion factory are used.
 */
class NEScopecardVerifiedScreenDirections private constructor() {
    data class OpenVerificationConfirmationScreen(
        val neVerificationFlowData: NEVerificationFlowData
    ) : NavDirections {
        override val actionId: Int = R.id.openVerificationConfirmationScreen

        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is tried before Serializable, so a type that implements both is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(NEVerificationFlowData::class.java)) {
                result.putParcelable("neVerificationFlowData", this.neVerificationFlowData as
                        Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NEVerificationFlowData::class.java)) {
                result.putSerializable("neVerificationFlowData", this.neVerificationFlowData as
                        Serializable)
            } else {
                throw UnsupportedOperationException(NEVerificationFlowData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        @JvmStatic
        fun openVerificationConfirmationScreen(neVerificationFlowData: NEVerificationFlowData):
                NavDirections = OpenVerificationConfirmationScreen(neVerificationFlowData)
    }
}
