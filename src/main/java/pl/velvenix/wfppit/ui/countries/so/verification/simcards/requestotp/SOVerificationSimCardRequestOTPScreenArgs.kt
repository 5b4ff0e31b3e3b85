/*
 * The request code screen's navigation argument, rebuilt from a bundle.
 */
package pl.velvenix.wfppit.ui.countries.so.verification.simcards.requestotp

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.so.verification.SOVerificationFlowData

/**
 * The request code screen's argument: the household's flow data.
 */
data class SOVerificationSimCardRequestOTPScreenArgs(val soVerificationFlowData: SOVerificationFlowData) : NavArgs {
    companion object {
        /**
         * Static, so it can be called as SOVerificationSimCardRequestOTPScreenArgs.fromBundle. It
         * reads the key the household view model writes, and throws IllegalArgumentException when
         * that key is absent.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = SOVerificationSimCardRequestOTPScreenArgs(
            bundle.getParcelable<SOVerificationFlowData>("soVerificationFlowData")
                ?: throw IllegalArgumentException("Argument \"soVerificationFlowData\" is missing"))
    }
}
