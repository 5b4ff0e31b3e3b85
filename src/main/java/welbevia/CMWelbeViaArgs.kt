/*
 * Reads the flow data back out of a navigation Bundle under "cmPridaTiaFlowData"; a missing entry
 * throws IllegalArgumentException naming that key.
 */
package welbevia

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.cm.pridatia.CMPridaTiaFlowData

/**
 * The flow data the search passes on under "cmPridaTiaFlowData".
 */
data class CMWelbeViaArgs(val pridaTiaFlowData: CMPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CMWelbeViaArgs {
            // Set before reading so the Bundle can load the flow data class when it unparcels.
            bundle.classLoader = CMWelbeViaArgs::class.java.classLoader
            val flowData = bundle.getParcelable<CMPridaTiaFlowData>("cmPridaTiaFlowData")
                ?: throw IllegalArgumentException("Required argument \"cmPridaTiaFlowData\" is missing")
            return CMWelbeViaArgs(flowData)
        }
    }
}
