/*
 * The code check screen's navigation argument, rebuilt from a bundle.
 */
package pl.velvenix.wfppit.ui.countries.so.verification.simcards.verifyotp

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.so.verification.SOVerificationFlowData

/**
 * The flow data, under "soVerificationFlowData" as OTPScreenDirections hands it on.
 */
data class SimCardVerifyOTPArgs(val verificationFlowData: SOVerificationFlowData) : NavArgs {
    companion object {
        /**
         * Static, so it can be called through the class name, as other argument classes are.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SimCardVerifyOTPArgs {
            // The bundle gets this class's class loader before it is read, so the parcelled flow
            // data's class can be found when the bundle is unparcelled.
            bundle.classLoader = SimCardVerifyOTPArgs::class.java.classLoader
            // A missing or null entry throws IllegalArgumentException instead of producing
            // arguments with no flow data.
            return SimCardVerifyOTPArgs(bundle.getParcelable("soVerificationFlowData")
                ?: throw IllegalArgumentException("Required argument \"soVerificationFlowData\" is missing"))
        }
    }
}
