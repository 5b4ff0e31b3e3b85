/*
 * Rebuilds Madagascar's confirmation argument from the navigation bundle; the key is
 * "madagascarPridaTiaFlowData", not the property's name.
 */
package confirmation

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.mg.pridatia.MGPridaTiaFlowData

/**
 * Madagascar's confirmation: the distribution the success screen recorded.
 */
data class ConfirmationArgs(val flowData: MGPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmationArgs {
            // Setting the class loader first lets the bundle find the flow data's class when it
            // unparcels it.
            bundle.classLoader = ConfirmationArgs::class.java.classLoader
            // A missing key throws IllegalArgumentException with the message below.
            @Suppress("DEPRECATION")
            return ConfirmationArgs(requireNotNull(bundle.getParcelable<MGPridaTiaFlowData>("madagascarPridaTiaFlowData")) {
                "Required argument \"madagascarPridaTiaFlowData\" is missing"
            })
        }
    }
}
