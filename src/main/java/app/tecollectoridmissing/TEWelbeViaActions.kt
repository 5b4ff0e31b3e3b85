package app.tecollectoridmissing

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.ui.countries.template.pridatia.TEPridaTiaFlowData
import pl.velvenix.wfppit.productiontest.R

/**
 * The Template country's collector-without-ID actions: on to the card check with the flow data,
 * as its one caller, ScreenActionDispatcher, runs them.
 */
class TEWelbeViaActions {

    data class ShowPridaTia(val pridaTiaFlowData: TEPridaTiaFlowData) : NavDirections {
        override val actionId = R.id.showCardVerificationScreen

        override val arguments get() = bundleOf("flowData" to pridaTiaFlowData)
    }
}
