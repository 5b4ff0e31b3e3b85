/*
 * Navigation actions out of the SMS code request step, each pairing an action id with the flow
 * data it hands to the next screen. A destination object is built with the flow data, and the
 * navigation library reads actionId and arguments when it navigates. Each read of arguments builds
 * a new Bundle and stores the flow data under the key "joVerificationFlowData", so the receiving
 * side must read that exact key. Both actions share the same rules for storing the data.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification.simcard.smscoderequest

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.jo.verification.JOVerificationFlowData
import java.io.Serializable

class JOSimCardSMSCodeRequestNavigation {
    /**
     * Leads to the screen where the SMS code is verified.
     */
    data class OpenSimCardSmsCodeVerificationScreen(
        val joVerificationFlowData: JOVerificationFlowData
    ) : NavDirections {
        /**
         * Computed on every read, so it always reports the same fixed action id.
         */
        override val actionId: Int
            get() = R.id.openSimCardSmsCodeVerificationScreen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type check is made at runtime. Parcelable is tried first, so a type that is
                // both Parcelable and Serializable is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(JOVerificationFlowData::class.java)) {
                    result.putParcelable("joVerificationFlowData", this.joVerificationFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(JOVerificationFlowData::class.java)) {
                    result.putSerializable("joVerificationFlowData", this.joVerificationFlowData as Serializable)
                } else {
                    // Reached only when the flow data type is neither Parcelable nor Serializable,
                    // so reading arguments throws instead of navigating.
                    throw UnsupportedOperationException(
                        JOVerificationFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * Leads to the verification confirmation screen with the same flow data.
     */
    data class OpenVerificationConfirmationScreen(
        val joVerificationFlowData: JOVerificationFlowData
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.openVerificationConfirmationScreen

        /**
         * Built exactly as in OpenSimCardSmsCodeVerificationScreen, with the same key and the same
         * order of checks.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(JOVerificationFlowData::class.java)) {
                    result.putParcelable("joVerificationFlowData", this.joVerificationFlowData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(JOVerificationFlowData::class.java)) {
                    result.putSerializable("joVerificationFlowData", this.joVerificationFlowData as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        JOVerificationFlowData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object
}
