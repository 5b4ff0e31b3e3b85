/*
 * Supplies navigation actions for the Burkina card distribution menu. Default and alternative
 * flows reuse the shared TeldaTixDirections return and cancel-distribution scanner screens, while
 * getFlow switches on the FlowType ordinal rather than the constant, so reordering FlowType
 * changes every mapping.
 */
package app.distribution.countries

import androidx.navigation.ActionOnlyNavDirections
import app.teldatix.menu.CardFlowProvider
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections

class BurkinaFlowProvider : CardFlowProvider {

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
            // Ordinals 2 and 7 are the only Burkina-specific screens; any ordinal other than 0, 2,
            // 7, 10 or 11 throws IllegalStateException.
            2 -> ActionOnlyNavDirections(R.id.showBurkinaScopecardsTeldaTix)
            7 -> ActionOnlyNavDirections(R.id.showBurkinaVerificationFlow)
            10 -> FlowDestinations.cancelFlow()
            11 -> FlowDestinations.returnFlow()
            else -> throw IllegalStateException("This feature is not available in this country")
        }
    }
}
