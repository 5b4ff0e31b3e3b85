package app.distribution.countries

import androidx.activity.b_2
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
        2 -> b_2.m(FlowDestinations.Companion, R.id.showSouthSudanScopecardsTeldaTixNavigation)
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
