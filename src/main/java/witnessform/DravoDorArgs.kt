package witnessform

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEPridaTiaFlowData

/**
 * The scope card flow's data, handed on by the collector-without-ID screen under "flowData".
 */
data class DravoDorArgs(val flowData: TEPridaTiaFlowData) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DravoDorArgs {
            bundle.classLoader = DravoDorArgs::class.java.classLoader
            return DravoDorArgs(bundle.getParcelable("flowData") ?: throw IllegalArgumentException("Required argument \"flowData\" is missing"))
        }
    }
}
