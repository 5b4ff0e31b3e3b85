package app.distribution.countries

import app.teldatix.menu.CardFlowProvider
import app.navigation.NavigationEvent
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections

/**
 * Ordinal 7 opens the main verification flow, as in the Rw resolver. Ordinal 2 also resolves here,
 * to the common card screens, instead of throwing.
 */
class SoMainVerificationFlowResolver
constructor() : CardFlowProvider {
    // Routes by the position of the flow type within FlowType.
    override fun getFlow(flowType: FlowType): NavigationEvent = when (flowType.ordinal) {
        7 -> NavigationEvent(R.id.showSOMainVerificationFlow)
        0 -> FlowDestinations.defaultFlow()
        10 -> FlowDestinations.cancelFlow()
        2 -> FlowDestinations.reportFlow()
        11 -> FlowDestinations.returnFlow()
        else -> throw IllegalStateException("This feature is not available in this country")
    }

    // Both run on each call rather than holding a stored event.
    override fun getDefaultFlow(): NavigationEvent = TeldaTixDirections.returnScannerScreen()
    override fun getAlternativeFlow(): NavigationEvent = TeldaTixDirections.cancelDistributionScannerScreen()
}
