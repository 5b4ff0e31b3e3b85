package app.distribution.countries

import androidx.activity.b_2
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
        7 -> b_2.m(FlowDestinations.Companion, R.id.showRWMainVerificationFlow)
        0 -> FlowDestinations.BackScreen()
        10 -> FlowDestinations.HomeScreen()
        11 -> FlowDestinations.UnsupportedScreen()
        else -> throw IllegalStateException("This feature is not available in this country")
    }

    // Both getters run on each read rather than holding a stored event.
    override val defaultFlow: NavigationEvent
        get() = TeldaTixDirections.ReturnScannerScreen()
    override val alternativeFlow: NavigationEvent
        get() = TeldaTixDirections.CancelDistributionScannerScreen()
}
