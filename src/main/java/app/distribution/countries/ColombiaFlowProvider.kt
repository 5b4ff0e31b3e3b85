/*
 * Supplies navigation actions for the Colombia card distribution menu, building every
 * country-specific action directly from R.id resource IDs.
 */
package app.distribution.countries

import androidx.navigation.ActionOnlyNavDirections
import app.teldatix.menu.CardFlowProvider
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType

class ColombiaFlowProvider : CardFlowProvider {

    /**
     * Uses Colombia-specific scanner screens, not the shared TeldaTixDirections ones.
     */
    override fun getDefaultFlow(): ActionOnlyNavDirections {
        return ActionOnlyNavDirections(R.id.showCOReturnScannerScreen)
    }

    override fun getAlternativeFlow(): ActionOnlyNavDirections {
        return ActionOnlyNavDirections(R.id.showCOCancelDistributionScannerScreen)
    }

    override fun getFlow(flowType: FlowType): ActionOnlyNavDirections {
        // Branches are keyed by FlowType ordinal
        return when (flowType.ordinal) {
            0 -> FlowDestinations.defaultFlow()
            // Ordinal 2 opens the Colombia PridaTia flow; getFlow matches on FlowType ordinals, so
            // it relies on FlowType's declaration order, and any ordinal but 0, 2, 10 or 11 throws
            // IllegalStateException.
            2 -> ActionOnlyNavDirections(R.id.showColombiaPridaTiaFlow)
            10 -> FlowDestinations.cancelFlow()
            11 -> FlowDestinations.returnFlow()
            else -> throw IllegalStateException("This feature is not available in this country")
        }
    }
}
