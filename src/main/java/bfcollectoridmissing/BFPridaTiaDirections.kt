package bfcollectoridmissing

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.ui.countries.bf.pridatia.BFLorraTraOperationType

/**
 * Burkina Faso's collector directions as ScreenAction's case 5 names them: the ID
 * form, with the flow data and operation under the keys BF's document check passes them.
 */
object BFPridaTiaDirections {
    fun showLorraTraScreenAction(flowData: Any, operationType: BFLorraTraOperationType): NavDirections = object : NavDirections {
        override val actionId = R.id.showLorraTraScreen
        override val arguments = bundleOf("bfPridaTiaFlowData" to flowData, "operationType" to operationType)
    }
}
