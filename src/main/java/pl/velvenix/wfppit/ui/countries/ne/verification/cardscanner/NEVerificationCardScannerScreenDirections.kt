/*
 * Navigation actions that leave the card scanner screen, one to the verified screen and one to the
 * no-card screen. Each carries the flow data under the same key that the Args class reads.
 * arguments builds a new Bundle on every access, choosing putParcelable or putSerializable from
 * the flow data's type, and throws UnsupportedOperationException if the type is neither.
 */
package pl.velvenix.wfppit.ui.countries.ne.verification.cardscanner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.ne.verification.NEVerificationFlowData

/**
 * The private constructor keeps this class from being instantiated, so it only groups the nested
 * direction classes.
 */
class NEVerificationCardScannerScreenDirections private constructor() {
    companion object {
    }

    data class OpenScopecardVerifiedScreen(
        val neVerificationFlowData: NEVerificationFlowData,
    ) : NavDirections {
        /**
         * The flow data is non-null here, unlike in the Args class, so both destinations always
         * receive it.
         */
        override val actionId: Int = R.id.openScopecardVerifiedScreen

        override val arguments: Bundle
            /**
             * The suppression covers the casts below, and the isAssignableFrom checks decide which
             * cast actually runs.
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a type that implements both interfaces is stored
                // as Parcelable.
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

    data class OpenVerificationNoCardScreen(
        val neVerificationFlowData: NEVerificationFlowData,
    ) : NavDirections {
        /**
         * Uses the same bundle layout as OpenScopecardVerifiedScreen, and only the target action
         * differs.
         */
        override val actionId: Int = R.id.openVerificationNoCardScreen

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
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
}
