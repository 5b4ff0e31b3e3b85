package tecollectoridmissing

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEPridaTiaFlowData

/**
 * The flow data the search or the household scanner hands on under "flowData".
 */
data class WelbeViaArgs(val flowData: TEPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WelbeViaArgs {
            bundle.classLoader = WelbeViaArgs::class.java.classLoader
            return WelbeViaArgs(bundle.getParcelable("flowData") ?: throw IllegalArgumentException("Required argument \"flowData\" is missing"))
        }
    }
}
