/*
 * Maps flow types to Northwest Syria navigation events without reading any session state, so each
 * ordinal always yields the same destination. Ordinals 2 and 3 open the distribution and PIN
 * distribution screens, and any ordinal other than 0, 2, 3, 10 or 11 throws.
 */
package app.distribution.countries

import app.teldatix.menu.CardFlowProvider
import app.navigation.NavigationEvent
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections

class NorthwestSyriaFlowResolver
constructor() : CardFlowProvider {
    // Routes by the position of the flow type within FlowType.
    override fun getFlow(flowType: FlowType): NavigationEvent = when (flowType.ordinal) {
        // Reordering the FlowType entries would change which screen each type opens here.
        2 -> NavigationEvent(R.id.showNortwestSyriaDistributionScreen)
        3 -> NavigationEvent(R.id.showNorthwestSyriaPinsDistributionScreen)
        0 -> FlowDestinations.defaultFlow()
        10 -> FlowDestinations.cancelFlow()
        11 -> FlowDestinations.returnFlow()
        else -> throw IllegalStateException("This feature is not available in this country")
    }

    // It runs on each call rather than holding a stored event.
    override fun getDefaultFlow(): NavigationEvent = TeldaTixDirections.returnScannerScreen()
    override fun getAlternativeFlow(): NavigationEvent = TeldaTixDirections.cancelDistributionScannerScreen()
}
