package app.distribution.countries

import androidx.activity.b_2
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
        0 -> FlowDestinations.BackScreen()
        10 -> FlowDestinations.HomeScreen()
        2 -> b_2.m(FlowDestinations.Companion, R.id.showPeruPrirotroTeldaTix)
        11 -> FlowDestinations.UnsupportedScreen()
        else -> throw IllegalStateException("This feature is not available in this country")
    }

    // Both getters run on each read rather than holding a stored event.
    override val defaultFlow: NavigationEvent
        get() = TeldaTixDirections.ReturnScannerScreen()
    override val alternativeFlow: NavigationEvent
        get() = TeldaTixDirections.CancelDistributionScannerScreen()
}
