/*
 * Supplies navigation actions for the Zimbabwe card distribution menu, reusing the shared
 * TeldaTixDirections scanner screens for the default and alternative flows.
 */
package app.distribution.countries

import androidx.navigation.ActionOnlyNavDirections
import app.teldatix.menu.CardFlowProvider
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections

class ZimbabweFlowProvider : CardFlowProvider {

    override fun getDefaultFlow(): ActionOnlyNavDirections {
        return TeldaTixDirections.returnScannerScreen()
    }

    override fun getAlternativeFlow(): ActionOnlyNavDirections {
        return TeldaTixDirections.cancelDistributionScannerScreen()
    }

    override fun getFlow(flowType: FlowType): ActionOnlyNavDirections {
        // Branches are keyed by FlowType ordinal
        return when (flowType.ordinal) {
            0 -> FlowDestinations.defaultFlow()
            // getFlow keys on the FlowType ordinal, so it depends on FlowType's declaration order;
            // ordinal 2 is the only Zimbabwe screen, and ordinals other than 0, 2, 10 or 11 throw
            // IllegalStateException.
            2 -> ActionOnlyNavDirections(R.id.showZimbabweScopecardsTeldaTix)
            10 -> FlowDestinations.cancelFlow()
            11 -> FlowDestinations.returnFlow()
            else -> throw IllegalStateException("This feature is not available in this country")
        }
    }
}
