package zn

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFPridaTiaFlowData

/**
 * The Central African Republic's witness form's argument, under the key the collector without ID's
 * Add witness gives it (CFCollectorNavigation.ShowDravoDorScreenAction).
 */
data class WitnessArguments(val flowData: CFPridaTiaFlowData) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WitnessArguments {
            bundle.classLoader = WitnessArguments::class.java.classLoader
            return WitnessArguments(bundle.get("cfPridaTiaFlowData") as CFPridaTiaFlowData)
        }
    }
}
