/*
 * Reads the code check screen's flow data from its navigation bundle and fails at once when the
 * argument is absent.
 */
package pl.velvenix.wfppit.ui.countries.template.verification.simcards.verifyotp

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData

/**
 * The flow data, under "templateVerificationFlowData" as the code request hands it on.
 */
data class VerifyOTPScreenArgs(val flowData: TEVerificationFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyOTPScreenArgs {
            // Sets the class loader so that getParcelable can find the flow data's class when it
            // unparcels it.
            bundle.classLoader = VerifyOTPScreenArgs::class.java.classLoader
            return VerifyOTPScreenArgs(bundle.getParcelable("templateVerificationFlowData")
                ?: throw IllegalArgumentException("Required argument \"templateVerificationFlowData\" is missing"))
        }
    }
}
