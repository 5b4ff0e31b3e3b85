package app.distribution.countries

import app.teldatix.menu.CardFlowProvider
import app.navigation.NavigationEvent
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections

/**
 * Besides the shared back, home and unsupported routes, only ordinal 2 resolves. Every other
 * ordinal throws IllegalStateException.
 */
class PeruFlowResolver
constructor() : CardFlowProvider {
    // Routes by the position of the flow type within FlowType.
    override fun getFlow(flowType: FlowType): NavigationEvent = when (flowType.ordinal) {
        0 -> FlowDestinations.defaultFlow()
        10 -> FlowDestinations.cancelFlow()
        2 -> NavigationEvent(R.id.showPeruPrirotroTeldaTix)
        11 -> FlowDestinations.returnFlow()
        else -> throw IllegalStateException("This feature is not available in this country")
    }

    // Both run on each call rather than holding a stored event.
    override fun getDefaultFlow(): NavigationEvent = TeldaTixDirections.returnScannerScreen()
    override fun getAlternativeFlow(): NavigationEvent = TeldaTixDirections.cancelDistributionScannerScreen()
}
