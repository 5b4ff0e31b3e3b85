package app.cgcollectoridmissing

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.ui.countries.cg.pridatia.CGPridaTiaFlowData
import pl.velvenix.wfppit.productiontest.R

/**
 * The Republic of Congo's collector-without-ID actions: on to the card check with the flow data,
 * as its one caller, ScreenActionDispatcher, runs them.
 */
class CGWelbeViaActions {

    data class ShowPridaTia(val pridaTiaFlowData: CGPridaTiaFlowData) : NavDirections {
        override val actionId = R.id.showCardVerificationScreen

        override val arguments get() = bundleOf("cgPridaTiaFlowData" to pridaTiaFlowData)
    }
}
