/*
 * Reads the confirmation screen's argument, which is the phone number update's flow data stored as
 * a Parcelable under the key flowData.
 */
package phonenumberupdateconfirmation

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.mz.phonenumberupdate.MZPhoneNumberUpdateFlowData

data class MZPhoneNumberUpdateConfirmationScreenArgs(val flowData: MZPhoneNumberUpdateFlowData) : NavArgs {
    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): MZPhoneNumberUpdateConfirmationScreenArgs {
            // The class loader is set before getParcelable so the bundle can rebuild the flow
            // data's class; if the value is absent, requireNotNull throws
            // IllegalArgumentException.
            bundle.classLoader = MZPhoneNumberUpdateConfirmationScreenArgs::class.java.classLoader
            return MZPhoneNumberUpdateConfirmationScreenArgs(requireNotNull(bundle.getParcelable("flowData")) {
                "Required argument \"flowData\" is missing"
            })
        }
    }
}
