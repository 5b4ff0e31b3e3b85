/*
 * Rebuilds the Central African Republic confirmation's argument from the navigation bundle, where
 * the flow data is a Parcelable under "cfPridaTiaFlowData".
 */
package confirmation

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFPridaTiaFlowData

/**
 * The Central African Republic's confirmation: the card handed out and to whom.
 */
data class CFConfirmationArgs(val flowData: CFPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CFConfirmationArgs {
            bundle.classLoader = CFConfirmationArgs::class.java.classLoader
            // The untyped getParcelable overload is deprecated on newer API levels, hence the
            // suppression; requireNotNull throws IllegalArgumentException when the key is absent.
            @Suppress("DEPRECATION")
            return CFConfirmationArgs(requireNotNull(bundle.getParcelable<CFPridaTiaFlowData>("cfPridaTiaFlowData")) {
                "Required argument \"cfPridaTiaFlowData\" is missing"
            })
        }
    }
}
