package yn

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFLorraTraOperationType
import pl.velvenix.wfppit.ui.countries.cf.pridatia.CFPridaTiaFlowData

/**
 * The Central African Republic's ID form's arguments, under the keys the collector without ID's
 * Add ID gives them (CFCollectorNavigation.ShowLorraTraScreenAction).
 */
data class LorraTraArguments(
    val flowData: CFPridaTiaFlowData,
    val operationType: CFLorraTraOperationType,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LorraTraArguments {
            bundle.classLoader = LorraTraArguments::class.java.classLoader
            return LorraTraArguments(
                bundle.get("cfPridaTiaFlowData") as CFPridaTiaFlowData,
                bundle.get("operationType") as CFLorraTraOperationType? ?: CFLorraTraOperationType.ADD,
            )
        }
    }
}
