/*
 * Rebuilds the SIM card verification confirmation's argument from the navigation bundle.
 */
package confirmation

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.template.verification.TEVerificationFlowData

/**
 * The outcome, under "templateVerificationFlowData" as the directions to the screen put it.
 */
data class TESimCardVerificationConfirmationScreenArgs(val flowData: TEVerificationFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TESimCardVerificationConfirmationScreenArgs {
            // Set first so the bundle can find the flow data's class when it unparcels it.
            bundle.classLoader = TESimCardVerificationConfirmationScreenArgs::class.java.classLoader
            // The Parcelable's type follows from the constructor's parameter; a missing key throws
            // IllegalArgumentException.
            return TESimCardVerificationConfirmationScreenArgs(bundle.getParcelable("templateVerificationFlowData")
                ?: throw IllegalArgumentException("Required argument \"templateVerificationFlowData\" is missing"))
        }
    }
}
