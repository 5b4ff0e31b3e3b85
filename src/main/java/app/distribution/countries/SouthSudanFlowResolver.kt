package app.distribution.countries

import app.teldatix.menu.CardFlowProvider
import app.navigation.NavigationEvent
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections

/**
 * Only ordinal 2 opens a country flow, the Scopecards one. Besides the back, home and unsupported
 * routes, any other ordinal throws IllegalStateException.
 */
class SouthSudanFlowResolver
constructor() : CardFlowProvider {
    // Routes by the position of the flow type within FlowType.
    override fun getFlow(flowType: FlowType): NavigationEvent = when (flowType.ordinal) {
        2 -> NavigationEvent(R.id.showSouthSudanScopecardsTeldaTixNavigation)
        0 -> FlowDestinations.defaultFlow()
        10 -> FlowDestinations.cancelFlow()
        11 -> FlowDestinations.returnFlow()
        else -> throw IllegalStateException("This feature is not available in this country")
    }

    // Both run on each call rather than holding a stored event.
    override fun getDefaultFlow(): NavigationEvent = TeldaTixDirections.returnScannerScreen()
    override fun getAlternativeFlow(): NavigationEvent = TeldaTixDirections.cancelDistributionScannerScreen()
}
