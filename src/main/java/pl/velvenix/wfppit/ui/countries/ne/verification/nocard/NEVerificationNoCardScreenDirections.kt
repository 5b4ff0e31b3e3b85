/*
 * Describes the move from the no-card screen to the confirmation screen. The action id is
 * R.id.openVerificationConfirmationScreen, and the flow data travels in the Bundle under the key
 * neVerificationFlowData, the same key NEVerificationNoCardScreenArgs.fromBundle reads.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.nocard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ne.verification.NEVerificationFlowData

class NEVerificationNoCardScreenDirections private constructor() {
    data class OpenVerificationConfirmationScreen(
        val neVerificationFlowData: NEVerificationFlowData
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.openVerificationConfirmationScreen

        override val arguments: Bundle
            get() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(NEVerificationFlowData::class.java)) {
                    putParcelable(
                        "neVerificationFlowData",
                        neVerificationFlowData as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(NEVerificationFlowData::class.java)) {
                    putSerializable(
                        "neVerificationFlowData",
                        neVerificationFlowData as Serializable
                    )
                } else {
                    throw UnsupportedOperationException(
                        NEVerificationFlowData::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
    }

    companion object {
        /**
         * Returns the interface type, so callers depend only on NavDirections.
         */
        fun openVerificationConfirmationScreen(
            neVerificationFlowData: NEVerificationFlowData
        ): NavDirections = OpenVerificationConfirmationScreen(neVerificationFlowData)
    }
}
