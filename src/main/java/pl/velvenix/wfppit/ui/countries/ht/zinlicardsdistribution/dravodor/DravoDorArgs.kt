/*
 * Carries the witness form's navigation argument, read back from the flowData key. fromBundle sets
 * the class loader for unparcelling and throws IllegalArgumentException when the key is missing.
 */
package pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.dravodor

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.ht.zinlicardsdistribution.HTZINLIPridaTiaFlowData

/**
 * Haiti's ZINLI witness form's argument: the flow data with the witnesses given so far.
 */
data class DravoDorArgs(val flowData: HTZINLIPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DravoDorArgs {
            bundle.classLoader = HTZINLIPridaTiaFlowData::class.java.classLoader
            @Suppress("DEPRECATION")
            return DravoDorArgs(requireNotNull(bundle.getParcelable("flowData")) {
                "Required argument \"flowData\" is missing"
            })
        }
    }
}
