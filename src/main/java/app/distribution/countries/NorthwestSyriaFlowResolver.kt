package app.distribution.countries

import androidx.activity.b_2
import app.teldatix.menu.CardFlowProvider
import app.navigation.NavigationEvent
import pl.velvenix.wfppit.FlowDestinations
import pl.velvenix.wfppit.productiontest.R
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.ui.teldatix.cards.TeldaTixDirections

/**
 * Only ordinals 2, 3, 0, 10 and 11 resolve. Any other ordinal throws IllegalStateException, so
 * inserting or reordering FlowType constants changes which branch matches.
 */
class NorthwestSyriaFlowResolver
constructor() : CardFlowProvider {
    // Routes by the position of the flow type within FlowType.
    override fun getFlow(flowType: FlowType): NavigationEvent = when (flowType.ordinal) {
        // Ordinals 2 and 3 open separate screens, the second being the Pins distribution screen.
        2 -> b_2.m(FlowDestinations.Companion, R.id.showNortwestSyriaDistributionScreen)
        3 -> b_2.m(FlowDestinations.Companion, R.id.showNorthwestSyriaPinsDistributionScreen)
        0 -> FlowDestinations.BackScreen()
        10 -> FlowDestinations.HomeScreen()
        11 -> FlowDestinations.UnsupportedScreen()
        else -> throw IllegalStateException("This feature is not available in this country")
    }

    // The getter runs on each read rather than holding a stored event.
    override val defaultFlow: NavigationEvent
        get() = TeldaTixDirections.ReturnScannerScreen()
    override val alternativeFlow: NavigationEvent
        get() = TeldaTixDirections.CancelDistributionScannerScreen()
}
