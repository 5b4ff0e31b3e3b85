/*
 * Picks the NavigationEvent for a requested FlowType by its enum ordinal. Ordinals 0, 10 and 11
 * reuse FlowDestinations, while 2, 8 and 9 open this country's own screens by resource id. Any
 * other ordinal makes error() throw IllegalStateException. The two other overrides return fixed
 * TeldaTixDirections events.
 */
package app.distribution.countries

import app.teldatix.menu.CardFlowProvider
import app.navigation.NavigationEvent
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections

class EthiopiaFlowNavigator : CardFlowProvider {
    override fun getFlow(flowType: FlowType): NavigationEvent {
        // Flow types are matched by their position in FlowType.
        return when (flowType.ordinal) {
            0 -> FlowDestinations.defaultFlow()
            // Adding or reordering FlowType entries shifts these numbers and sends flows to
            // different screens.
            8 -> NavigationEvent(R.id.showETFoodDistributionScreenGlobal)

            9 -> NavigationEvent(R.id.showETFoodFinalCheckScreenGlobal)

            2 -> NavigationEvent(R.id.showETRationDistributionScreenGlobal)

            10 -> FlowDestinations.cancelFlow()
            11 -> FlowDestinations.returnFlow()

            else -> error("This feature is not available in this country")
        }
    }

    override fun getDefaultFlow(): NavigationEvent = TeldaTixDirections.returnScannerScreen()

    override fun getAlternativeFlow(): NavigationEvent = TeldaTixDirections.cancelDistributionScannerScreen()

}
