/*
 * Rebuilds the screen's arguments from a navigation bundle, reading the flow data as a parcelable
 * and failing at once when it is missing.
 */
package welbevia

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.gt.pridatia.GTPridaTiaFlowData

/**
 * The flow data the search passes on under "gtPridaTiaFlowData".
 */
data class GTWelbeViaScreenArgs(val flowData: GTPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GTWelbeViaScreenArgs {
            // Set before reading, so the parcelable's class can be found when the bundle unparcels
            // it.
            bundle.classLoader = GTWelbeViaScreenArgs::class.java.classLoader
            val flowData = bundle.getParcelable<GTPridaTiaFlowData>("gtPridaTiaFlowData")
                ?: throw IllegalArgumentException("Required argument \"gtPridaTiaFlowData\" is missing")
            return GTWelbeViaScreenArgs(flowData)
        }
    }
}
