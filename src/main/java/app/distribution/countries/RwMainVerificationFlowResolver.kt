package app.distribution.countries

import app.teldatix.menu.CardFlowProvider
import app.navigation.NavigationEvent
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections

/**
 * Only ordinal 7 leads into a country flow. Ordinals 0, 10 and 11 are the shared back, home and
 * unsupported routes, and every other ordinal throws IllegalStateException.
 */
class RwMainVerificationFlowResolver
constructor() : CardFlowProvider {
    // Routes by the position of the flow type within FlowType.
    override fun getFlow(flowType: FlowType): NavigationEvent = when (flowType.ordinal) {
        7 -> NavigationEvent(R.id.showRWMainVerificationFlow)
        0 -> FlowDestinations.defaultFlow()
        10 -> FlowDestinations.cancelFlow()
        11 -> FlowDestinations.returnFlow()
        else -> throw IllegalStateException("This feature is not available in this country")
    }

    // Both run on each call rather than holding a stored event.
    override fun getDefaultFlow(): NavigationEvent = TeldaTixDirections.returnScannerScreen()
    override fun getAlternativeFlow(): NavigationEvent = TeldaTixDirections.cancelDistributionScannerScreen()
}
